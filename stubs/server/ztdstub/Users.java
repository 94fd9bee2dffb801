package ztdstub;

import static ztdstub.StubServer.OK;
import static ztdstub.StubServer.empty;
import static ztdstub.StubServer.expired;
import static ztdstub.StubServer.find;
import static ztdstub.StubServer.reply;
import static ztdstub.StubServer.str;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in server area: the user's profile, personnel and contacts, parks and park applications, invitations sent. */
public final class Users implements Area {
    private final StubServer server;
    /**
     * Applications of enterprises (ztd/enterPark/bindPark): applyType "1" to enter a park (with a licence), "2" a name
     * change with a new licence; ztdStatus (the platform's audit) and parkStatus (the park's) 0 under review, 1 passed, 2 refused.
     */
    public final List<JSONObject> applications = new CopyOnWriteArrayList<>();

    Users(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        switch (path) {
            case "ztd/parkList":
            case "ztd/selectParkList":
                return reply(OK, "", parks());
            case "ztd/enterPark/select":
            case "ztd/enterPark/bindPark":
            case "ztd/enterPark/cancelBindPark":
            case "ztd/enterPark/unBindPark":
            case "ztd/updatePhoneByCode":
            case "ztd/sendInvitation/insert":
            case "ztd/contact/delete":
                if (me == null) return expired();
                break;
            default:
                return null;
        }
        switch (path) {
            case "ztd/enterPark/select":
                return select(p);
            case "ztd/enterPark/bindPark": {
                JSONObject e = find(server.enterprises, "sysId", p.getString("userId"));
                if (e == null || e != me) return reply(3004, "无权限", null);
                if (!"2".equals(p.getString("applyType"))) return bindPark(e, p);
                if (latest(e, "2") != null && "0".equals(latest(e, "2").getString("ztdStatus"))) return reply(3011, "名称变更正在审核中", null);
                JSONObject other = find(server.enterprises, "enterpriseName", p.getString("enterpriseName"));
                if (other != null) return reply(3006, "该企业名称已被注册", null);
                rename(e, p.getString("enterpriseName"), p.getString("picLink"));
                return reply(OK, "提交成功", null);
            }
            case "ztd/enterPark/cancelBindPark": {
                JSONObject a = find(applications, "sysId", p.getString("sysId"));
                if (a == null || !a.getString("userId").equals(me.getString("sysId"))) return reply(3004, "申请不存在", null);
                applications.remove(a);
                if ("1".equals(a.getString("applyType"))) me.put("parkStatus", "3");
                return reply(OK, "取消成功", null);
            }
            case "ztd/enterPark/unBindPark": {
                if (me != server.account(p.getString("userId")) || !"1".equals(me.getString("parkStatus"))
                        || !me.getString("parkId").equals(p.getString("parkId"))) return reply(3004, "未入驻该园区", null);
                me.put("parkId", "0");
                me.put("parkName", "");
                me.put("parkStatus", "3");
                applications.removeIf(a -> a.getString("userId").equals(me.getString("sysId")) && "1".equals(a.getString("applyType")));
                return reply(OK, "已退出园区", null);
            }
            case "ztd/contact/delete": {
                JSONObject c = find(server.contacts, "sysId", p.getString("contactId"));
                if (c == null || !me.getString("sysId").equals(c.getString("enterpriseId"))) return reply(3004, "无权限", null);
                server.contacts.remove(c);
                return reply(OK, "删除成功", null);
            }
            case "ztd/updatePhoneByCode": {
                if (!me.getString("sysId").equals(p.getString("userId"))) return reply(3004, "无权限", null);
                if (!server.codeOk(p)) return reply(3005, "验证码错误", null);
                JSONObject other = find(server.contacts.contains(me) ? server.contacts : server.enterprises, "phoneNum", p.getString("phoneNum"));
                if (other != null && other != me) return reply(3007, "该手机号已被注册", null);
                me.put("phoneNum", p.getString("phoneNum"));
                return reply(OK, "修改成功", null);
            }
            default:
                return invite(p, me);
        }
    }

