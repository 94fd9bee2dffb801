package ztdstub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** Stand-in server area: R&D commissions and project applications, their history, details and research teams. */
public final class Entrust implements Area {
    private final StubServer server;

    Entrust(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        return null;
    }
}
