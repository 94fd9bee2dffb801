package ztdstub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** Stand-in server area: park notices, activity/policy and important notices, questionnaires, project reports. */
public final class ParkNotices implements Area {
    private final StubServer server;

    ParkNotices(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        return null;
    }
}
