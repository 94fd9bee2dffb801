package ztdstub;

import static ztdstub.StubServer.OK;
import static ztdstub.StubServer.contains;
import static ztdstub.StubServer.empty;
import static ztdstub.StubServer.expired;
import static ztdstub.StubServer.find;
import static ztdstub.StubServer.matches;
import static ztdstub.StubServer.page;
import static ztdstub.StubServer.reply;
import static ztdstub.StubServer.str;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in server area: investment institutions, financing news and demands, investor responses, matches.
 * Institutions ("agencies" of seed.json) carry their investments (company, year, field, round, city,
 * money in 万元); every figure the app shows (fields, rounds, regions, trends, rankings) is computed
 * from them. Financing news and modes come from seed.json, policy matches from the policy notices.
 */
public final class Funding implements Area {
    private final StubServer server;
    /** What users sent: financing demands, entrusts (委托对接), and the investors' responses to demands. */
    public final List<JSONObject> demands = new CopyOnWriteArrayList<>();
    public final List<JSONObject> entrusts = new CopyOnWriteArrayList<>();
    /**
     * Each response holds a demandId and a mechanismId, through which the feedback paths find the
     * demand and the institution.
     */
    public final List<JSONObject> responses = new CopyOnWriteArrayList<>();

    Funding(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        // Only addEntrust and addDemand need a caller account; every other path here answers
        // without a token.
        switch (path) {
            case "ztd/socialCapital":
                // An empty title selects the institution tab; otherwise the title is taken as the
                // company's name and the 与我相关 matching runs.
                return empty(p.getString("title")) ? institutions(p) : matched(p);
            case "ztd/investmentInstitutions": {
                JSONObject i = find(server.seeded("agencies"), "pkid", p.getString("pkid"));
                return i == null ? reply(3004, "该机构不存在", null) : reply(OK, "", profile(i, str(p, "companyId")));
            }
            case "ztd/financialConsult": {
                JSONArray list = new JSONArray();
                for (JSONObject n : server.seeded("financeNews")) {
                    // The request's pkid is compared with each news item's industryId; page() cuts
                    // the list and writes pageTotal into d.
                    if (n.getString("industryId").equals(p.getString("pkid"))) list.add(n);
                }
                JSONObject d = new JSONObject();
                d.put("list", page(list, p, d, "pageTotal"));
                return reply(OK, "", d);
            }
            case "ztd/consultDetail": {
                JSONObject n = find(server.seeded("financeNews"), "pkid", p.getString("pkid"));
                return n == null ? reply(3004, "该资讯已被删除", null) : reply(OK, "", n);
            }
            case "ztd/financingMode":
                return reply(OK, "", server.seed.getJSONArray("financingModes"));
            case "ztd/feedbackResult":
                return reply(OK, "", policyMatches(p));
            case "ztd/addEntrust":
                return me == null ? expired() : entrust(p);
            case "ztd/addDemand":
                return me == null ? expired() : demand(p);
            case "ztd/noticeService/financingFeedbackNoticeList": {
                JSONArray list = new JSONArray();
                for (JSONObject r : responses) {
                    // Each response is traced back to its demand, and only demands of the
                    // requested company and park are kept; add(0, …) puts the latest response
                    // first.
                    JSONObject d = find(demands, "demandId", r.getString("demandId"));
                    if (d.getString("companyId").equals(p.getString("companyId")) && d.getString("parkId").equals(p.getString("parkId"))
                            && matches(d.getString("memberId"), p.getString("memberId"))) list.add(0, r);
                }
                // An empty result is answered with code 3020 rather than an empty page.
                if (list.isEmpty()) return reply(3020, "暂无反馈信息", null);
                JSONObject r = reply(OK, "", null);
                // Unlike the other lists, the page goes straight into data and its count is
                // written onto the reply under "page".
                r.put("data", page(list, p, r, "page"));
                return r;
            }
            case "ztd/noticeService/mechanismList":
                return reply(OK, "", responded(p));
        }
        return null;
    }

    /**
     * The investor's response to a demand (the operator records it): the demand's company sees the institution,
     * and its sender (the enterprise, or the person) gets a financing-feedback message.
     */
    public JSONObject respond(JSONObject demand, String institution) {
        // This is the same lock Entrust's commission and apply take, so the record and its message
        // are made together.
        synchronized (server) {
            JSONObject r = server.record("pkid", "{}");
            r.put("demandId", demand.getString("demandId"));
            r.put("mechanismId", institution);
            r.put("title", find(server.seeded("agencies"), "pkid", institution).getString("title") + "回应了您的融资需求");
            responses.add(r);
            // A memberId of "0" marks a demand sent by the enterprise itself, so the message goes
            // to companyId. Any other memberId receives it as the person who sent the demand.
            String sender = "0".equals(demand.getString("memberId")) ? demand.getString("companyId") : demand.getString("memberId");
            server.messages.send(sender, 6, 1, "融资反馈", r.getString("title"), demand.getString("demandId"));
            return r;
        }
    }

