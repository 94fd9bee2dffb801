package com.dalmeto.ztd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import aop.ClickRecord;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The app's host in Robolectric, as a device would be: it starts the launcher activity of the manifest,
 * then every activity and service the app starts, runs their lifecycles (pause the one left, destroy
 * a finished one, resume the one below, hand back results) and lets the paused main looper run.
 */
public final class AppHost {
    /** The device's ANDROID_ID (a device always has one; Robolectric's is unset). */
    public static final String DEVICE_ID = "9774d56d682e549c";
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    private final List<ServiceController<? extends Service>> serviceControllers = new ArrayList<>();
    private int starts;
    /** Screens of other apps the app asked for (settings, dialer, browser, camera, crop): recorded, not opened. */
    public final List<Intent> outside = new ArrayList<>();
    /** Other apps that answer a request for a result (camera, crop, scanner): action -> the result they hand back (null: cancelled). */
    public final Map<String, Function<Intent, Intent>> apps = new HashMap<>();

    /** Starts the launcher activity that the manifest names. */
    public static AppHost launch() {
        AppHost host = new AppHost();
        // A new process: the click debounce remembers no tap of an earlier run (tests share the class loader),
        // and no screen of an earlier run is subscribed to the EventBus.
        ClickRecord.setLastMethod(ClickRecord.aspectOf(), null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Settings.Secure.putString(host.app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        return host;
    }

    /** Starts an activity as the system would for this intent (e.g. a notification's). */
    public AppHost start(Intent intent) {
        open(intent, -1);
        follow();
        return this;
    }

    private void open(Intent intent, int requestCode) {
        report();
        Activity top = current();
        if (top != null) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Does what the app asked for: starts activities and services, closes finished activities. */
    public void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                    outside.add(next);
                    answer(next);
                    continue;
                }
                int code = -1;
                Activity top = current();
                if (top != null) {
                    ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
                    if (forResult != null && forResult.intent.filterEquals(next)) {
                        code = forResult.requestCode;
                    }
                }
                open(next, code);
                changed = true;
            }
            // A started service is created once and gets each later start; stopService destroys it.
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                ServiceController<? extends Service> c = running(next);
                if (c == null) {
                    try {
                        c = Robolectric.buildService(Class.forName(next.getComponent().getClassName()).asSubclass(Service.class), next).create();
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                    serviceControllers.add(c);
                    services.add(c.get());
                }
                c.withIntent(next).startCommand(0, ++starts);
                changed = true;
            }
            while ((next = shadowOf(app).getNextStoppedService()) != null) {
                ServiceController<? extends Service> c = running(next);
                if (c != null) {
                    serviceControllers.remove(c.destroy());
                    services.remove(c.get());
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() && !activity.isDestroyed()) {
                    boolean top = i == stack.size() - 1;
                    if (top) {
                        stack.get(i).pause().stop();
                    }
                    stack.get(i).destroy();
                    stack.remove(i);
                    int code = requestCodes.remove(i);
                    if (top && i > 0) {
                        if (code >= 0) {
                            ShadowActivity finished = shadowOf(activity);
                            shadowOf(stack.get(i - 1).get()).receiveResult(activity.getIntent(), finished.getResultCode(), finished.getResultIntent());
                        }
                        if (!stack.get(i - 1).get().isFinishing()) {
                            stack.get(i - 1).restart().resume();
                        }
                    }
                    changed = true;
                }
            }
        }
        report();
    }

    /**
     * Installs another app on the device: the package manager finds it for this action (and data type, if not
     * null), and it answers a request for a result as apps does.
     */
    public AppHost install(String action, String type, Function<Intent, Intent> answer) {
        ComponentName other = new ComponentName("device." + action.toLowerCase().replaceAll("[^a-z]", ""), "App");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            if (type != null) {
                filter.addDataType(type);
            }
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        apps.put(action, answer);
        return this;
    }

    /** Hands the current screen what another app answers to a request for a result, as its activity would on return. */
    private void answer(Intent request) {
        Function<Intent, Intent> other = apps.get(request.getAction());
        Activity top = current();
        ShadowActivity.IntentForResult forResult = other == null || top == null ? null : shadowOf(top).getNextStartedActivityForResult();
        if (forResult != null && forResult.intent.filterEquals(request)) {
            Intent data = other.apply(request);
            shadowOf(top).receiveResult(request, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        }
    }

    /** Tells the ActivityManager what runs, as a device's does: the task's base activity and the started services. */
    private void report() {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (!stack.isEmpty()) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = stack.get(0).get().getComponentName();
            task.topActivity = current().getComponentName();
            tasks.add(task);
        }
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (Service s : services) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, s.getClass());
            running.add(info);
        }
        ActivityManager am = app.getSystemService(ActivityManager.class);
        shadowOf(am).setTasks(tasks);
        shadowOf(am).setServices(running);
    }

    private ServiceController<? extends Service> running(Intent intent) {
        for (ServiceController<? extends Service> c : serviceControllers) {
            if (c.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                return c;
            }
        }
        return null;
    }

    /** Lets virtual time pass on the main looper. */
    public AppHost idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        follow();
        return this;
    }

    /**
     * Waits until the answers still on their way have arrived and been handled (the stand-in has answered
     * nothing for a while). At a test's end, so that none reaches the next test (tests share the app's
     * statics and main looper).
     */
    public static void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (!StandInServer.get().quietFor(200));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public AppHost await(BooleanSupplier condition) {
        // Robolectric's clock stands still while the main looper is idle, so the limit counts rounds.
        for (int round = 0; !condition.getAsBoolean(); round++) {
            if (round == 1500) {
                throw new AssertionError("timed out on " + (current() == null ? "no screen" : current().getClass().getSimpleName()) + ": " + texts());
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

    /** Lets the clock move a frame (16 ms) at a time until the condition holds: for screens that lay out again after every layout (with ShadowChoreographer paused). */
    public AppHost inFrames(BooleanSupplier condition) {
        for (int frame = 0; !condition.getAsBoolean(); frame++) {
            if (frame == 500) {
                throw new AssertionError("timed out: " + texts());
            }
            idle(16);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** Turns the device: the current screen is made again from its saved state, as after a rotation or a process restore. */
    public AppHost rotate() {
        stack.get(stack.size() - 1).recreate();
        return idle(0);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Presses Back on the current screen. */
    public AppHost back() {
        current().onBackPressed();
        return idle(0);
    }

    /** Presses the device's Back key: down and up through the screen (onKeyDown, onKeyUp, then onBackPressed). */
    public AppHost backKey() {
        Activity screen = current();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return idle(0);
    }

    /** A view of the shown dialogs (the latest first), else of the latest shown popup window, else of the current screen. */
    public <T extends View> T view(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i).findViewById(id);
            }
        }
        View popup = popup();
        if (popup != null && popup.findViewById(id) != null) {
            return popup.findViewById(id);
        }
        return current().findViewById(id);
    }

    /** The content of the latest popup window, while it shows. */
    public View popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    public AppHost click(int id) {
        view(id).performClick();
        return idle(0);
    }

    public AppHost type(int id, String text) {
        ((TextView) view(id)).setText(text);
        return idle(0);
    }

    /** Clicks the shown view with this text (the latest dialog's first), or its nearest parent that takes clicks, or its list item. */
    public AppHost clickText(String text) {
        View v = shown(x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                return idle(0);
            }
            v = (View) v.getParent();
        }
        v.performClick();
        return idle(0);
    }

    /** Clicks the view with this text inside root (e.g. a PopupWindow's content), or its nearest parent that takes clicks. */
    public AppHost clickText(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()), found);
        View v = found.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return idle(0);
    }

    /** Taps the link (ClickableSpan) on this text in a shown TextView, as LinkMovementMethod would. */
    public AppHost clickLink(String link) {
        TextView v = shown(x -> x instanceof TextView && ((TextView) x).getText() instanceof Spanned
                && ((TextView) x).getText().toString().contains(link));
        int at = v.getText().toString().indexOf(link);
        ((Spanned) v.getText()).getSpans(at, at + link.length(), ClickableSpan.class)[0].onClick(v);
        return idle(0);
    }

    /** The last shown view that matches: the latest dialog's or popup window's, else the current screen's. */
    @SuppressWarnings("unchecked")
    private <T extends View> T shown(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        find(current().getWindow().getDecorView(), match, found);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                find(dialog.getWindow().getDecorView(), match, found);
            }
        }
        if (popup() != null) {
            find(popup(), match, found);
        }
        return (T) found.get(found.size() - 1);
    }

    private static void find(View v, Predicate<View> match, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(v)) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            find(((ViewGroup) v).getChildAt(i), match, out);
        }
    }

    /** The texts shown in one view (e.g. a tab's fragment), in view order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The texts of the shown dialogs, the latest shown popup window and the current screen, in view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        if (popup() != null) {
            collect(popup(), out);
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

    /** Ends the run as the system would: destroys what is still open. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isDestroyed()) {
                if (i == stack.size() - 1) {
                    stack.get(i).pause().stop();
                }
                stack.get(i).destroy();
            }
        }
        stack.clear();
        for (ServiceController<? extends Service> c : serviceControllers) {
            c.destroy();
        }
        serviceControllers.clear();
        services.clear();
    }
}
