package ztdstub;

import static ztdstub.StubServer.OK;
import static ztdstub.StubServer.contains;
import static ztdstub.StubServer.empty;
import static ztdstub.StubServer.find;
import static ztdstub.StubServer.matches;
import static ztdstub.StubServer.page;
import static ztdstub.StubServer.reply;
import static ztdstub.StubServer.str;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in server area: the policy hall: policies, their filters, counts and details, pushed bundles and tags.
 * Policies (with category industryPolicyId, industries, level 0 fund type / 1 region as levelId, tag
 * classification and attachments), their regions and the policy notices come from seed.json.
 */
public final class Policies implements Area {
    private final StubServer server;

    Policies(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        switch (path) {
            case "ztd/enterPrisePolicy/select": {
                JSONArray list = list(p);
                list.forEach(x -> serveAttachments((JSONObject) x));
                JSONObject r = reply(OK, "", null);
                r.put("data", page(list, p, r, "page"));
                r.put("pageTotal", r.get("page"));
                return r;
            }
            case "ztd/industry/selectByIndustry": {
                // Each category with the count of the policies that pass the other filters.
                JSONArray kinds = new JSONArray();
                for (JSONObject kind : seed("industries", "1")) {
                    kind = kind.clone();
                    p.put("industryPolicyId", kind.getString("sysId"));
                    kind.put("count", list(p).size());
                    kinds.add(kind);
                }
                return reply(OK, "", kinds);
            }
            case "ztd/industry/selectByLevel": {
                // The industries that have policies at this level (fund type or region).
                JSONArray found = new JSONArray();
                JSONArray atLevel = list(p);
                for (JSONObject industry : seed("industries", "0")) {
                    if (atLevel.stream().anyMatch(x -> matches(((JSONObject) x).getString("industryId"), industry.getString("sysId")))) {
                        found.add(industry);
                    }
                }
                return reply(OK, "", found);
            }
            case "ztd/supplyAddressListByPolicy":
                return reply(OK, "", server.seed.getJSONArray("policyRegions"));
            case "ztd/preferentialPolicies/tagList": {
                // The tags are the categories' names, answered as a bare array.
                JSONArray tags = new JSONArray();
                for (JSONObject kind : seed("industries", "1")) {
                    tags.add(new JSONObject().fluentPut("name", kind.getString("name")));
                }
                return StubServer.raw(tags);
            }
            case "ztd/policyNoticeDetail": {
                JSONObject n = find(seed("policyNotices"), "pkid", p.getString("pkId"));
                return n == null ? reply(3004, "该政策已被删除", null) : reply(OK, "", n);
            }
            case "ztd/reportPolicy/getList": {
                // policyId: the pushed notices' ids, "301,302" or "[301,302]".
                JSONArray found = new JSONArray();
                for (String id : str(p, "policyId").replaceAll("[\\[\\]\" ]", "").split(",")) {
                    JSONObject n = find(seed("policyNotices"), "pkid", id);
                    if (n != null) found.add(new JSONObject().fluentPut("pkid", id).fluentPut("title", n.getString("title")));
                }
                return found.isEmpty() ? reply(3004, "该政策已被删除", null) : reply(OK, "", found);
            }
            case "ztd/industry/homePageIndustry": {
                JSONObject e = enterprise(p.getString("userId"));
                JSONObject r = reply(OK, "", null);
                r.put("industryNameList", e == null ? new JSONArray() : server.info(e).getJSONArray("industryList"));
                return r;
            }
        }
        return null;
    }

    /**
     * The policies that pass the request's filters: sysId, category, industry, level and its levelId
     * (a province id also takes its cities'), title keyword, tag (classification) and, with enterpriseId,
     * the enterprise's industries when it has chosen some.
     */
    JSONArray list(JSONObject p) {
        JSONObject e = enterprise(p.getString("enterpriseId"));
        JSONArray mine = e == null ? new JSONArray() : e.getJSONArray("industryIds");
        JSONArray list = new JSONArray();
        for (JSONObject x : seed("policies")) {
            if (matches(x.getString("sysId"), p.getString("sysId"))
                    && matches(x.getString("industryPolicyId"), p.getString("industryPolicyId"))
                    && matches(x.getString("industryId"), p.getString("industryId"))
                    && matches(x.getString("levelId"), p.getString("levelId"))
                    && matches(x.getString("level"), p.getString("level"))
                    && matches(x.getString("classification"), p.getString("classification"))
                    && contains(x.getString("policyTitle"), p.getString("policyTitle"))
                    && (mine.isEmpty() || mine.stream().anyMatch(id -> matches(x.getString("industryId"), (String) id)))) {
                list.add(x);
            }
        }
        return list;
    }

    /** The enterprise of this account (itself, or a contact's), or null. */
    private JSONObject enterprise(String sysId) {
        JSONObject a = server.account(sysId);
        return a == null || !server.contacts.contains(a) ? a : server.account(a.getString("enterpriseId"));
    }

    /** A policy's attachments ("upload/<id>_ZTD-DOC_<name>", comma separated) are files the operator uploaded. */
    private void serveAttachments(JSONObject policy) {
        for (String url : str(policy, "policyAppendix").split(",")) {
            if (!empty(url)) {
                server.files.putIfAbsent(url.replaceFirst("^upload/", ""), ("stand-in attachment " + url).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private List<JSONObject> seed(String... keys) {
        Object o = server.seed;
        for (String k : keys) {
            o = ((JSONObject) o).get(k);
        }
        return ((JSONArray) o).toJavaList(JSONObject.class);
    }
}