    /** By sysId one application; by enterpriseId and applyType its latest one; by enterpriseId and index 1 the rename gate. */
    private JSONObject select(JSONObject p) {
        if (!empty(p.getString("sysId"))) {
            JSONObject a = find(applications, "sysId", p.getString("sysId"));
            return a == null ? reply(3004, "申请不存在", null) : reply(OK, "", a);
        }
        JSONObject e = find(server.enterprises, "sysId", p.getString("enterpriseId"));
        if (e == null) return reply(3004, "企业不存在", null);
        if ("1".equals(p.getString("index"))) {
            // nameStatus: the latest name change's status (3 when there is none); ztdStatus: 1 once a licence passed the audit.
            JSONObject gate = new JSONObject();
            JSONObject a = latest(e, "2");
            gate.put("nameStatus", a == null ? 3 : a.getIntValue("ztdStatus"));
            gate.put("ztdStatus", e.getIntValue("ztdStatus"));
            return reply(OK, "", gate);
        }
        if (empty(p.getString("applyType"))) {
            // Before a park application: has a licence of the enterprise passed the audit (ztdStatus 1), and which.
            JSONObject licence = new JSONObject();
            licence.put("ztdStatus", str(e, "ztdStatus"));
            licence.put("picLink", str(e, "picLink"));
            return reply(OK, "", licence);
        }
        JSONObject a = latest(e, p.getString("applyType"));
        return a == null ? reply(3004, "暂无申请", null) : reply(OK, "", a);
    }

    /** The seed's parks in groups of their area, each park as {pkid, title, address}. */
    private JSONArray parks() {
        Map<String, JSONArray> areas = new LinkedHashMap<>();
        for (Object o : server.seed.getJSONArray("parks")) {
            JSONObject park = (JSONObject) o;
            areas.computeIfAbsent(park.getString("area"), k -> new JSONArray()).add(new JSONObject()
                    .fluentPut("pkid", park.get("parkId")).fluentPut("title", park.get("parkName")).fluentPut("address", park.get("address")));
        }
        JSONArray groups = new JSONArray();
        areas.forEach((area, list) -> groups.add(new JSONObject().fluentPut("area", area).fluentPut("list", list)));
        return groups;
    }

    /** applyType "1" (or none, the simple list's): an application to enter the park, with a new licence or the one that passed. */
    private JSONObject bindPark(JSONObject e, JSONObject p) {
        JSONObject park = find(server.seed.getJSONArray("parks").toJavaList(JSONObject.class), "parkId", p.getString("parkId"));
        if (park == null) return reply(3004, "园区不存在", null);
        if ("0".equals(e.getString("parkStatus")) || "1".equals(e.getString("parkStatus"))) return reply(3012, "已提交入园申请", null);
        apply(e, park.getString("parkId"), empty(p.getString("picLink")) ? str(e, "picLink") : p.getString("picLink"));
        return reply(OK, "申请已提交", null);
    }

    /** The enterprise's application to enter the park (as ztd/enterPark/bindPark makes it); a licence that passed needs no new audit. */
    public JSONObject apply(JSONObject enterprise, String parkId, String picLink) {
        JSONObject park = find(server.seed.getJSONArray("parks").toJavaList(JSONObject.class), "parkId", parkId);
        boolean checked = "1".equals(enterprise.getString("ztdStatus")) && picLink.equals(enterprise.getString("picLink"));
        JSONObject a = server.record("sysId", "{applyType:'1',ztdReason:'',parkStatus:'0',parkTime:'',parkReason:''}");
        a.put("userId", enterprise.getString("sysId"));
        a.put("enterpriseId", enterprise.getString("sysId"));
        a.put("parkId", parkId);
        a.put("parkName", park.getString("parkName"));
        a.put("parkAddress", park.getString("address"));
        a.put("picLink", picLink);
        a.put("ztdStatus", checked ? "1" : "0");
        a.put("ztdTime", checked ? StubServer.now() : "");
        a.put("applyTime", a.remove("createTime"));
        applications.add(a);
        enterprise.put("parkStatus", "0");
        return a;
    }

    private JSONObject latest(JSONObject enterprise, String applyType) {
        JSONObject last = null;
        for (JSONObject a : applications) {
            if (a.getString("userId").equals(enterprise.getString("sysId")) && a.getString("applyType").equals(applyType)) last = a;
        }
        return last;
    }

    /** The enterprise's application to take a new name, with its new licence (as ztd/enterPark/bindPark applyType 2 makes it). */
    public JSONObject rename(JSONObject enterprise, String name, String picLink) {
        JSONObject a = server.record("sysId", "{applyType:'2',ztdStatus:'0',ztdTime:'',ztdReason:''}");
        a.put("userId", enterprise.getString("sysId"));
        a.put("enterpriseId", enterprise.getString("sysId"));
        a.put("oldName", enterprise.getString("enterpriseName"));
        a.put("enterpriseName", name);
        a.put("picLink", picLink);
        a.put("applyTime", a.remove("createTime"));
        applications.add(a);
        return a;
    }

