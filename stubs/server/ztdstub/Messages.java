package ztdstub;

import static ztdstub.StubServer.OK;
import static ztdstub.StubServer.empty;
import static ztdstub.StubServer.find;
import static ztdstub.StubServer.page;
import static ztdstub.StubServer.reply;
import static ztdstub.StubServer.str;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in server area: the message centre: messages per user by type, read state, invitations answered.
 * A message is one of the users' notices (StubServer.notices); its pkid is its target's id, as a push's data
 * is (a meeting, a policy notice, a questionnaire, a project record, a commission, a financing demand), and
 * sysId its own id. Its parentType puts it in one list of the centre: 1 (account) and 4 (park notices) system,
 * 2 meetings, 3 policies, 5 R&D commissions, 6 financing feedback, 7 rectification notices.
 */
public final class Messages implements Area {
    /** The list (ztd/notice/typeList's noticeType, or type) that the messages of each parentType are in. */
    private static final int[] LIST = {0, 1, 2, 3, 1, 6, 5, 4};
    /** ztd/notice/clear's choices 4-8 (已接受, 已拒绝, 已结束, 已取消, 已过期): parentType/childType/status. */
    private static final List<List<String>> CLEARED = Arrays.asList(Arrays.asList("1/7/2"), Arrays.asList("1/7/3", "2/1/5"),
            Arrays.asList("2/1/6"), Arrays.asList("2/1/7"), Arrays.asList("4/3/3", "4/4/3"));
    /** The parentTypes of the messages that each noticeType of ztd/notice/feedbackRead reads (5: policies, important notices). */
    private static final String[] READS = {"", "46", "1", "2", "", "34", "7", "5", "4"};

    private final StubServer server;

    Messages(StubServer server) {
        this.server = server;
    }

    /** The operator's message to a user about a target (its id, or null for a message that is its own target). */
    public JSONObject send(String userId, int parentType, int childType, String title, String content, String target) {
        synchronized (server) {
            JSONObject n = server.addNotice(userId, parentType, childType, title, content);
            n.put("sysId", n.getString("pkid"));
            if (target != null) n.put("pkid", target);
            return n;
        }
    }

    /** The park's rectification notice to an enterprise (its detail: title, publisher, time, HTML content). */
    public JSONObject rectify(JSONObject enterprise, String title, String publisher, String content) {
        JSONObject n = send(enterprise.getString("sysId"), 7, 1, title, content, null);
        n.put("name", publisher);
        return n;
    }

    /** The user has read the target of this type (ztd/notice/feedbackRead): its messages are read. */
    void read(String userId, String noticeType, String id) {
        String parents = noticeType.matches("[1-8]") ? READS[Integer.parseInt(noticeType)] : "";
        for (JSONObject n : server.notices) {
            if (n.getString("userId").equals(userId) && parents.contains(n.getString("parentType"))
                    && (id.equals(n.getString("pkid")) || id.equals(own(n)))) n.put("readStatus", 1);
        }
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        switch (path) {
            case "ztd/notice/typeList":
                return list(p, p.getIntValue(p.containsKey("noticeType") ? "noticeType" : "type"));
            case "ztd/notice/detail": {
                for (JSONObject n : server.notices) {
                    if (n.getString("userId").equals(p.getString("userId")) && n.getString("pkid").equals(p.getString("pkid"))
                            && n.getString("parentType").equals(p.getString("parentType"))
                            && n.getString("childType").equals(p.getString("childType"))) {
                        JSONObject d = n.clone();
                        d.putIfAbsent("reason", n.getString("content"));
                        return reply(OK, "", d);
                    }
                }
                return reply(3004, "该消息已被删除", null);
            }
            case "ztd/notice/clear": {
                int type = p.getIntValue("clearType");
                // 1 all, 2 read, 3 unread, 4-8 by status.
                server.notices.removeIf(n -> n.getString("userId").equals(p.getString("userId")) && n.getIntValue("parentType") <= 5
                        && (type == 1 || type == 3 - n.getIntValue("readStatus") || type > 3
                        && CLEARED.get(type - 4).contains(n.getString("parentType") + "/" + n.getString("childType") + "/" + str(n, "status"))));
                return reply(OK, "清除成功", null);
            }
            case "ztd/noticeMsg/updateByStatus": {
                String owner = empty(p.getString("userId")) ? p.getString("companyId") : p.getString("userId");
                server.notices.removeIf(n -> n.getString("userId").equals(owner) && n.getIntValue("parentType") == 5
                        && ("1".equals(p.getString("status")) || n.getIntValue("readStatus") == 1));
                return reply(OK, "清除成功", null);
            }
            case "ztd/noticeMsg/update":
                for (JSONObject n : server.notices) {
                    if (n.getIntValue("parentType") == 5 && n.getString("pkid").equals(p.getString("pkId"))
                            && n.getIntValue("childType") == p.getIntValue("msgType") + 1) n.put("readStatus", 1);
                }
                return reply(OK, "", null);
            case "ztd/noticeService/financingDetail": {
                JSONObject d = find(server.funding.demands, "demandId", p.getString("pkid"));
                if (d == null) return reply(3004, "该需求已被删除", null);
                JSONObject data = new JSONObject();
                for (String[] k : new String[][]{{"modle", "model"}, {"time", "createTime"}, {"name", "name"}, {"tel", "tel"}, {"content", "content"}}) {
                    data.put(k[0], d.get(k[1]));
                }
                return reply(OK, "", data);
            }
            case "ztd/noticeService/rectificationNoticeDetail": {
                JSONObject n = find(server.notices, "sysId", p.getString("pkid"));
                if (n == null || n.getIntValue("parentType") != 7) return reply(3004, "该通知已被删除", null);
                JSONObject data = new JSONObject();
                for (String k : new String[]{"title", "name", "time", "content"}) data.put(k, n.get(k));
                return reply(OK, "", data);
            }
            case "ztd/sendInvitation/update":
                return invitation(p, me);
        }
        return null;
    }

