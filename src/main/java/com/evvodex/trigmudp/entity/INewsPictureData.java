/*
 * One picture-news item: the image URL and the title NewsPicturePagerAdapter puts on its page.
 */
package com.evvodex.trigmudp.entity;

import java.io.Serializable;

/**
 * 图片新闻头部的一项数据
 */
public interface INewsPictureData extends Serializable {
    String getPictureUrl();

    String getNewsTitle();
}
