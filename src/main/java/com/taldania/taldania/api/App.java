package com.taldania.taldania.api;

import android.app.Activity;
import android.app.Application;

import com.taldania.taldania.bean.SysMapBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局实例、已打开的页面和区域字典。
 */
public class App extends Application {
    private static App instance;
    private static final List<Activity> activities = new ArrayList<>();
    public static List<SysMapBean.DataBean> mapList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有已登记的页面
     */
    public static void finishActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
