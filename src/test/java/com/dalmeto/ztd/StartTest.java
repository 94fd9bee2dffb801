/*
 * Launches the app from its splash screen through a test host to check the privacy consent, the
 * update check against the version the server reports, and the welcome guide. agree() taps the
 * consent button and confirms that the "IS_FRIST" flag was stored as false, and scheduled() checks
 * whether the splash's delay handler holds message 10. After every test the server's version goes
 * back to "1.0.0" and unforced, so a newer or forced version does not reach the next test.
 */
package com.dalmeto.ztd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalmeto.ztd.ui.activity.SplashActivity;
import com.dalmeto.ztd.ui.activity.WelcomeActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.ProtocolActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.text.SharedPrefs;

/** Privacy consent, the update check through NetUtils to the stand-in, the welcome guide. */
public class StartTest extends AppTest {
    @After
    public void reset() {
        server.setAppVersion("1.0.0", false);
    }

    /** Agrees to the policy; waits for the version answer, which schedules the next screen. */
    private static AppHost agree() {
        AppHost host = AppHost.launch().click(R.id.rb_right);
        // The default passed is true, so reading false shows that the consent was stored.
        assertFalse(SharedPrefs.getInstance(host.app).getBoolean("IS_FRIST", true));
        return host;
    }

    private static boolean scheduled(AppHost host) {
        // A pending message 10 means the delay to the next screen has started.
        return ((SplashActivity) host.current()).delayHandler.hasMessages(10);
    }

    @Test
    public void equalVersionMovesOnAfterTheDelayToTheGuide() {
        AppHost host = agree();
        host.await(() -> scheduled(host));
        // After 2900 ms the splash is still showing, and 100 ms later the guide is, so the delay
        // ends between 2900 and 3000 ms after it was scheduled.
        assertTrue(host.idle(2900).current() instanceof SplashActivity);
        assertTrue(host.idle(100).current() instanceof WelcomeActivity);
    }

    @Test
    public void newerVersionShowsTheUpdateDialogWhichMayBeSkipped() {
        server.setAppVersion("9.9.9", false);
        AppHost host = agree();
        host.await(() -> host.texts().contains("立即更新"));
        assertTrue(host.texts().contains("检测出最新版本为\nv9.9.9\n是否进行更新？"));
        // Cancelling closes the dialog, and the same 3000 ms wait then reaches the guide.
        host.click(R.id.btn_update_cancel).idle(3000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(host.current() instanceof WelcomeActivity);
    }

    @Test
    public void forcedUpdateCannotBeSkipped() {
        server.setAppVersion("9.9.9", true);
        AppHost host = agree();
        host.await(() -> host.texts().contains("立即更新"));
        assertEquals(View.GONE, host.view(R.id.btn_update_cancel).getVisibility());
        // Back on the forced dialog is ignored: 5000 ms later it still shows and the splash stays.
        ShadowDialog.getLatestDialog().onBackPressed();
        host.idle(5000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(host.current() instanceof SplashActivity);
    }

    /** Back does nothing; declining closes the app without storing the choice, so the next launch asks again. */
    @Test
    public void decliningClosesTheAppAndAsksAgainNextLaunch() {
        AppHost host = AppHost.launch().back();
        assertTrue(host.current() instanceof SplashActivity);
        host.click(R.id.rb_left);
        // A null current activity means the app has closed.
        assertNull(host.current());
        // Reading the default true shows that nothing was stored.
        assertTrue(SharedPrefs.getInstance(host.app).getBoolean("IS_FRIST", true));
        assertTrue(AppHost.launch().texts().contains("同意"));
    }

    @Test
    public void policyLinksOpenTheAgreements() {
        AppHost host = AppHost.launch().clickLink("《用户协议》");
        assertTrue(host.current() instanceof ProtocolActivity);
        // The type extra is "1" for the user agreement and "2" for the privacy policy.
        assertEquals("1", host.current().getIntent().getStringExtra("type"));
        assertEquals("2", host.back().clickLink("《隐私政策》").current().getIntent().getStringExtra("type"));
    }

    /** Row 3: three pages; Back leaves without marking the guide seen; only the last image opens main. */
    @Test
    public void welcomeGuideOpensMainFromItsLastPage() {
        AppHost host = agree();
        host.await(() -> scheduled(host)).idle(3000);
        ViewPager pager = host.view(R.id.vp_id);
        assertEquals(3, pager.getAdapter().getCount());
        ((android.view.ViewGroup) host.view(R.id.ll_container_id)).getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        host.click(R.id.iv_id);
        assertTrue(SharedPrefs.getInstance(host.app).getBoolean("isOneCome", false));
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void backOnTheGuideLeavesItUnseen() {
        AppHost host = agree();
        // Back on the guide closes the app.
        host.await(() -> scheduled(host)).idle(3000).back();
        assertNull(host.current());
        assertFalse(SharedPrefs.getInstance(host.app).getBoolean("isOneCome", false));
    }
}
