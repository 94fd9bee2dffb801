package com.dalmeto.ztd;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ztdstub.StubServer;

/**
 * What the tests of the app share: the stand-in server, started before any app class loads, and runs
 * that end quietly (the answers still on their way are handled before the next test starts).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static StubServer server;

    @BeforeClass
    public static void server() {
        server = StandInServer.get();
    }

    @After
    public void settle() {
        AppHost.settle();
    }
}
