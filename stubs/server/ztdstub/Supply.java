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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in server area: goods and their categories, supply/demand notices, the enterprise services directory.
 * Categories ("supplyClassify") and source regions ("supplyAreas") come from seed.json; goods start from its
 * "goods" and change with what users publish, edit and delete; notices start from its "releases".
 */
public final class Supply implements Area {
    private static final String[] GOODS_FIELDS = {"title", "price", "maxPrice", "source", "address", "contacts", "tel",
            "content", "pic", "categoryId"};
    private final StubServer server;
    private List<JSONObject> goods;
    private List<JSONObject> releases;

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
                if (me == null) return reply(StubServer.BAD_TOKEN, "登录已失效，请重新登录", null);
                JSONObject g = find(goods(), "pkid", p.getString("supplyId"));
                if (g == null) return reply(3004, "商品不存在", null);
                goods().remove(g);
                return reply(OK, "删除成功", null);
            }
            case "ztd/inforeleaseList": {
                JSONArray list = new JSONArray();
                for (JSONObject r : releases()) {
                    if (matches(r.getString("type"), p.getString("type")) && contains(r.getString("title"), p.getString("keyword"))
                            && matches(r.getString("parkId"), p.getString("parkId")) && matches(r.getString("companyId"), p.getString("companyId"))
                            && matches(r.getString("memberId"), p.getString("memberId"))) {
                        list.add(r.clone().fluentPut("type", "1".equals(r.getString("type")) ? "供应" : "需求"));
                    }
                }
                JSONObject answer = reply(OK, "", null);
                answer.put("data", page(list, p, answer, "page"));
                answer.put("pageTotal", answer.get("page"));
                return answer;
            }
            case "ztd/inforeleaseDetail": {
                JSONObject r = find(releases(), "pkid", p.getString("pkid"));
                return r == null ? reply(3004, "信息不存在", null) : reply(OK, "", r);
            }
            case "ztd/collectionList": {
                // The goods (collection type 4) the member collected, newest collection first.
                JSONObject q = new JSONObject();
                q.put("userId", p.getString("memberId"));
                q.put("type", "4");
                JSONArray list = new JSONArray();
                for (Object o : server.collected(q)) {
                    JSONObject g = find(goods(), "pkid", ((JSONObject) o).getString("pkId"));
                    if (g != null) list.add(item(g));
                }
                JSONObject d = new JSONObject();
                d.put("list", page(list, p, d, "pageTotal"));
                return reply(OK, "", d);
            }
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
        if (me == null) return reply(StubServer.BAD_TOKEN, "登录已失效，请重新登录", null);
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
}
