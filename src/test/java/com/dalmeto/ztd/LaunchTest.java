package com.dalmeto.ztd;

import static org.junit.Assert.assertTrue;

import com.dalmeto.ztd.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher of the manifest starts through the manifest's Application and shows its first screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @BeforeClass
    public static void server() {
        StandInServer.get();
    }

    @After
    public void settle() {
        AppHost.settle();
    }

    @Test
    public void launcherShowsPrivacyConsentOnFirstRun() {
        AppHost host = AppHost.launch();
        assertTrue(host.app instanceof EnterpriseApp);
        assertTrue(host.current() instanceof SplashActivity);
        assertTrue(host.texts().contains("同意"));
        assertTrue(host.texts().contains("不同意"));
    }
}
