package com.dalmeto.ztd;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Starts the app (README: mvn -q test -Dtest=AppRun): the launcher activity in Robolectric against the
 * stand-in server at -Dztd.base.url (its key is fetched from it), or an in-process one, and prints each
 * screen that opens with the texts it shows. -Dapp.seconds sets how long the app runs (default 8).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @BeforeClass
    public static void server() throws Exception {
        String url = System.getProperty("ztd.base.url");
        if (url == null) {
            StandInServer.get();
        } else if (System.getProperty("server.public.key") == null) {
            try (InputStream in = new URL(url + "stub/publicKey").openStream()) {
                System.setProperty("server.public.key", new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
            }
            for (String[] p : new String[][]{{"zyd.base.url", ""}, {"common.url", "ajax/app/"}, {"img.url", "upload/"}}) {
                System.setProperty(p[0], System.getProperty(p[0], url + p[1]));
            }
        }
    }

    @Test
    public void run() throws InterruptedException {
        AppHost host = AppHost.launch();
        Activity shown = null;
        List<String> texts = null;
        for (int second = 0; second <= Integer.getInteger("app.seconds", 8); second++) {
            Thread.sleep(300); // real time for the server's answers, which come on other threads
            host.idle(1000);
            if (host.current() != shown || !host.texts().equals(texts)) {
                shown = host.current();
                texts = host.texts();
                System.out.println("[" + second + " s] " + (shown == null ? "(no screen)" : shown.getClass().getName()));
                System.out.println("    " + String.join(" | ", texts));
            }
        }
    }
}
