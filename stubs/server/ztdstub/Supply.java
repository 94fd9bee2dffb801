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

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in server area: goods and their categories, supply/demand notices, the enterprise services directory.
 * Categories ("supplyClassify") and source regions ("supplyAreas") come from seed.json; goods start from its
 * "goods" and change with what users publish, edit and delete; notices start from its "releases". The directory's
 * companies are the server's enterprises, each with the service profile its users save (keywords, address, phone).
 */
public final class Supply implements Area {
    private static final String[] GOODS_FIELDS = {"title", "price", "maxPrice", "source", "address", "contacts", "tel",
            "content", "pic", "categoryId"};
    private static final String[] RELEASE_FIELDS = {"type", "title", "price", "business", "address", "contacts", "tel", "content",
            "pic", "companyId", "memberId", "parkId"};
    private static final String[] SERVICE_FIELDS = {"keyword", "address", "phone"};
    private final StubServer server;
    private List<JSONObject> goods;
    private List<JSONObject> releases;
    private final Map<String, JSONObject> services = new ConcurrentHashMap<>();

    Supply(StubServer server) {
        this.server = server;
    }

    /** The goods in memory, newest first (seeded on first use: the seed is read after the areas are made). */
    public synchronized List<JSONObject> goods() {
        if (goods == null) {
            goods = new CopyOnWriteArrayList<>(server.seed.getJSONArray("goods").toJavaList(JSONObject.class));
        }
        return goods;
    }

    /** The supply (type 1) and demand (type 2) notices in memory, newest first (seeded on first use). */
    public synchronized List<JSONObject> releases() {
        if (releases == null) {
            releases = new CopyOnWriteArrayList<>(server.seed.getJSONArray("releases").toJavaList(JSONObject.class));
        }
        return releases;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        switch (path) {
            case "ztd/supplyClassify":
            case "ztd/supplychainclassify":
                return reply(OK, "", server.seed.getJSONArray("supplyClassify"));
            case "ztd/supplyAddressList":
                return reply(OK, "", server.seed.getJSONArray("supplyAreas"));
            case "ztd/supplyInfoList":
                return goodsList(p);
            case "ztd/supplyDetail": {
                JSONObject g = find(goods(), "pkid", p.getString("supplyId"));
                return g == null ? reply(3004, "商品不存在", null) : reply(OK, "", detail(g));
            }
            case "ztd/supplyEdit":
                return editGoods(p, me);
            case "ztd/deleteProduct": {
                if (me == null) return StubServer.expired();
                JSONObject g = find(goods(), "pkid", p.getString("supplyId"));
                if (g == null) return reply(3004, "商品不存在", null);
                goods().remove(g);
                return reply(OK, "删除成功", null);
            }
            case "ztd/inforeleaseList": {
                // range "2" (园内) keeps the notices of the park sent (else the caller's company's), "1" (第三方) the others.
                String park = p.getString("parkId");
                JSONObject mine = me == null ? null : enterprise(me);
                if (empty(park) && !empty(p.getString("range")) && mine != null) park = mine.getString("parkId");
                JSONArray list = new JSONArray();
                for (JSONObject r : releases()) {
                    boolean inPark = matches(r.getString("parkId"), park);
                    if (matches(r.getString("type"), p.getString("type")) && contains(r.getString("title"), p.getString("keyword"))
                            && ("1".equals(p.getString("range")) ? !inPark : inPark) && matches(r.getString("companyId"), p.getString("companyId"))
                            && matches(r.getString("memberId"), p.getString("memberId"))) {
                        list.add(row(r));
                    }
                }
                return paged(list, p);
            }
            case "ztd/inforeleaseDetail": {
                JSONObject r = find(releases(), "pkid", p.getString("pkid"));
                return r == null ? reply(3004, "信息不存在", null) : reply(OK, "", r);
            }
            case "ztd/inforelease":
                return publish(p, me);
            case "ztd/delInforelease": {
                if (me == null) return StubServer.expired();
                JSONObject r = find(releases(), "pkid", p.getString("pkid"));
                if (r == null) return reply(3004, "信息不存在", null);
                JSONObject e = enterprise(me);
                if (e == null || !e.getString("sysId").equals(r.getString("companyId"))) return reply(3004, "无权限", null);
                releases().remove(r);
                return reply(OK, "删除成功", null);
            }
            case "ztd/enterpriseList":
                return companies(p);
            case "ztd/editMyService": {
                if (me == null) return StubServer.expired();
                JSONObject e = enterprise(me);
                int field = p.getIntValue("editType");
                if (e == null) return reply(3004, "未加入企业", null);
                if (field < 0 || field > 2) return reply(3001, "参数错误", null);
                service(e).put(SERVICE_FIELDS[field], str(p, "editStr"));
                return reply(OK, "保存成功", null);
            }
            case "ztd/collectionList":
                // The goods (collection type 4) the member collected, newest collection first.
                return collections(new JSONObject().fluentPut("userId", p.getString("memberId")).fluentPut("type", "4")
                        .fluentPut("page", p.getString("page")));
        }
        return null;
    }

