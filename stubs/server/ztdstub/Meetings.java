package ztdstub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** Stand-in server area: meetings, attendees and QR check-in; industry intelligence, dynamics and reports. */
public final class Meetings implements Area {
    private final StubServer server;

    Meetings(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads) {
        return null;
    }
}
