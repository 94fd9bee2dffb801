package ztdstub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** Stand-in server area: the policy hall: policies, their filters, counts and details, pushed bundles and tags. */
public final class Policies implements Area {
    private final StubServer server;

    Policies(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        return null;
    }
}
