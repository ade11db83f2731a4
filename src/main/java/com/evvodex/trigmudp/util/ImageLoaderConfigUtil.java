/*
 * Builds image display options with one placeholder for loading, empty and failed images, memory
 * and disk caching, and circular rounding.
 */
package com.evvodex.trigmudp.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 图片加载配置工具类
 */
public class ImageLoaderConfigUtil {

    /**
     * 加载中、加载失败和地址为空时显示defaultImageRes，图片按width切成圆形
     */
    public static DisplayImageOptions getDefaultDisplayImageOptions(Context context, int defaultImageRes, int width) {
        // A corner radius of width / 2 turns a square image into a circle; width 120 gives radius
        // 60, and integer division makes 121 give 60 as well.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImageRes)
                .showImageForEmptyUri(defaultImageRes)
                .showImageOnFail(defaultImageRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(width / 2))
                .build();
    }
}
