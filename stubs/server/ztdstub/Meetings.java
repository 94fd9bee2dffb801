package ztdstub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in server area: meetings, attendees and QR check-in; industry intelligence, dynamics and reports. */
public final class Meetings implements Area {
    private final StubServer server;
    /** Each user's part in a meeting (key meetingId/userId): status "joined" or "declined", deleted, signedIn. */
    public final Map<String, JSONObject> parts = new ConcurrentHashMap<>();
    /** An enterprise's attendees of a meeting (key meetingId/enterpriseId): attend (contact ids), custom [{name,job,telephone}]. */
    public final Map<String, JSONObject> attendees = new ConcurrentHashMap<>();
    /** Orders of custom research reports: title, notes, time. */
    public final List<JSONObject> orders = new CopyOnWriteArrayList<>();

    Meetings(StubServer server) {
        this.server = server;
    }

    /** The operator opens the meeting now: its start moves to this minute (QR check-in at the door). */
    public void startNow(String meetingId) {
        StubServer.find(server.seeded("meetings"), "pkid", meetingId).put("starttime", StubServer.now());
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        path = path.replaceFirst("^ajax/app/", "");
        if (path.startsWith("ztd/meeting") || path.startsWith("ztd/parkMeeting/") || path.endsWith("SignIn")) {
            JSONObject user = server.account(first(p, "userId", "enterpriseId", "contactId"));
            if (user == null) return StubServer.reply(3004, "用户不存在", null);
            return path.equals("ztd/meetingList") ? list(p, user) : meeting(path, p, user);
        }
        switch (path) {
            case "ztd/industry/dataList": {
                JSONArray list = new JSONArray();
                for (JSONObject i : server.seeded("intelligence")) {
                    if (within(i.getIntValue("Industrytag"), p.getString("industryid")) && within(i.getIntValue("Address"), p.getString("addressid"))
                            && within(i.getIntValue("Policy"), p.getString("policyid"))) list.add(i);
                }
                JSONObject d = new JSONObject();
                d.put("list", StubServer.page(list, p, d, "pageTotal"));
                return StubServer.reply(StubServer.OK, "", d);
            }
            case "ztd/industry/detail":
                return item("intelligence", p);
            case "home/Industrialintelligence/optiondata.ashx":
                return StubServer.reply(StubServer.OK, "", server.seed.getJSONObject("intelligenceOptions"));
            case "home/Industrialintelligence/policytypedata.ashx":
                return StubServer.reply(StubServer.OK, "", server.seed.getJSONArray("intelligencePolicyTypes"));
            case "home/Industrydynamics/detail.ashx":
                return item("dynamics", p);
            case "home/Industryreport/detail.ashx": {
                JSONObject r = item("reports", p);
                String url = r.getJSONObject("data") == null ? "" : r.getJSONObject("data").getString("Attachment");
                // The report's attachment is a file the operator uploaded.
                if (!url.isEmpty()) server.files.putIfAbsent(url.replaceFirst("^upload/", ""), ("stand-in report " + url).getBytes(StandardCharsets.UTF_8));
                return r;
            }
            case "home/Industryreport/ReportRecordedit.ashx": {
                JSONObject order = new JSONObject();
                order.put("title", p.getString("title"));
                order.put("notes", p.getString("notes"));
                order.put("time", StubServer.now());
                orders.add(order);
                return StubServer.reply(StubServer.OK, "", "定制需求已提交，我们会尽快与您联系");
            }
        }
        return null;
    }

    /** The meetings of the user's park, each with the user's state (MeetingListBeen). */
    private JSONObject list(JSONObject p, JSONObject user) {
        JSONArray list = new JSONArray();
        for (JSONObject m : server.seeded("meetings")) {
            String state = state(m, user);
            if (!m.getString("parkId").equals(park(user)) || state.equals("记录已删除")) continue;
            JSONObject row = new JSONObject();
            for (String k : new String[]{"pkid", "parkId", "title", "address", "duration"}) row.put(k, m.get(k));
            row.put("time", m.getString("starttime"));
            row.put("state", state);
            list.add(row);
        }
        JSONObject r = StubServer.reply(StubServer.OK, "", null);
        r.put("data", StubServer.page(list, p, r, "page"));
        return r;
    }

