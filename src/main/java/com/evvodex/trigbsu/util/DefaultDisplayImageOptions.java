/*
 * Builds a new set of image options on every call. The same placeholder is used while loading, for
 * an empty URI and on failure; images are cached in memory and on disk, decoded at power-of-two
 * reduced sizes, and shown with rounded corners.
 */
package com.evvodex.trigbsu.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.evvodex.trigbsu.R;

/**
 * 新闻列表图片的显示选项
 */
public class DefaultDisplayImageOptions {

	public static DisplayImageOptions getDefaultDisplayImageOptions(Context context) {
		// The corner radius is read in pixels from a dimension resource, so it follows the device
		// density. Power-of-two scaling decodes images at 1/2, 1/4 and so on of their full size.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.nobook)
				.showImageForEmptyUri(R.drawable.nobook)
				.showImageOnFail(R.drawable.nobook)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(new RoundedBitmapDisplayer(context.getResources().getDimensionPixelSize(R.dimen.icon_rounded)))
				.build();
	}
}
