package com.dalmeto.ztd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's host in Robolectric, as a device would be: it starts the launcher activity of the manifest,
 * then every activity and service the app starts, and lets the paused main looper run.
 */
public final class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();

    /** Starts the launcher activity that the manifest names. */
    public static AppHost launch() {
        AppHost host = new AppHost();
        Intent launch = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        host.start(launch);
        return host;
    }

    public AppHost start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        follow();
        return this;
    }

    /** Starts what the app asked for: activities, then services; drops finished activities. */
    public void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
        }
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
                services.add(Robolectric.buildService(cls, next).create().startCommand(0, services.size() + 1).get());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        stack.removeIf(c -> c.get().isFinishing() || c.get().isDestroyed());
    }

    /** Lets virtual time pass on the main looper. */
    public AppHost idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        follow();
        return this;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public AppHost await(BooleanSupplier condition) {
        // Robolectric's clock stands still while the main looper is idle, so the limit counts rounds.
        for (int round = 0; !condition.getAsBoolean(); round++) {
            if (round == 500) {
                throw new AssertionError("timed out on " + current().getClass().getSimpleName() + ": " + texts());
            }
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public <T extends View> T view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return current().findViewById(id);
    }

    public AppHost click(int id) {
        view(id).performClick();
        return idle(0);
    }

    /** The texts of the shown dialogs and of the current screen, in view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        if (current() != null) {
            collect(current().getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
