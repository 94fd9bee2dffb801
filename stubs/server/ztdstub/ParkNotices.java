/*
 * Answers the park paths (notice types, government information and notices, policy feedback,
 * questionnaires and project progress notices) from seed.json content, combined with state kept
 * per user or per enterprise in this object. The first call to answer decodes the seed's
 * noticeFiles into the server's files, and later calls skip that step. Read marks are keyed
 * userId/type/id, and deletions hide questionnaires per enterprise and project records by their
 * enterpriseId-PkId sysId. status and state compare now() with the seeded end times to derive the
 * codes that lists, details and submissions check. A path it does not own gives null, so
 * StubServer tries the next area; StubServer makes these calls inside its own lock.
 */
package ztdstub;

import static ztdstub.StubServer.OK;
import static ztdstub.StubServer.empty;
import static ztdstub.StubServer.find;
import static ztdstub.StubServer.now;
import static ztdstub.StubServer.page;
import static ztdstub.StubServer.reply;
import static ztdstub.StubServer.str;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in server area: park notices, activity/policy and important notices, questionnaires, project reports.
 * The operator's content (notice types, notices, questionnaires, project notices) comes from seed.json per
 * park; read marks, answers, reports and deletions are kept per user (answers and reports per enterprise).
 */
public final class ParkNotices implements Area {
    private final StubServer server;
    /** Read marks: userId/noticeType/noticeId (gov notices are type 5). */
    private final Set<String> reads = ConcurrentHashMap.newKeySet();
    /** Submitted questionnaires: questionnaireId, userId, enterpriseId, submitTime, questionToAnswer. */
    public final List<JSONObject> answers = new CopyOnWriteArrayList<>();
    /** Project progress reports by record sysId (enterpriseId-PkId). */
    public final Map<String, JSONObject> reports = new ConcurrentHashMap<>();
    /** Records the user deleted: enterpriseId/questionnaireId and project record sysIds. */
    private final Set<String> deleted = ConcurrentHashMap.newKeySet();
    private boolean filed;

    ParkNotices(StubServer server) {
        this.server = server;
    }

