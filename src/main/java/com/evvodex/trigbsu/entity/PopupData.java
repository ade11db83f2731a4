/*
 * Pairs two resource ids, an icon and a title string, both fixed by the constructor. The title is
 * an id to resolve, not text.
 */
package com.evvodex.trigbsu.entity;

/**
 * 新闻详情弹出菜单的一项：图标与文字（都是资源ID）
 */
public class PopupData {

	private int imageRes;
	private int title;

	public PopupData(int imageRes, int title) {
		this.imageRes = imageRes;
		this.title = title;
	}

	public int getImageRes() {
		return imageRes;
	}

	public int getTitle() {
		return title;
	}
}