    /** Tab 机构: the institutions whose name holds the keyword, a page at a time. */
    private JSONObject institutions(JSONObject p) {
        JSONArray list = new JSONArray();
        for (JSONObject i : server.seeded("agencies")) {
            // Each matching institution becomes a list row, and page() writes the page count onto
            // the reply under "page".
            if (contains(i.getString("title"), p.getString("keyword"))) list.add(row(i));
        }
        JSONObject r = reply(OK, "", null);
        r.put("data", page(list, p, r, "page"));
        return r;
    }

    /**
     * 与我相关: the institutions that invested in the filter's city, industries (else the company's own),
     * round and amount, the most investments in those industries first; five at most.
     */
    private JSONObject matched(JSONObject p) {
        JSONObject e = find(server.enterprises, "enterpriseName", p.getString("title"));
        // The filter's comma-separated industries win over the enterprise's own industryList. With
        // neither, fields is empty and the industry test below passes every institution.
        List<Object> fields = empty(p.getString("industry"))
                ? (e == null ? new JSONArray() : server.info(e).getJSONArray("industryList"))
                : new ArrayList<>(Arrays.asList(p.getString("industry").split(",")));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject i : server.seeded("agencies")) {
            List<JSONObject> made = investments(i);
            // An empty amount gives -1, which means no bound. For example, "500" passes an
            // institution with minAmount 100 and maxAmount 1000.
            int amount = empty(p.getString("amount")) ? -1 : amount(p.getString("amount"));
            // City and round are tested independently, so one investment may match the city and
            // another the round.
            if (made.stream().anyMatch(x -> matches(x.getString("city"), p.getString("city")))
                    && made.stream().anyMatch(x -> matches(x.getString("round"), p.getString("rounds")))
                    && (amount < 0 || amount >= i.getIntValue("minAmount") && amount <= i.getIntValue("maxAmount"))
                    && (fields.isEmpty() || made.stream().anyMatch(x -> fields.contains(x.getString("field"))))) {
                found.add(i);
            }
        }
        Comparator<JSONObject> inFields = Comparator.comparingLong(i -> investments(i).stream().filter(x -> fields.contains(x.getString("field"))).count());
        // reversed() flips both keys, so rows are sorted descending by investments in the fields
        // and then by total investments. For example, with 3 in fields each, an institution with 8
        // investments comes before one with 5.
        found.sort(inFields.thenComparingInt(i -> investments(i).size()).reversed());
        JSONArray list = new JSONArray();
        found.stream().limit(5).forEach(i -> list.add(row(i)));
        return reply(OK, "", list);
    }

    /** An institution as the lists show it (AgencyBean, SocialBean, FeedBackBean's mechanismlist). */
    private JSONObject row(JSONObject i) {
        List<JSONObject> made = investments(i);
        // get() requires at least one investment per institution.
        JSONObject latest = made.stream().max(Comparator.comparing(x -> x.getIntValue("year"))).get();
        int lastYear = latest.getIntValue("year");
        JSONObject r = new JSONObject();
        r.put("pkid", i.getString("pkid"));
        r.put("title", i.getString("title"));
        r.put("registeredcapital", i.getIntValue("registeredcapital"));
        r.put("singleInvestment", i.getIntValue("minAmount") + "-" + i.getIntValue("maxAmount") + "万元");
        r.put("recentInvestment", latest.getString("company") + "（" + latest.getString("round") + "，" + lastYear + "年）");
        // Counts only the investments of the latest year; years 2019, 2021, 2021 give "2".
        r.put("investment", String.valueOf(made.stream().filter(x -> x.getIntValue("year") == lastYear).count()));
        r.put("investmentTotal", String.valueOf(made.size()));
        r.put("Fieldlist", new ArrayList<>(count(made, "field").keySet()));
        // The rank is one plus the number of institutions with strictly more investments, so ties
        // share a rank. Counts 8, 5, 5 rank 1, 2, 2.
        r.put("RegionalRanking", 1 + server.seeded("agencies").stream().filter(o -> investments(o).size() > made.size()).count());
        return r;
    }

    /** FeedBackDetailBean.data: the institution's fields, rounds, top 5 regions and yearly trends, all from its investments. */
    private JSONObject profile(JSONObject i, String companyId) {
        List<JSONObject> made = investments(i);
        JSONObject detail = new JSONObject();
        detail.put("pkid", i.getString("pkid"));
        detail.put("title", i.getString("title"));
        detail.put("content", i.getString("content"));
        // The flag is true once this company has an entrust for this institution, as stored by
        // ztd/addEntrust.
        detail.put("entrust", entrusts.stream().anyMatch(x -> x.getString("pkid").equals(i.getString("pkid"))
                && x.getString("companyId").equals(companyId)));
        JSONArray fields = new JSONArray();
        // Fields keep the order in which they first appear in the investments.
        Map<String, List<JSONObject>> byField = group(made, x -> x.getString("field"));
        byField.forEach((name, list) -> fields.add(new JSONObject().fluentPut("title", name)
                .fluentPut("events", String.valueOf(list.size())).fluentPut("money", String.valueOf(money(list)))));
        detail.put("InvestmentField", fields);
        JSONObject distribution = new JSONObject();
        // Rounds are cut to the 10 most frequent and cities to the 5 most frequent, both most
        // first.
        distribution.put("round", pairs(count(made, "round"), 10));
        distribution.put("regional", pairs(count(made, "city"), 5));
        JSONObject events = new JSONObject();
        JSONObject money = new JSONObject();
        List<String> years = new ArrayList<>(), counts = new ArrayList<>(), sums = new ArrayList<>();
        // The TreeMap orders years as strings, which matches numeric order for four-digit years.
        new TreeMap<>(group(made, x -> x.getString("year"))).forEach((year, list) -> {
            years.add(year);
            counts.add(String.valueOf(list.size()));
            sums.add(String.valueOf(money(list)));
        });
        events.put("time", years);
        events.put("events", counts);
        events.put("eventsGrowthrate", growth(counts));
        money.put("time", years);
        money.put("money", sums);
        money.put("moneyGrowthrate", growth(sums));
        JSONObject d = new JSONObject();
        d.put("mechanismDetail", detail);
        d.put("distributionCon", distribution);
        d.put("trend", new JSONObject().fluentPut("eventslist", events).fluentPut("moneylist", money));
        return d;
    }

    /** 委托对接: the park is asked to connect the company with the institution, once per company and institution. */
    private JSONObject entrust(JSONObject p) {
        JSONObject i = find(server.seeded("agencies"), "pkid", p.getString("pkid"));
        if (i == null) return reply(3004, "该机构不存在", null);
        // One entrust is allowed per institution and company; a repeat gets 3011 and nothing is
        // stored.
        for (JSONObject x : entrusts) {
            if (x.getString("pkid").equals(i.getString("pkid")) && x.getString("companyId").equals(str(p, "companyId"))) {
                return reply(3011, "您已委托对接该机构，请等待园区联系", null);
            }
        }
        // The id of this record is kept under entrustId, and the request's pkid stays the
        // institution's.
        JSONObject x = server.record("entrustId", "{}");
        for (String k : new String[]{"pkid", "parkId", "companyId", "memberId", "companytitle"}) x.put(k, str(p, k));
        x.put("investName", i.getString("title"));
        entrusts.add(x);
        return reply(OK, "委托成功，园区将尽快与您对接", null);
    }

    /** 找融资: a demand; the same demand again (company, member, mode, description) is not stored twice. */
    private JSONObject demand(JSONObject p) {
        String[] keys = {"parkId", "companyId", "memberId", "name", "model", "tel", "content", "companytitle"};
        for (JSONObject d : demands) {
            // A repeat is detected when companyId, memberId, model and content all match. It still
            // answers OK, with "不用重复提交" instead of "发送成功", and stores nothing.
            if (Arrays.stream(new String[]{"companyId", "memberId", "model", "content"}).allMatch(k -> d.getString(k).equals(str(p, k)))) {
                return reply(OK, "", "不用重复提交");
            }
        }
        JSONObject d = server.record("demandId", "{}");
        for (String k : keys) d.put(k, str(p, k));
        demands.add(d);
        return reply(OK, "", "发送成功");
    }

    /** FeedBackBean.data: a tab per financing mode of the company's demands, with the institutions that responded. */
    private JSONArray responded(JSONObject p) {
        Map<String, JSONArray> tabs = new LinkedHashMap<>();
        for (JSONObject d : demands) {
            // Demands are matched on company title and park, not on companyId. A mode gets its tab
            // even when no institution has responded, and then shows an empty mechanismlist.
            if (!d.getString("companytitle").equals(p.getString("title")) || !d.getString("parkId").equals(p.getString("parkId"))) continue;
            JSONArray list = tabs.computeIfAbsent(d.getString("model"), k -> new JSONArray());
            for (JSONObject r : responses) {
                JSONObject row = row(find(server.seeded("agencies"), "pkid", r.getString("mechanismId")));
                // contains compares row contents, so an institution that responded to two demands
                // of the same mode appears once.
                if (r.getString("demandId").equals(d.getString("demandId")) && !list.contains(row)) list.add(row);
            }
        }
        JSONArray data = new JSONArray();
        tabs.forEach((title, list) -> data.add(new JSONObject().fluentPut("title", title).fluentPut("mechanismlist", list)));
        return data;
    }

    /**
     * 与我相关 policies: the policy notices of the policies that fit the company (its industries, the filter's
     * industry) at the filter's level and within its amounts, five at most.
     */
    private JSONArray policyMatches(JSONObject p) {
        JSONObject q = new JSONObject();
        q.put("enterpriseId", p.getString("companyId"));
        if (!empty(p.getString("industry"))) {
            // The industry name is looked up in seed.json's top-level industry list "0"; a name
            // that is not found sends "none" instead of leaving the filter out.
            JSONObject industry = find(server.seed.getJSONObject("industries").getJSONArray("0").toJavaList(JSONObject.class),
                    "name", p.getString("industry"));
            q.put("industryId", industry == null ? "none" : industry.getString("sysId"));
        }
        JSONArray policies = server.policies.list(q);
        JSONArray list = new JSONArray();
        for (JSONObject n : server.seeded("policyNotices")) {
            // A notice whose amount text holds no number gets -1, which fails any minAmount and
            // any maxAmount test.
            int amount = amount(n.getString("amountInvolved"));
            if (policies.stream().anyMatch(x -> ((JSONObject) x).getString("sysId").equals(n.getString("policyId")))
                    && matches(n.getString("levelId"), p.getString("level"))
                    && (empty(p.getString("minAmount")) || amount >= amount(p.getString("minAmount")))
                    && (empty(p.getString("maxAmount")) || amount >= 0 && amount <= amount(p.getString("maxAmount")))
                    && list.size() < 5) list.add(n);
        }
        return list;
    }

    /**
     * The array is read again on every call, including inside the sort comparators of matched().
     */
    private List<JSONObject> investments(JSONObject institution) {
        return institution.getJSONArray("investments").toJavaList(JSONObject.class);
    }

    private static Map<String, List<JSONObject>> group(List<JSONObject> list, Function<JSONObject, String> key) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        // The LinkedHashMap keeps the groups in first-appearance order.
        for (JSONObject x : list) groups.computeIfAbsent(key.apply(x), k -> new ArrayList<>()).add(x);
        return groups;
    }

    /** How many of the investments have each value of key, the most first. */
    private static Map<String, Integer> count(List<JSONObject> list, String key) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        // Sorting an ordered stream is stable, so values with equal counts keep their
        // first-appearance order.
        group(list, x -> x.getString(key)).entrySet().stream().sorted((a, b) -> b.getValue().size() - a.getValue().size())
                .forEach(g -> counts.put(g.getKey(), g.getValue().size()));
        return counts;
    }

    private static JSONArray pairs(Map<String, Integer> counts, int max) {
        JSONArray list = new JSONArray();
        counts.entrySet().stream().limit(max).forEach(c -> list.add(new JSONObject().fluentPut("name", c.getKey()).fluentPut("value", String.valueOf(c.getValue()))));
        return list;
    }

    /**
     * The sum is in 万元, as the investments' money values are.
     */
    private static int money(List<JSONObject> list) {
        return list.stream().mapToInt(x -> x.getIntValue("money")).sum();
    }

    /** Each year's change against the year before, in percent (0 for the first year or after a zero). */
    private static List<String> growth(List<String> values) {
        List<String> rates = new ArrayList<>();
        for (int k = 0; k < values.size(); k++) {
            // Counts "2", "3", "0", "4" give "0", "50.0", "-100.0", "0". The last is "0" because
            // the year before it is zero.
            double before = k == 0 ? 0 : Double.parseDouble(values.get(k - 1));
            rates.add(before == 0 ? "0" : String.format(Locale.ROOT, "%.1f", (Double.parseDouble(values.get(k)) - before) * 100 / before));
        }
        return rates;
    }

    /** The first number in a text such as "最高500万元" (万元), or -1 without one. */
    private static int amount(String text) {
        // A null text becomes "null", which holds no digit and gives -1. "100-500万元" gives 100,
        // since only the first number is read.
        Matcher m = Pattern.compile("\\d+").matcher(String.valueOf(text));
        return m.find() ? Integer.parseInt(m.group()) : -1;
    }
}
