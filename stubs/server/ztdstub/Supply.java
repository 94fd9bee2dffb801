package ztdstub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** Stand-in server area: goods and their categories, supply/demand notices, the enterprise services directory. */
public final class Supply implements Area {
    private final StubServer server;

    Supply(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        return null;
    }
}
