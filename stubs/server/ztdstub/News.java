package ztdstub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** Stand-in server area: the home dashboard and industry news. */
public final class News implements Area {
    /**
     * The message centre's rows (MsgActivity), and the row a message counts in by its parentType:
     * 1 account and 4 park notices in 系统通知, 2 meetings, 3 policies, 5 R&D commissions, 6 financing feedback,
     * 7 rectification notices (the last two only here, not in the time-grouped list).
     */
    private static final String[] TYPES = {"系统通知", "会议通知", "找融资反馈", "申报政策通知", "整改通知", "研发委托"};
    private static final int[] ROW = {0, 0, 1, 3, 0, 5, 2, 4};

    private final StubServer server;

    News(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        switch (path) {
            case "ztd/notice/mainList":
                return StubServer.empty(p.getString("page")) ? overview(p) : grouped(p);
            case "ztd/industryDetail": {
                JSONObject n = StubServer.find(server.seeded("news"), "pkid", p.getString("id"));
                if (n == null) return StubServer.reply(3004, "该资讯已被删除", null);
                JSONObject d = n.clone();
                d.put("type", StubServer.find(server.seeded("newsIndustries"), "pkid", n.getString("industryId")).getString("title"));
                return StubServer.reply(StubServer.OK, "", d);
            }
            case "ztd/industrySearch": {
                JSONArray list = new JSONArray();
                for (JSONObject industry : server.seeded("newsIndustries")) {
                    for (JSONObject n : server.seeded("news")) {
                        if (n.getString("industryId").equals(industry.getString("pkid"))
                                && StubServer.contains(n.getString("title"), p.getString("keyword"))) {
                            list.add(industry);
                            break;
                        }
                    }
                }
                return StubServer.reply(StubServer.OK, "", list);
            }
        }
        return null;
    }

    /** The user's messages, newest first. */
    private JSONArray messages(JSONObject p) {
        JSONArray list = new JSONArray();
        for (JSONObject n : server.notices) {
            if (n.getString("userId").equals(p.getString("userId"))) list.add(0, n);
        }
        return list;
    }

    /** One row a message type (MainMsgBean): the latest message's title and time, and the unread count. */
    private JSONObject overview(JSONObject p) {
        JSONArray rows = new JSONArray();
        for (String type : TYPES) {
            JSONObject row = new JSONObject();
            row.put("type", type);
            row.put("summary", "");
            row.put("time", "");
            row.put("unReadNum", 0);
            rows.add(row);
        }
        for (Object o : messages(p)) {
            JSONObject n = (JSONObject) o;
            JSONObject row = rows.getJSONObject(ROW[Math.min(n.getIntValue("parentType"), ROW.length - 1)]);
            if (row.getString("summary").isEmpty()) {
                row.put("summary", n.getString("title"));
                // MsgActivity adds the seconds to the R&D row's time.
                row.put("time", row.getString("type").equals("研发委托") ? n.getString("time").substring(0, 16) : n.getString("time"));
            }
            if (n.getIntValue("readStatus") == 0) row.put("unReadNum", row.getIntValue("unReadNum") + 1);
        }
        return StubServer.reply(StubServer.OK, "", rows);
    }

    /** A page of the user's messages (ZtdNewMsgBean), grouped by day; "page" is the page count. */
    private JSONObject grouped(JSONObject p) {
        JSONObject r = StubServer.reply(StubServer.OK, "", null);
        JSONArray days = new JSONArray();
        JSONArray list = messages(p);
        list.removeIf(n -> ((JSONObject) n).getIntValue("parentType") > 5);
        for (Object o : StubServer.page(list, p, r, "page")) {
            JSONObject n = (JSONObject) o;
            String day = n.getString("time").substring(0, 10);
            if (days.isEmpty() || !days.getJSONObject(days.size() - 1).getString("time").equals(day)) {
                JSONObject d = new JSONObject();
                d.put("time", day);
                d.put("list", new JSONArray());
                days.add(d);
            }
            days.getJSONObject(days.size() - 1).getJSONArray("list").add(n);
        }
        r.put("data", days);
        return r;
    }
}