    /** A meeting's detail, registration, attendees, cancellation, deletion and check-in by the user. */
    private JSONObject meeting(String path, JSONObject p, JSONObject user) {
        JSONObject m = StubServer.find(server.seeded("meetings"), "pkid", p.getString("meetingId"));
        if (m == null) return StubServer.reply(6013, "会议不存在", null);
        if (!m.getString("parkId").equals(park(user))) return StubServer.reply(6001, "非本园区会议", null);
        String userId = user.getString("sysId");
        JSONObject part = part(m, userId);
        JSONObject a = attendees(m, server.enterpriseId(user));
        boolean cancelled = !m.getString("cancelreason").isEmpty();
        boolean contact = server.contacts.contains(user);
        if (path.equals("ztd/meetingDetail")) {
            JSONObject d = m.clone();
            d.put("stateMsg", state(m, user));
            d.put("particitateInfo", participants(m, user));
            return StubServer.reply(StubServer.OK, "", d);
        }
        if (path.equals("ztd/parkMeeting/delete")) {
            part.put("deleted", true);
            return StubServer.reply(StubServer.OK, "删除成功", null);
        }
        if (path.equals("ztd/parkMeeting/cancelMeeting")) {
            part.put("status", "declined");
            if (contact) {
                a.getJSONArray("attend").remove(userId);
            } else {
                a.getJSONArray("attend").clear();
                a.getJSONArray("custom").clear();
            }
            return StubServer.reply(StubServer.OK, "取消成功", null);
        }
        if (cancelled) return StubServer.reply(StubServer.OK, path.endsWith("SignIn") ? "十分抱歉，该会议已被取消" : "会议已被取消", null);
        if (System.currentTimeMillis() >= end(m)) return StubServer.reply(6013, "会议已结束", null);
        switch (path) {
            case "ztd/parkMeeting/editMeeting": {
                JSONArray attend = a.getJSONArray("attend");
                attend.removeAll(java.util.Arrays.asList(StubServer.str(p, "cancelList").split(",")));
                for (String id : StubServer.str(p, "attendList").split(",")) {
                    JSONObject c = StubServer.find(server.contacts, "sysId", id);
                    if (c != null && c.getString("enterpriseId").equals(server.enterpriseId(user)) && !attend.contains(id)) attend.add(id);
                }
                return StubServer.reply(StubServer.OK, "保存成功", null);
            }
            case "ztd/parkMeeting/customMeeting":
                a.put("custom", JSON.parseObject(StubServer.str(p, "participantInfo")).getJSONArray("list"));
                return StubServer.reply(StubServer.OK, "保存成功", null);
            case "ztd/parkMeeting/joinMeeting":
                join(part, a, contact, userId);
                return StubServer.reply(StubServer.OK, "报名成功", null);
            case "ztd/enterpriseSignIn":
            case "ztd/contactSignIn":
            case "ztd/meetingSignIn":
                if (part.getBooleanValue("signedIn")) return StubServer.reply(6003, "已签到", null);
                join(part, a, contact, userId);
                part.put("signedIn", true);
                return StubServer.reply(StubServer.OK, "签到成功", null);
        }
        return null;
    }

    /** The user takes part; a person is one of its enterprise's attendees. */
    private static void join(JSONObject part, JSONObject a, boolean contact, String userId) {
        part.put("status", "joined");
        if (contact && !a.getJSONArray("attend").contains(userId)) a.getJSONArray("attend").add(userId);
    }

    /** The meeting's state for the user, as MeetingDetailsActivity and the list read it. */
    private String state(JSONObject m, JSONObject user) {
        JSONObject part = part(m, user.getString("sysId"));
        String status = StubServer.str(part, "status");
        long now = System.currentTimeMillis();
        if (part.getBooleanValue("deleted")) return "记录已删除";
        if (!m.getString("cancelreason").isEmpty()) return "已结束，被取消";
        if (now >= end(m)) return "已结束";
        if (status.equals("declined")) return "未报名参加";
        if (now >= time(m.getString("starttime"))) {
            return !status.equals("joined") ? "未报名参加" : part.getBooleanValue("signedIn") ? "进行中，已参加" : "进行中，待参加";
        }
        if (status.equals("joined")) return "已报名，待参加";
        return attendees(m, server.enterpriseId(user)).getJSONArray("attend").contains(user.getString("sysId")) ? "待反馈，有报名" : "待反馈";
    }

