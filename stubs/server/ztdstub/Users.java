package ztdstub;

import static ztdstub.StubServer.BAD_TOKEN;
import static ztdstub.StubServer.OK;
import static ztdstub.StubServer.empty;
import static ztdstub.StubServer.find;
import static ztdstub.StubServer.reply;
import static ztdstub.StubServer.str;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in server area: the user's profile, personnel and contacts, parks and park applications, invitations sent. */
public final class Users implements Area {
    private final StubServer server;
    /** Applications of enterprises (ztd/enterPark/bindPark): applyType "2" a name change with a new licence; ztdStatus 0 under review, 1 passed, 2 refused. */
    public final List<JSONObject> applications = new CopyOnWriteArrayList<>();

    Users(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        switch (path) {
            case "ztd/enterPark/select":
            case "ztd/enterPark/bindPark":
            case "ztd/enterPark/cancelBindPark":
            case "ztd/updatePhoneByCode":
            case "ztd/sendInvitation/insert":
                if (me == null) return reply(BAD_TOKEN, "登录已失效，请重新登录", null);
                break;
            default:
                return null;
        }
        switch (path) {
            case "ztd/enterPark/select":
                return select(p);
            case "ztd/enterPark/bindPark": {
                if (!"2".equals(p.getString("applyType"))) return null;
                JSONObject e = find(server.enterprises, "sysId", p.getString("userId"));
                if (e == null || e != me) return reply(3004, "无权限", null);
                if ("0".equals(str(latest(e, "2"), "ztdStatus"))) return reply(3011, "名称变更正在审核中", null);
                JSONObject other = find(server.enterprises, "enterpriseName", p.getString("enterpriseName"));
                if (other != null) return reply(3006, "该企业名称已被注册", null);
                rename(e, p.getString("enterpriseName"), p.getString("picLink"));
                return reply(OK, "提交成功", null);
            }
            case "ztd/enterPark/cancelBindPark": {
                JSONObject a = find(applications, "sysId", p.getString("sysId"));
                if (a == null || !a.getString("userId").equals(me.getString("sysId"))) return reply(3004, "申请不存在", null);
                applications.remove(a);
                return reply(OK, "取消成功", null);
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
        if (empty(p.getString("applyType"))) return null;
        JSONObject a = latest(e, p.getString("applyType"));
        return a == null ? reply(3004, "暂无申请", null) : reply(OK, "", a);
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
     * The operator's audit of an application: passed (the licence is checked; a new name takes effect) or refused
     * with a reason. The enterprise gets a message of it (child type 4 passed, 5 refused).
     */
    public synchronized void audit(JSONObject application, boolean pass, String reason) {
        application.put("ztdStatus", pass ? "1" : "2");
        application.put("ztdTime", StubServer.now());
        application.put("ztdReason", pass ? "" : reason);
        JSONObject e = find(server.enterprises, "sysId", application.getString("userId"));
        if (pass) {
            e.put("ztdStatus", "1");
            e.put("enterpriseName", application.getString("enterpriseName"));
        }
        JSONObject n = server.addNotice(e.getString("sysId"), 1, pass ? 4 : 5, pass ? "名称变更成功" : "名称变更未通过",
                pass ? "企业名称已变更为" + application.getString("enterpriseName") : reason);
        for (String k : new String[]{"oldName", "enterpriseName", "ztdTime"}) n.put(k, application.get(k));
        n.put("msgId", application.getString("sysId"));
    }

    /** Type 2: a person leaves its enterprise and hands its work over to a colleague or the enterprise, who gets a message. */
    private JSONObject invite(JSONObject p, JSONObject me) {
        if (!"2".equals(p.getString("type"))) return null;
        JSONObject leaving = find(server.contacts, "sysId", p.getString("threeId"));
        if (leaving != me) return reply(3004, "无权限", null);
        String enterpriseId = leaving.getString("enterpriseId");
        JSONObject to = server.account(p.getString("userId"));
        if (to == null || to == leaving || !enterpriseId.equals(to.getString(to.containsKey("contactId") ? "enterpriseId" : "sysId"))) {
            return reply(3004, "交接人不在本企业", null);
        }
        leaving.put("enterpriseId", "");
        leaving.put("isDefault", false);
        String content = leaving.getString("contactName") + "已退出企业，工作已交接给您";
        JSONObject n = server.addNotice(to.getString("sysId"), 1, 8, "退出企业", content);
        n.put("contentNew", content);
        n.put("userName", leaving.get("contactName"));
        n.put("head", leaving.get("contactHead"));
        n.put("position", leaving.get("position"));
        n.put("phone", leaving.get("phoneNum"));
        n.put("threeId", leaving.get("sysId"));
        n.put("threeType", "1");
        n.put("type", 2);
        n.put("userType", p.getIntValue("userType"));
        return reply(OK, "退出成功", null);
    }
}
