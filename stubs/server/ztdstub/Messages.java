package ztdstub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** Stand-in server area: the message centre: messages per user by type, read state, invitations answered. */
public final class Messages implements Area {
    private final StubServer server;

    Messages(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        return null;
    }
}