    /**
     * The operator's audit of an application: passed (the licence is checked; a new name takes effect, or the park
     * takes the enterprise in) or refused with a reason. A name change's enterprise gets a message of it (child
     * type 4 passed, 5 refused).
     */
    public synchronized void audit(JSONObject application, boolean pass, String reason) {
        application.put("ztdStatus", pass ? "1" : "2");
        application.put("ztdTime", StubServer.now());
        application.put("ztdReason", pass ? "" : reason);
        JSONObject e = find(server.enterprises, "sysId", application.getString("userId"));
        if (pass) {
            e.put("ztdStatus", "1");
            e.put("picLink", application.getString("picLink"));
        }
        if ("1".equals(application.getString("applyType"))) {
            application.put("parkStatus", pass ? "1" : "2");
            application.put("parkTime", StubServer.now());
            if (pass) server.joinPark(e, application.getString("parkId"));
            else e.put("parkStatus", "2");
            return;
        }
        if (pass) e.put("enterpriseName", application.getString("enterpriseName"));
        JSONObject n = server.addNotice(e.getString("sysId"), 1, pass ? 4 : 5, pass ? "名称变更成功" : "名称变更未通过",
                pass ? "企业名称已变更为" + application.getString("enterpriseName") : reason);
        for (String k : new String[]{"oldName", "enterpriseName", "ztdTime"}) n.put(k, application.get(k));
        n.put("msgId", application.getString("sysId"));
    }

    /**
     * Type 1: an enterprise invites a person of no enterprise, who gets the invitation as a message (child type 7,
     * status 1 pending). Type 2: a person leaves its enterprise, type 3: its enterprise removes it; either hands
     * its work over to a colleague or the enterprise, who gets a message (child type 8, 6).
     */
    private JSONObject invite(JSONObject p, JSONObject me) {
        String type = str(p, "type");
        if ("1".equals(type)) return invitation(p, me);
        if (!"2".equals(type) && !"3".equals(type)) return null;
        JSONObject leaving = find(server.contacts, "sysId", p.getString("threeId"));
        if (leaving == null || ("2".equals(type) ? leaving != me : !me.getString("sysId").equals(leaving.getString("enterpriseId")))) {
            return reply(3004, "无权限", null);
        }
        String enterpriseId = leaving.getString("enterpriseId");
        JSONObject to = server.account(p.getString("userId"));
        if (to == null || to == leaving || !enterpriseId.equals(to.getString(to.containsKey("contactId") ? "enterpriseId" : "sysId"))) {
            return reply(3004, "交接人不在本企业", null);
        }
        leaving.put("enterpriseId", "");
        leaving.put("isDefault", false);
        String content = leaving.getString("contactName") + ("2".equals(type) ? "已退出企业" : "已被移出企业") + "，工作已交接给您";
        JSONObject n = server.addNotice(to.getString("sysId"), 1, "2".equals(type) ? 8 : 6, "2".equals(type) ? "退出企业" : "接收管理权限", content);
        n.put("contentNew", content);
        n.put("userName", leaving.get("contactName"));
        n.put("head", leaving.get("contactHead"));
        n.put("position", leaving.get("position"));
        n.put("phone", leaving.get("phoneNum"));
        n.put("threeId", leaving.get("sysId"));
        n.put("threeType", "1");
        n.put("type", Integer.parseInt(type));
        n.put("userType", p.getIntValue("userType"));
        return reply(OK, "2".equals(type) ? "退出成功" : "移除成功", null);
    }

    private JSONObject invitation(JSONObject p, JSONObject me) {
        JSONObject enterprise = server.enterprises.contains(me) ? me : server.account(me.getString("enterpriseId"));
        JSONObject to = find(server.contacts, "sysId", p.getString("userId"));
        if (enterprise == null || to == null) return reply(3004, "无权限", null);
        if (!empty(to.getString("enterpriseId"))) return reply(100001, "该用户已加入企业", null);
        if (invited(me, to)) return reply(100001, "已向该用户发出邀请", null);
        JSONObject n = server.addNotice(to.getString("sysId"), 1, 7, "企业邀请", enterprise.getString("enterpriseName") + "邀请您加入企业");
        n.put("status", 1);
        n.put("isDeal", 0);
        n.put("threeId", enterprise.getString("sysId"));
        n.put("enterpriseName", enterprise.getString("enterpriseName"));
        n.put("type", 1);
        n.put("userType", p.getIntValue("userType"));
        return reply(OK, "邀请已发出", null);
    }

    /** Has the caller's enterprise an invitation to this person still pending? */
    boolean invited(JSONObject me, JSONObject person) {
        String enterpriseId = me == null ? null : server.enterprises.contains(me) ? me.getString("sysId") : me.getString("enterpriseId");
        for (JSONObject n : server.notices) {
            if (n.getIntValue("childType") == 7 && n.getIntValue("status") == 1 && person.getString("sysId").equals(n.getString("userId"))
                    && n.getString("threeId").equals(enterpriseId)) return true;
        }
        return false;
    }
}