    /**
     * Goods of a category, keyword, source region and price range. With index "1" (my goods) the answer also
     * holds myList, the member's own goods, and list is limited to companyId's; the page count is then "page".
     */
    private JSONObject goodsList(JSONObject p) {
        JSONArray list = new JSONArray();
        JSONArray mine = new JSONArray();
        for (JSONObject g : goods()) {
            if (!matches(g.getString("categoryId"), p.getString("categoryId")) || !contains(g.getString("title"), p.getString("keyword"))
                    || !contains(g.getString("source"), p.getString("address")) || !inPriceRange(g, p)) continue;
            if (matches(g.getString("companyId"), p.getString("companyId"))) list.add(item(g));
            if (!empty(p.getString("memberId")) && p.getString("memberId").equals(g.getString("memberId"))) mine.add(item(g));
        }
        JSONObject d = new JSONObject();
        if (!"1".equals(p.getString("index"))) {
            d.put("list", page(list, p, d, "pageTotal"));
            return reply(OK, "", d);
        }
        JSONObject r = reply(OK, "", d);
        d.put("list", page(list, p, r, "page"));
        d.put("myList", mine);
        return r;
    }

    /** Does the goods' price range (price up to maxPrice) meet the requested one? Empty bounds are open. */
    private static boolean inPriceRange(JSONObject g, JSONObject p) {
        double low = g.getDoubleValue("price");
        double high = empty(g.getString("maxPrice")) ? low : g.getDoubleValue("maxPrice");
        return (empty(p.getString("minPrice")) || high >= p.getDoubleValue("minPrice"))
                && (empty(p.getString("maxPrice")) || low <= p.getDoubleValue("maxPrice"));
    }

    /** A goods item as the lists read it. */
    private static JSONObject item(JSONObject g) {
        JSONObject i = new JSONObject();
        for (String k : new String[]{"pkid", "title", "price", "source", "pic"}) i.put(k, g.get(k));
        return i;
    }

    /** A goods item as the detail and edit screens read it: with its category's title and its seller's name. */
    private JSONObject detail(JSONObject g) {
        JSONObject d = g.clone();
        for (Object o : server.seed.getJSONArray("supplyClassify")) {
            JSONObject c = find(((JSONObject) o).getJSONArray("children").toJavaList(JSONObject.class), "value", g.getString("categoryId"));
            if (c != null) d.put("categoryTitle", c.getString("title"));
        }
        JSONObject seller = server.account(g.getString("companyId"));
        if (seller != null) d.put("companyTitle", seller.getString("enterpriseName"));
        return d;
    }

    /** Publishes new goods, or with supplyId edits the caller's company's goods. */
    private JSONObject editGoods(JSONObject p, JSONObject me) {
        if (me == null) return StubServer.expired();
        if (empty(p.getString("title")) || empty(p.getString("categoryId")) || empty(p.getString("price"))) {
            return reply(3001, "请填写完整的商品信息", null);
        }
        if (empty(p.getString("supplyId"))) {
            addGoods(p);
            return reply(OK, "发布成功", null);
        }
        JSONObject g = find(goods(), "pkid", p.getString("supplyId"));
        if (g == null) return reply(3004, "商品不存在", null);
        if (!g.getString("companyId").equals(str(p, "companyId"))) return reply(3004, "无权限", null);
        for (String k : GOODS_FIELDS) g.put(k, str(p, k));
        return reply(OK, "修改成功", null);
    }

    /** New goods with the fields a publish sends (title, price, maxPrice, source, categoryId, companyId, memberId...). */
    public JSONObject addGoods(JSONObject fields) {
        synchronized (server) {
            JSONObject g = server.record("pkid", "{informationSources:''}");
            g.put("pkid", g.getIntValue("sysId"));
            for (String k : GOODS_FIELDS) g.put(k, str(fields, k));
            g.put("companyId", str(fields, "companyId"));
            g.put("memberId", str(fields, "memberId"));
            goods().add(0, g);
            return g;
        }
    }

