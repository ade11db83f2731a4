/*
 * Application subclass that, after the base setup, initializes the Frontia SDK with the
 * application context and turns custom fonts off, returning no font path.
 */
package com.evvodex.trigbsu;

import com.baidu.frontia.FrontiaApplication;
import com.evvodex.trigmudp.DeveloperApplication;

/**
 * 自定义的Application
 */
public class SAMSApplication extends DeveloperApplication {
    public static final String TAG = SAMSApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        FrontiaApplication.initFrontiaApplication(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

    @Override
    public boolean isUseCustomFont() {
        return false;
    }

    @Override
    public String getFontPath() {
        return null;
    }
}
