/*
 * Process-wide singleton that keeps activities in the order they were added and finishes them in
 * bulk. Activities enter through addActivity and leave through removeActivity. clear and
 * clearToTop take entries from the end of the list, removing each one before finishing it.
 * Separately, a weak reference holds the activity last passed to setCurrentActivity without
 * keeping it alive.
 */
package com.dalmeto.lib.framework.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * app activity管理类
 */
public class BaseActManager {
    private static final String TAG = "BaseActManager";

    private static BaseActManager instance;

    private WeakReference<Activity> sCurrentActivityWeakRef;
    private static final List<Activity> mActivities = new LinkedList<Activity>();

    private BaseActManager() {
        super();
    }

    public synchronized static BaseActManager getInstance() {
        if (instance == null) {
            instance = new BaseActManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * 结束所有的activity
     */
    public synchronized void clear() {
        // The index is recomputed from the current size on each pass, so it always points at the
        // last entry: with A, B, C it finishes C, then B, then A, and stops when the list is
        // empty.
        for (int i = mActivities.size() - 1; i > -1; i = mActivities.size() - 1) {
            Activity activity = mActivities.get(i);
            removeActivity(activity);
            activity.finish();
        }
    }

    /**
     * 结束当前te之上的所有activity
     */
    public synchronized void clearToTop() {
        // Starts at the second-to-last entry and recomputes size minus two after each removal, so
        // every entry except the last is finished: with A, B, C it finishes B, then A, and leaves
        // C.
        for (int i = mActivities.size() - 2; i > -1; i = mActivities.size() - 1 - 1) {
            Activity activity = mActivities.get(i);
            removeActivity(activity);
            activity.finish();
        }
    }

    /**
     * @return 当前设置的Activity
     */
    public Activity getCurrentActivity() {
        if (sCurrentActivityWeakRef != null) {
            return sCurrentActivityWeakRef.get();
        }
        return null;
    }

    /**
     * @return mActivities 最后一个Activity
     */
    public synchronized Activity getForwardActivity() {
        Activity activity = null;
        if (size() > 0) {
            activity = mActivities.get(size() - 1);
        }

        return activity;
    }

    /**
     * 查询activity 有没有显示
     */
    public boolean isExistActivity(Context context, Class<?> cls) {
        boolean flag = false;
        // 从context上获取包管理者对象，查找应用的信息

        Intent baseIntent = new Intent(context, cls);

        // A null result means no installed activity matches cls, and the method returns false
        // without querying tasks.
        ComponentName cmpname = baseIntent.resolveActivity(context.getPackageManager());

        if (cmpname != null) { // 说明系统中存在这个activity

            // 获取activity管理者对象，可以获取当前系统正在运行
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            // 获取最近开启的任务栈集合，指定数量，任务栈，Activity-->task

            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(20);

            // 遍历集合，获取对应的任务栈，获取包名和类名都是我们的查找的，说明是正在运行的，否则反之
            for (ActivityManager.RunningTaskInfo taskInfo : taskList) {
                // Compares only each task's base activity, among at most 20 running tasks, so an
                // activity higher in a task's stack is not found.
                if (taskInfo.baseActivity.equals(cmpname)) {
                    flag = true;
                    break;
                }

            }

        }
        return flag;
    }

    public synchronized void removeActivity(Activity activity) {
        if (mActivities.contains(activity))
            mActivities.remove(activity);
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<Activity>(activity);
    }

    /**
     * @return mActivities 集合的大小
     */
    public int size() {
        return mActivities.size();
    }

}