    /** Has the user read this notice (ztd/notice/feedbackRead, or a gov notice's detail)? */
    public boolean isRead(String userId, int noticeType, String noticeId) {
        return reads.contains(userId + "/" + noticeType + "/" + noticeId);
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        if (!filed) {
            // The operator's attachments of the notices, served under upload/.
            for (Map.Entry<String, Object> f : server.seed.getJSONObject("noticeFiles").entrySet()) {
                server.files.put(f.getKey(), Base64.getDecoder().decode(String.valueOf(f.getValue())));
            }
            filed = true;
        }
        switch (path) {
            case "ztd/noticeTypePark/select": {
                JSONArray types = server.seed.getJSONObject("noticeTypes").getJSONArray(str(p, "parkId"));
                return types == null ? reply(3001, "未加入园区", null) : reply(OK, "", types);
            }
            case "ztd/govInformationList": {
                JSONArray list = new JSONArray();
                for (JSONObject n : inPark("govInformation", str(p, "parkId"))) {
                    list.add(pick(n, "pkid", "title", "author", "time"));
                }
                JSONObject r = reply(OK, "", null);
                r.put("data", new JSONObject().fluentPut("list", page(list, p, r, "pageTotal")));
                return r;
            }
            case "ztd/govInformationDetail": {
                JSONObject n = find(server.seeded("govInformation"), "pkid", p.getString("pkId"));
                if (n == null) return reply(8015, "该内容已被删除", null);
                JSONObject d = pick(n, "title", "author", "examine", "examinetime", "content");
                JSONArray relevant = new JSONArray();
                for (Object id : n.getJSONArray("relevant")) {
                    relevant.add(pick(find(server.seeded("govInformation"), "pkid", String.valueOf(id)), "pkid", "title"));
                }
                d.put("relevant", relevant);
                return reply(OK, "", d);
            }
            case "ztd/govNotice/getList": {
                JSONArray list = new JSONArray();
                for (JSONObject n : inPark("govNotices", parkOf(str(p, "userId")))) {
                    JSONObject item = pick(n, "pkid", "publisher", "time", "title", "type");
                    item.put("readStatus", isRead(str(p, "userId"), 5, n.getString("pkid")) ? 1 : 0);
                    list.add(item);
                }
                JSONObject r = reply(OK, "", null);
                r.put("data", page(list, p, r, "pageTotal"));
                return r;
            }
            case "ztd/govNoticeDetail": {
                JSONObject n = find(server.seeded("govNotices"), "pkid", p.getString("pkId"));
                // The screen reads data whatever the code: a deleted notice is an empty one.
                if (n == null) return reply(8015, "该内容已被删除", new JSONObject());
                if (me != null) reads.add(me.getString("sysId") + "/5/" + n.getString("pkid"));
                return reply(OK, "", pick(n, "title", "author", "examine", "time", "content", "pic"));
            }
            case "ztd/notice/feedbackRead":
                reads.add(str(p, "userId") + "/" + str(p, "noticeType") + "/" + str(p, "noticeId"));
                server.messages.read(str(p, "userId"), str(p, "noticeType"), str(p, "noticeId"));
                return reply(OK, "已读", null);
            case "ztd/announcement/feedbackGovNoticeRead":
                reads.add(str(p, "userId") + "/5/" + str(p, "govNoticeId"));
                return reply(OK, "已读", null);
            case "ztd/reportPolicy/feedbackDetail": {
                JSONObject f = find(server.seeded("policyFeedbacks"), "pkid", p.getString("pkid"));
                return f == null ? reply(8015, "该内容已被删除", null) : reply(OK, "", f);
            }
            case "ztd/questionList": {
                String userId = str(p, "userId");
                String park = parkOf(userId);
                if (park == null) return reply(3001, "未加入园区", null);
                JSONArray list = new JSONArray();
                for (JSONObject q : inPark("questionnaires", park)) {
                    if (deleted.contains(enterpriseOf(userId) + "/" + q.getString("questionnaireId"))) continue;
                    JSONObject item = pick(q, "questionnaireId", "title", "content");
                    JSONObject status = status(q, userId);
                    item.put("statusCode", status.get("statusCode"));
                    item.put("statusMsg", status.get("statusMsg"));
                    list.add(item);
                }
                JSONObject paging = new JSONObject();
                paging.put("page", p.getString("pageNumber"));
                JSONObject r = reply(OK, "", null);
                r.put("data", page(list, paging, r, "pageTotal"));
                return r;
            }
            case "ztd/questionDetail": {
                JSONObject q = questionnaire(p);
                return q == null ? reply(8015, "该内容已被删除", null) : reply(OK, "", q.clone());
            }
            case "ztd/questionStatus":
                return status(questionnaire(p), str(p, "userId"));
            case "ztd/question/insert": {
                JSONObject status = status(questionnaire(p), str(p, "userId"));
                if (status.getIntValue("statusCode") != OK) return status;
                JSONArray pairs = new JSONArray();
                for (Object o : JSON.parseArray(str(p, "answerJson"))) {
                    JSONObject question = (JSONObject) o;
                    pairs.add(pick(question, "title", "answer").fluentPut("question", question.get("title")));
                }
                JSONObject a = new JSONObject();
                a.put("questionnaireId", p.getString("questionnaireId"));
                a.put("userId", p.getString("userId"));
                a.put("enterpriseId", enterpriseOf(str(p, "userId")));
                a.put("submitTime", now());
                a.put("questionToAnswer", pairs);
                answers.add(a);
                return reply(OK, "提交成功", null);
            }
            case "ztd/questionAnswer/detail": {
                JSONObject a = answered(p.getString("questionnaireId"), str(p, "enterpriseId"));
                if (a == null) return reply(3001, "暂无填报记录", null);
                JSONObject d = a.clone();
                JSONObject e = server.account(a.getString("enterpriseId"));
                d.put("enterpriseName", e == null ? "" : e.getString("enterpriseName"));
                return reply(OK, "", d);
            }
            case "ztd/question/delQuestion":
                deleted.add(enterpriseOf(str(p, "userId")) + "/" + str(p, "questionnaireId"));
                return reply(OK, "删除成功", null);
            case "ztd/reminderNotice/select": {
                String userId = str(p, "userId");
                String park = parkOf(userId);
                if (park == null) return reply(3001, "未加入园区", null);
                JSONArray list = new JSONArray();
                for (JSONObject n : inPark("projectNotices", park)) {
                    String sysId = enterpriseOf(userId) + "-" + n.getString("PkId");
                    if (deleted.contains(sysId)) continue;
                    JSONObject item = new JSONObject();
                    item.put("sysId", sysId);
                    item.put("pkId", n.getString("PkId"));
                    item.put("title", n.getString("BasTitle"));
                    item.put("content", n.getString("BasContent"));
                    item.put("state", String.valueOf(state(sysId, n)));
                    list.add(item);
                }
                JSONObject r = reply(OK, "", null);
                r.put("data", page(list, p, r, "page"));
                return r;
            }
            case "ztd/reminderNotice/selectDetail": {
                String sysId = str(p, "sysId");
                JSONObject n = projectNotice(sysId);
                if (n == null || deleted.contains(sysId)) return reply(8015, "该内容已被删除", null);
                JSONObject d = n.clone();
                d.remove("parkId");
                if (reports.containsKey(sysId)) d.putAll(reports.get(sysId));
                d.put("sysId", sysId);
                d.put("state", state(sysId, n));
                return reply(OK, "", d);
            }
            case "ztd/reminderNotice/submit": {
                String sysId = str(p, "sysId");
                JSONObject n = projectNotice(sysId);
                if (n == null || state(sysId, n) != 1) return reply(3001, "该通知已不可填报", null);
                JSONObject report = pick(p, "BuildAddress", "ProjectCategory", "ProductAddrss", "ProRemark", "Problem", "ProductDept");
                report.put("subTime", now().substring(0, 16));
                reports.put(sysId, report);
                return reply(OK, "上报成功", null);
            }
            case "ztd/reminderNotice/update":
                if ("1".equals(str(p, "isDel"))) deleted.add(str(p, "sysId"));
                return reply(OK, "删除成功", null);
            default:
                return null;
        }
    }

