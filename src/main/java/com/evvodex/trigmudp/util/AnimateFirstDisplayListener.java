/*
 * Fades an image in over 500 ms the first time its URI finishes loading into an ImageView; later
 * displays of the same URI skip the animation because the set already holds it.
 */
package com.evvodex.trigmudp.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 图片第一次显示时淡入
 */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

    /**
     * Static and synchronized, so every listener instance shares one record and loader threads can
     * add to it concurrently.
     */
    private static final Set<String> DISPLAYED_IMAGES = Collections.synchronizedSet(new HashSet<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null && view instanceof ImageView && DISPLAYED_IMAGES.add(imageUri)) {
            FadeInBitmapDisplayer.animate(view, 500);
        }
    }
}
