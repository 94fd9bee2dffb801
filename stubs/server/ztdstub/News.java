package ztdstub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** Stand-in server area: the home dashboard and industry news. */
public final class News implements Area {
    private final StubServer server;

    News(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        return null;
    }
}