    /** The user's enterprise, its contacts (attending or not) and its custom attendees (no sysId). */
    private JSONObject participants(JSONObject m, JSONObject user) {
        JSONObject e = server.account(server.enterpriseId(user));
        if (e == null) return null;
        JSONObject a = attendees(m, e.getString("sysId"));
        JSONArray people = new JSONArray();
        JSONArray ids = new JSONArray();
        for (JSONObject c : server.contacts) {
            if (!e.getString("sysId").equals(c.getString("enterpriseId"))) continue;
            JSONObject row = new JSONObject();
            row.put("sysId", c.getString("sysId"));
            row.put("contactName", c.getString("contactName"));
            row.put("phoneNum", c.getString("phoneNum"));
            row.put("head", c.getString("contactHead"));
            row.put("position", c.getString("position"));
            row.put("isDefault", c.getBooleanValue("isDefault") ? 1 : 0);
            row.put("isParticipated", a.getJSONArray("attend").contains(c.getString("sysId")) ? 1 : 0);
            row.put("signedIn", part(m, c.getString("sysId")).getBooleanValue("signedIn") ? 1 : 0);
            people.add(row);
            ids.add(c.getString("sysId"));
        }
        for (Object o : a.getJSONArray("custom")) {
            JSONObject u = (JSONObject) o;
            JSONObject row = new JSONObject();
            row.put("contactName", u.getString("name"));
            row.put("position", u.getString("job"));
            row.put("phoneNum", u.getString("telephone"));
            row.put("isParticipated", 1);
            people.add(row);
            ids.add(u.getString("telephone"));
        }
        JSONObject enterprise = new JSONObject();
        enterprise.put("enterpriseName", e.getString("enterpriseName"));
        enterprise.put("enterpriseUserName", e.getString("enterpriseUserName"));
        enterprise.put("enterprisePhoneNum", e.getString("phoneNum"));
        enterprise.put("enterpriseParticipated", "joined".equals(part(m, e.getString("sysId")).getString("status")) ? 1 : 0);
        enterprise.put("enterpriseSignedIn", part(m, e.getString("sysId")).getBooleanValue("signedIn") ? 1 : 0);
        enterprise.put("contactIdList", ids);
        JSONObject info = new JSONObject();
        info.put("enterpriseInfo", enterprise);
        info.put("contactInfoList", people);
        return info;
    }

    private JSONObject part(JSONObject m, String userId) {
        return parts.computeIfAbsent(m.getString("pkid") + "/" + userId, k -> new JSONObject());
    }

    private JSONObject attendees(JSONObject m, String enterpriseId) {
        return attendees.computeIfAbsent(m.getString("pkid") + "/" + enterpriseId,
                k -> JSON.parseObject("{attend:[],custom:[]}"));
    }

    /** The park the user's enterprise is in, or "" when it is in none. */
    private String park(JSONObject user) {
        JSONObject info = server.info(user);
        return "1".equals(info.getString("parkStatus")) ? info.getString("parkId") : "";
    }

    private static long end(JSONObject m) {
        return time(m.getString("starttime")) + m.getLongValue("duration") * 60000L;
    }

    private static long time(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("bad meeting time " + time, e);
        }
    }

    /** Empty or 0 matches all; a province (or policy type) matches its cities (or details): 1 matches 101. */
    private static boolean within(int value, String filter) {
        if (StubServer.empty(filter) || filter.equals("0")) return true;
        int f = Integer.parseInt(filter);
        return value == f || value / 100 == f;
    }

    /** The seed item of this list with the request's pkid (HttpResult). */
    private JSONObject item(String key, JSONObject p) {
        JSONObject i = StubServer.find(server.seeded(key), "Pkid", p.getString("pkid"));
        return i == null ? StubServer.reply(3004, "该内容已被删除", null) : StubServer.reply(StubServer.OK, "", i);
    }

    private static String first(JSONObject p, String... keys) {
        for (String k : keys) {
            if (!StubServer.empty(p.getString(k))) return p.getString(k);
        }
        return null;
    }
}