    /** The enterprise's service profile (keyword: comma-separated, address, phone), as ztd/editMyService saves it. */
    public JSONObject service(JSONObject enterprise) {
        return services.computeIfAbsent(enterprise.getString("sysId"), k -> new JSONObject().fluentPut("keyword", "")
                .fluentPut("address", "").fluentPut("phone", ""));
    }

    /** The account's enterprise: itself, or a contact's (null when it has none). */
    private JSONObject enterprise(JSONObject account) {
        return server.contacts.contains(account) ? server.account(account.getString("enterpriseId")) : account;
    }

    /**
     * The companies, newest first, with their profiles: enterpriseName searches names and keywords (a company of
     * exactly that name comes first); index "1" keeps those with a phone, "2" those with an address.
     */
    private JSONObject companies(JSONObject p) {
        String key = p.getString("enterpriseName");
        JSONArray list = new JSONArray();
        for (JSONObject e : server.enterprises) {
            JSONObject c = service(e).clone().fluentPut("enterpriseName", e.getString("enterpriseName"));
            if (!contains(c.getString("enterpriseName"), key) && !contains(c.getString("keyword"), key)
                    || "1".equals(p.getString("index")) && empty(c.getString("phone"))
                    || "2".equals(p.getString("index")) && empty(c.getString("address"))) continue;
            list.add(0, c);
        }
        list.sort(Comparator.comparing(x -> !((JSONObject) x).getString("enterpriseName").equals(key)));
        JSONObject r = reply(OK, "", null);
        r.put("data", page(list, p, r, "pageTotal"));
        return r;
    }

    /** A new notice of the caller's company, in its park: only a company in a park may publish. */
    private JSONObject publish(JSONObject p, JSONObject me) {
        if (me == null) return StubServer.expired();
        JSONObject e = enterprise(me);
        if (e == null || !"1".equals(e.getString("parkStatus"))) return reply(3011, "您的企业还未入驻园区，不能发布供需信息", null);
        addRelease(p.clone().fluentPut("companyId", e.getString("sysId")).fluentPut("parkId", e.getString("parkId")));
        return reply(OK, "发布成功", null);
    }

    /** A new notice with the fields a publish sends (type 1 supply or 2 demand, title... companyId, memberId, parkId). */
    public JSONObject addRelease(JSONObject fields) {
        synchronized (server) {
            JSONObject r = server.record("pkid", "{}");
            r.remove("sysId");
            for (String k : RELEASE_FIELDS) r.put(k, str(fields, k));
            releases().add(0, r);
            return r;
        }
    }

    /** A notice as the lists read it: its type named 供应 (1) or 需求 (2). */
    private static JSONObject row(JSONObject r) {
        return r.clone().fluentPut("type", "1".equals(r.getString("type")) ? "供应" : "需求");
    }

    /** The requested page as data, the page count under "page" and "pageTotal". */
    private static JSONObject paged(JSONArray list, JSONObject p) {
        JSONObject answer = reply(OK, "", null);
        answer.put("data", page(list, p, answer, "page"));
        answer.put("pageTotal", answer.get("page"));
        return answer;
    }

    /**
     * The list form of ztd/myCollection/select (no pkId): what the user collected of one type, newest first, in the
     * shape its tab reads: agencies (1), policies (2) and notices (5) as data with the page count beside it, news (3)
     * and goods (4) as data.list with data.pageTotal.
     */
    JSONObject collections(JSONObject p) {
        JSONArray list = new JSONArray();
        for (Object o : server.collected(p)) {
            JSONObject x = collected(p.getString("type"), ((JSONObject) o).getString("pkId"));
            if (x != null) list.add(x);
        }
        if (!"3".equals(p.getString("type")) && !"4".equals(p.getString("type"))) return paged(list, p);
        JSONObject d = new JSONObject();
        d.put("list", page(list, p, d, "pageTotal"));
        return reply(OK, "", d);
    }

    /** The collected item of this type and id as its list shows it, or null when it is gone. */
    private JSONObject collected(String type, String id) {
        switch (type) {
            case "1":
                return find(server.seed.getJSONArray("agencies").toJavaList(JSONObject.class), "pkid", id);
            case "2": {
                JSONArray found = server.policies.list(new JSONObject().fluentPut("sysId", id));
                return found.isEmpty() ? null : found.getJSONObject(0);
            }
            case "3":
                return find(server.seed.getJSONArray("news").toJavaList(JSONObject.class), "pkid", id);
            case "4": {
                JSONObject g = find(goods(), "pkid", id);
                return g == null ? null : item(g);
            }
            default: {
                JSONObject r = find(releases(), "pkid", id);
                return r == null ? null : row(r);
            }
        }
    }
}
