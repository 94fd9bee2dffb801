package ztdstub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** One area of the stand-in server's endpoints; StubServer asks each in turn after its common paths. */
interface Area {
    /**
     * The answer to path, or null when the path is not this area's. p holds the request's params,
     * me the caller's account (null without a token the server gave out), uploads the URLs of the
     * files the request carried (already stored and served under upload/).
     */
    JSONObject answer(String path, JSONObject p, JSONObject me, List<String> uploads);
}