    /** The questionnaire's state for the user: 2000 open, 8009 filled, 8008 ended, 8015 deleted. */
    private JSONObject status(JSONObject q, String userId) {
        if (q == null || deleted.contains(enterpriseOf(userId) + "/" + q.getString("questionnaireId"))) {
            return reply(8015, "该内容已被删除", null);
        }
        if (answered(q.getString("questionnaireId"), enterpriseOf(userId)) != null) return reply(8009, "您已填报过该问卷", null);
        if (now().compareTo(q.getString("endtime")) > 0) return reply(8008, "填报已截止", null);
        return reply(OK, "可以填报", null);
    }

    /** The record's state: 2 reported, 3 past its end, 4 no longer in force, else 1 (to report). */
    private int state(String sysId, JSONObject n) {
        if (reports.containsKey(sysId)) return 2;
        if (now().compareTo(n.getString("RemEndTime")) > 0) return 3;
        return "1".equals(n.getString("BasState")) ? 1 : 4;
    }

    private JSONObject answered(String questionnaireId, String enterpriseId) {
        for (JSONObject a : answers) {
            if (a.getString("questionnaireId").equals(questionnaireId) && a.getString("enterpriseId").equals(enterpriseId)
                    && !deleted.contains(enterpriseId + "/" + questionnaireId)) return a;
        }
        return null;
    }

    private JSONObject questionnaire(JSONObject p) {
        return find(server.seeded("questionnaires"), "questionnaireId", p.getString("questionnaireId"));
    }

    /** The project notice of a record sysId (enterpriseId-PkId). */
    private JSONObject projectNotice(String sysId) {
        return find(server.seeded("projectNotices"), "PkId", sysId.substring(sysId.lastIndexOf('-') + 1));
    }

    /** The park of the user's enterprise while it is in one, else null. */
    private String parkOf(String userId) {
        JSONObject a = server.account(userId);
        if (a == null) return null;
        JSONObject info = server.info(a);
        return "1".equals(info.getString("parkStatus")) ? info.getString("parkId") : null;
    }

    /** Questionnaires and reports belong to the enterprise: a contact's is its enterprise's. */
    private String enterpriseOf(String userId) {
        JSONObject a = server.account(userId);
        return a == null ? "" : server.enterpriseId(a);
    }

    private List<JSONObject> inPark(String key, String parkId) {
        List<JSONObject> list = new java.util.ArrayList<>();
        for (JSONObject o : server.seeded(key)) {
            if (!empty(parkId) && parkId.equals(o.getString("parkId"))) list.add(o);
        }
        return list;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            if (from.containsKey(k)) o.put(k, from.get(k));
        }
        return o;
    }
}
