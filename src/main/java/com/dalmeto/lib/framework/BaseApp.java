/*
 * Application subclass that, on creation, installs a Logger adapter and stores the application
 * context in a static field, so code without a Context can reach it through getContext(). The
 * adapter uses a pretty format with thread info off, zero method lines and the tag "dwell".
 */
package com.dalmeto.lib.framework;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class BaseApp extends Application {
    /**
     * Set in onCreate; until then getContext() returns null.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    private void initLogger() {
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false) //是否显示线程信息
                .methodCount(0) //显示的方法行数
                .methodOffset(7) //方法偏移量
                .tag("dwell") //全局标记/tag
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returning false for every priority and tag means this adapter prints nothing, so
                // Logger calls produce no output.
                return false;
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initLogger();
        context = getApplicationContext();
    }

    private void setResourse() {
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {//7.1
            createConfigurationContext(configuration).getResources();
        } else {
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
    }

    private void initUM() {
    }
}
