package com.dalmeto.ztd;

import ztdstub.StubServer;

/**
 * Starts one stand-in server (stubs/server) for the test JVM on a free port and points the app at
 * it through the settings' system properties. Call get() in @BeforeClass, before any app class loads.
 */
public final class StandInServer {
    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("ztd.base.url", server.url());
            System.setProperty("zyd.base.url", server.url());
            System.setProperty("common.url", server.url() + "ajax/app/");
            System.setProperty("img.url", server.url() + "upload/");
            System.setProperty("server.public.key", server.publicKey());
        }
        return server;
    }
}
