/*
 * Base Application that stores itself in a static field when the process starts and initialises
 * the shared image loader with default settings. Subclasses must say whether a custom font is used
 * and where it is found in assets.
 */
package com.evvodex.trigmudp;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Application基类：保存唯一实例，并初始化图片加载器
 */
public abstract class DeveloperApplication extends Application {

    private static DeveloperApplication instance;

    public static DeveloperApplication getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other startup work, so code run later in onCreate can already reach the
        // instance.
        instance = this;
        // ImageLoader is a process-wide singleton and must be initialised before the first displayImage call.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * 是否使用自定义字体
     */
    public abstract boolean isUseCustomFont();

    /**
     * 自定义字体在assets中的路径
     */
    public abstract String getFontPath();
}
