package com.evvodex.trigbsu.util;

import com.evvodex.trigmudp.util.AnimateFirstDisplayListener;

/**
 * 本应用的图片首次显示监听：淡入显示
 */
public class DefaultAnimateFirstDisplayListener extends AnimateFirstDisplayListener {
}
