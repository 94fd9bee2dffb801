package ztdstub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in server area: R&D commissions and project applications, their history, details and research teams.
 * A commission (serviceType 0) is audited by the operator (approve/reject); an approved one is a project
 * for which the enterprise may apply once per serviceType (1 funds, 2 venue, 3 subsidy). The research
 * experts a project's team is made of come from seed.json ("experts").
 */
public final class Entrust implements Area {
    private final StubServer server;
    /** Every submission: pkid, owner (enterprise id), serviceType, projectId (applications), title, auditStatus... */
    public final List<JSONObject> submissions = new CopyOnWriteArrayList<>();

    Entrust(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        boolean documents = path.equals("ztd/uploadFiles") && "1".equals(p.getString("type")) && !uploads.isEmpty();
        if (!path.startsWith("ztd/entrust") && !documents) return null;
        if (me == null) return StubServer.expired();
        String owner = server.enterpriseId(me);
        JSONObject r = StubServer.find(submissions, "pkid", p.getString(p.containsKey("sysId") ? "sysId" : "pkId"));
        if (r != null && !owner.equals(r.getString("owner"))) r = null;
        switch (path) {
            case "ztd/uploadFiles": {
                // A document keeps the name it was sent with after "_ZTD-DOC_", which the app's file lists show.
                String stored = uploads.get(0).substring(uploads.get(0).lastIndexOf('/') + 1);
                String doc = stored.replaceFirst("_", "_ZTD-DOC_");
                server.files.put(doc, server.files.remove(stored));
                return StubServer.reply(StubServer.OK, "上传成功", server.url() + "upload/" + doc);
            }
            case "ztd/entrustApply":
                if (StubServer.empty(p.getString("projectName"))) return StubServer.reply(3001, "请输入需求名称", null);
                commission(me, p.getString("projectName"), StubServer.str(p, "projectMsg"), StubServer.str(p, "projectTime"),
                        StubServer.str(p, "workType"));
                return StubServer.reply(StubServer.OK, "提交成功", null);
            case "ztd/entrustList":
            case "ztd/entrustServerList": {
                String type = path.equals("ztd/entrustList") ? "0" : StubServer.str(p, "serviceType");
                JSONArray list = new JSONArray();
                for (JSONObject s : submissions) {
                    if (owner.equals(s.getString("owner")) && type.equals(s.getString("serviceType"))) list.add(0, s);
                }
                JSONObject d = new JSONObject();
                d.put("list", StubServer.page(list, p, d, "pageTotal"));
                return StubServer.reply(StubServer.OK, "", d);
            }
            case "ztd/entrustPass": {
                JSONArray list = new JSONArray();
                for (JSONObject s : submissions) {
                    if (!owner.equals(s.getString("owner")) || !"0".equals(s.getString("serviceType")) || !"1".equals(s.getString("auditStatus"))) continue;
                    JSONObject project = new JSONObject();
                    project.put("pkid", s.getString("pkid"));
                    project.put("title", s.getString("title"));
                    project.put("submit", application(s, StubServer.str(p, "serviceType")) != null);
                    // The voucher and agreement of the project's latest application stand for the project.
                    JSONObject last = application(s, null);
                    for (String k : new String[]{"paymentVoucher", "agreementPic", "agreementFile"}) {
                        project.put(k, last == null ? new JSONArray() : last.getJSONArray(k));
                    }
                    list.add(0, project);
                }
                return StubServer.reply(StubServer.OK, "", list);
            }
            case "ztd/entrustServer":
                return apply(me, p);
            case "ztd/entrustDetail": {
                if (r == null) return StubServer.reply(3004, "记录不存在", null);
                JSONObject project = project(r);
                JSONObject d = new JSONObject();
                for (String k : new String[]{"title", "introduction", "developmentTime", "cooperation", "projectProcess"}) {
                    d.put(k, project.get(k));
                }
                for (String k : new String[]{"auditStatus", "rejectionReason", "auditStatusTime", "paymentVoucher", "agreementPic", "agreementFile"}) {
                    d.put(k, r.get(k));
                }
                return StubServer.reply(StubServer.OK, "", d);
            }
            case "ztd/entrustTeam": {
                if (r == null) return StubServer.reply(3004, "记录不存在", null);
                JSONArray team = new JSONArray();
                for (Object id : project(r).getJSONArray("team")) team.add(expert(String.valueOf(id)));
                return StubServer.reply(StubServer.OK, "", team);
            }
            case "ztd/entrustTeamDetail": {
                JSONObject e = expert(p.getString("pkId"));
                return e == null ? StubServer.reply(3004, "专家不存在", null) : StubServer.reply(StubServer.OK, "", e);
            }
        }
        return null;
    }

    /** An R&D commission of the account's enterprise, pending the operator's audit (ztd/entrustApply). */
    public JSONObject commission(JSONObject account, String name, String msg, String time, String way) {
        synchronized (server) {
            JSONObject c = submission(account, "0", name);
            c.put("introduction", msg);
            c.put("developmentTime", time);
            c.put("cooperation", way);
            c.put("team", new JSONArray());
            c.put("projectProcess", new JSONArray());
            step(c, 0, account, "");
            return c;
        }
    }

