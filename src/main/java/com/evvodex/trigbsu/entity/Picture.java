/*
 * Pairs a grid cell's title with an image resource id. Both are fixed by the constructor, since
 * there are no setters.
 */
package com.evvodex.trigbsu.entity;

/**
 * 校园生活九宫格的一格：标题与图片资源ID
 */
public class Picture {

	private String title;
	private int imageId;

	public Picture(String title, int imageId) {
		this.title = title;
		this.imageId = imageId;
	}

	public String getTitle() {
		return title;
	}

	public int getImageId() {
		return imageId;
	}
}
