package ztdstub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** Stand-in server area: the user's profile, personnel and contacts, parks and park applications, invitations sent. */
public final class Users implements Area {
    private final StubServer server;

    Users(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        return null;
    }
}