    /** An application (ztd/entrustServer params: projectId, serviceType, serviceMsg, payProve, workAgree, workAgreeFile) for an approved project. */
    public JSONObject apply(JSONObject account, JSONObject p) {
        synchronized (server) {
            String owner = server.enterpriseId(account);
            JSONObject project = StubServer.find(submissions, "pkid", p.getString("projectId"));
            String type = StubServer.str(p, "serviceType");
            if (project == null || !owner.equals(project.getString("owner")) || !"1".equals(project.getString("auditStatus"))) {
                return StubServer.reply(3001, "项目未通过审核", null);
            }
            if (application(project, type) != null) return StubServer.reply(3001, "需求已提交，请勿重复操作", null);
            JSONObject a = submission(account, type, project.getString("title"));
            a.put("projectId", project.getString("pkid"));
            a.put("serviceMsg", StubServer.str(p, "serviceMsg"));
            a.put("paymentVoucher", urls(p, "payProve"));
            a.put("agreementPic", urls(p, "workAgree"));
            a.put("agreementFile", urls(p, "workAgreeFile"));
            step(project, Integer.parseInt(type), account, a.getString("serviceMsg"));
            return StubServer.reply(StubServer.OK, "", "发送成功");
        }
    }

    /** The operator's approval of a commission or an application. */
    public synchronized void approve(JSONObject submission) {
        audit(submission, "1", "");
    }

    /** The operator's rejection, with the reason the detail shows. */
    public synchronized void reject(JSONObject submission, String reason) {
        audit(submission, "2", reason);
    }

    /** The operator assigns these experts of seed.json to the submission's project; its enterprise gets a message (child type 2). */
    public synchronized void assignTeam(JSONObject submission, int... expertIds) {
        for (int id : expertIds) project(submission).getJSONArray("team").add(id);
        server.messages.send(submission.getString("owner"), 5, 2, "研究团队", "“" + submission.getString("title") + "”的研究团队已组建",
                submission.getString("pkid"));
    }

    /** The operator attaches an agreement file; it is served at the URL returned, its name after "_ZTD-DOC_". */
    public synchronized String attachAgreement(JSONObject submission, String name, String content) {
        String stored = submission.getString("pkid") + "_ZTD-DOC_" + name;
        server.files.put(stored, content.getBytes(StandardCharsets.UTF_8));
        String url = server.url() + "upload/" + stored;
        submission.getJSONArray("agreementFile").add(url);
        return url;
    }

    /** An audit; the submission's enterprise gets a message of it (child type 1). */
    private void audit(JSONObject submission, String status, String reason) {
        submission.put("auditStatus", status);
        submission.put("rejectionReason", reason);
        submission.put("auditStatusTime", StubServer.now());
        server.messages.send(submission.getString("owner"), 5, 1, "研发委托",
                "“" + submission.getString("title") + "”" + ("1".equals(status) ? "已通过审核" : "未通过审核"), submission.getString("pkid"));
    }

    private JSONObject submission(JSONObject account, String serviceType, String title) {
        JSONObject s = server.record("pkid", "{auditStatus:'0',rejectionReason:'',auditStatusTime:'',paymentVoucher:[],agreementPic:[],agreementFile:[]}");
        s.put("createTime", StubServer.now());
        s.put("owner", server.enterpriseId(account));
        s.put("serviceType", serviceType);
        s.put("title", title);
        submissions.add(s);
        return s;
    }

    private void step(JSONObject project, int dataType, JSONObject account, String notes) {
        JSONObject s = new JSONObject();
        s.put("dataType", dataType);
        s.put("createTime", StubServer.now());
        s.put("createMember", account.containsKey("contactName") ? account.getString("contactName") : account.getString("enterpriseName"));
        s.put("notes", notes);
        project.getJSONArray("projectProcess").add(s);
    }

    /** The project's latest application of this serviceType (any, when null), or null. */
    private JSONObject application(JSONObject project, String serviceType) {
        for (int i = submissions.size() - 1; i >= 0; i--) {
            JSONObject a = submissions.get(i);
            if (project.getString("pkid").equals(a.getString("projectId")) && StubServer.matches(a.getString("serviceType"), serviceType)) return a;
        }
        return null;
    }

    private JSONObject project(JSONObject submission) {
        JSONObject project = StubServer.find(submissions, "pkid", submission.getString("projectId"));
        return project == null ? submission : project;
    }

    private JSONObject expert(String pkid) {
        for (Object o : server.seed.getJSONArray("experts")) {
            if (((JSONObject) o).getString("pkid").equals(pkid)) return (JSONObject) o;
        }
        return null;
    }

    /** A list of URLs the app sends as a JSON array text. */
    private static JSONArray urls(JSONObject p, String key) {
        Object v = p.get(key);
        return v instanceof JSONArray ? (JSONArray) v : StubServer.empty(p.getString(key)) ? new JSONArray() : JSON.parseArray(p.getString(key));
    }
}