    /** One of the centre's lists (MsgActivity's rows), newest first, a page at a time, in the shape its screen reads. */
    private JSONObject list(JSONObject p, int list) {
        String userId = str(p, "userId");
        JSONObject account = server.account(userId);
        if (list == 2 && (account == null || !"1".equals(server.info(account).getString("parkStatus")))) {
            return reply(3001, "未加入园区", null);
        }
        JSONArray items = new JSONArray();
        for (JSONObject n : server.notices) {
            int parent = n.getIntValue("parentType");
            if (n.getString("userId").equals(userId) && parent < LIST.length && LIST[parent] == list) items.add(0, item(n, list));
        }
        JSONObject r = reply(OK, "", null);
        if (list == 3 || list == 4 || list == 5) {
            JSONObject d = new JSONObject();
            d.put("list", page(items, p, d, "pageTotal"));
            r.put("data", d);
        } else {
            r.put("data", page(items, p, r, "page"));
        }
        return r;
    }

    /** A message as its list's bean reads it. */
    private JSONObject item(JSONObject n, int list) {
        JSONObject i = new JSONObject();
        String target = n.getString("pkid");
        i.put("readStatus", n.getIntValue("readStatus"));
        switch (list) {
            case 1:
                i.put("pkid", target);
                i.put("sysId", target);
                i.put("title", n.getString("title"));
                i.put("summary", n.getString("content"));
                i.put("reason", n.containsKey("reason") ? n.getString("reason") : n.getString("content"));
                i.put("receiveTime", n.getString("time"));
                break;
            case 2: {
                JSONObject m = find(server.seed.getJSONArray("meetings").toJavaList(JSONObject.class), "pkid", target);
                i.put("meetingId", target);
                i.put("meetingName", m == null ? "" : m.getString("title"));
                i.put("meetingTime", m == null ? "" : m.getString("starttime"));
                i.put("meetingType", n.getIntValue("childType") == 2 ? 1 : 0);
                i.put("receiveTime", n.getString("time"));
                break;
            }
            case 3: {
                JSONObject notice = find(server.seed.getJSONArray("policyNotices").toJavaList(JSONObject.class), "pkid", target);
                i.put("pkid", own(n));
                i.put("policyId", target);
                i.put("title", n.getString("title"));
                i.put("summary", n.getString("content"));
                i.put("deadline", notice == null ? "" : notice.getString("closingDate"));
                i.put("receiveTime", millis(n));
                break;
            }
            case 4:
                i.put("pkid", own(n));
                i.put("summary", n.getString("title"));
                i.put("time", millis(n));
                break;
            case 5: {
                JSONObject d = find(server.funding.demands, "demandId", target);
                i.put("pkid", target);
                i.put("createTime", d == null ? "" : d.getString("createTime"));
                i.put("time", n.getString("time").substring(0, 16));
                i.put("read", n.getIntValue("readStatus") == 1);
                break;
            }
            default:
                i.put("sysId", own(n));
                i.put("pkId", target);
                i.put("title", n.getString("title"));
                i.put("content", n.getString("content"));
                i.put("createTime", n.getString("time"));
                i.put("msgType", String.valueOf(n.getIntValue("childType") - 1));
        }
        return i;
    }

    /** isDeal 1 accepts the invitation (the person joins the inviting enterprise), 2 refuses it; only a pending one. */
    private JSONObject invitation(JSONObject p, JSONObject me) {
        JSONObject n = find(server.notices, "pkid", p.getString("sysId"));
        if (n == null || n.getIntValue("childType") != 7) return reply(3004, "邀请不存在", null);
        if (me == null || !me.getString("sysId").equals(n.getString("userId"))) return reply(3004, "无权限", null);
        if (n.getIntValue("status") != 1) return reply(3001, "该邀请已处理", null);
        boolean accept = "1".equals(p.getString("isDeal"));
        if (accept && !empty(me.getString("enterpriseId"))) return reply(100001, "您已加入企业", null);
        if (accept) me.put("enterpriseId", n.getString("threeId"));
        n.put("status", accept ? 2 : 3);
        n.put("isDeal", accept ? 1 : 2);
        n.put("readStatus", 1);
        return reply(OK, accept ? "已加入企业" : "已拒绝", null);
    }

    /** The message's own id (a message made without a target has it as its pkid). */
    private static String own(JSONObject n) {
        return n.containsKey("sysId") ? n.getString("sysId") : n.getString("pkid");
    }

    private static long millis(JSONObject n) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(n.getString("time")).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
