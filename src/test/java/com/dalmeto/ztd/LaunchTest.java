package com.dalmeto.ztd;

import static org.junit.Assert.assertTrue;

import com.dalmeto.ztd.ui.activity.SplashActivity;

import org.junit.Test;

/** The launcher of the manifest starts through the manifest's Application and shows its first screen. */
public class LaunchTest extends AppTest {
    @Test
    public void launcherShowsPrivacyConsentOnFirstRun() {
        AppHost host = AppHost.launch();
        assertTrue(host.app instanceof EnterpriseApp);
        assertTrue(host.current() instanceof SplashActivity);
        assertTrue(host.texts().contains("同意"));
        assertTrue(host.texts().contains("不同意"));
    }
}
