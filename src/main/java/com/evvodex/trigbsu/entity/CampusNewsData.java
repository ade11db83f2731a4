/*
 * Holds one campus news item, with its type, title, image address, summary, link, time, publisher,
 * body, top and hot flags and hit count, and serves the image address and title through
 * INewsPictureData. String fields start as "" and hitCount as 0, so a freshly built object returns
 * empty values rather than null.
 */
package com.evvodex.trigbsu.entity;

import com.evvodex.trigmudp.entity.INewsPictureData;

public class CampusNewsData implements INewsPictureData
{
	private static final long serialVersionUID = -2692019996927563495L;
	private String newsType = "";
	private String pubTitle = "";
	private String imegeUrl = "";
	private String pubIntroduce = "";
	private String pubContentUrl = "";
	private String pubTime = "";
	private String pubPerson = "";
	private String pubContent = "";
	/**
	 * isTop and isHot are strings, not booleans, so callers decide which text counts as set.
	 */
	private String isTop = "";
	private String isHot = "";
	/**
	 * The only numeric field; CollectionData keeps its hit count as a string, so moving a count
	 * between the two needs a conversion.
	 */
	private int hitCount = 0;
	private String conId = "";
	
	public String getConId()
	{
		return conId;
	}
	
	public void setConId(String conId)
	{
		this.conId = conId;
	}
	
	/// 获取新闻类别
	public String getNewsType()
	{
		return newsType;
	}
	
	/// 设置新闻类别
	public void setNewsType(String value)
	{
		newsType = value;
	}
	
	/// 获取新闻标题
	public String getPubTitle()
	{
		return pubTitle;
	}
	
	/// 设置新闻标题
	public void setPubTitle(String value)
	{
		pubTitle = value;
	}
	
	/// 获取新闻图片
	public String getImegeUrl()
	{
		return imegeUrl;
	}
	
	/// 设置新闻图片
	public void setImegeUrl(String value)
	{
		imegeUrl = value;
	}
	
	/// 获取新闻简介
	public String getPubIntroduce()
	{
		return pubIntroduce;
	}
	
	/// 设置新闻简介
	public void setPubIntroduce(String value)
	{
		pubIntroduce = value;
	}
	
	/// 获取新闻网址
	public String getPubContentUrl()
	{
		return pubContentUrl;
	}
	
	/// 设置新闻网址
	public void setPubContentUrl(String value)
	{
		pubContentUrl = value;
	}
	
	/// 获取新闻发布时间
	public String getPubTime()
	{
		return pubTime;
	}
	
	/// 设置新闻发布时间
	public void setPubTime(String value)
	{
		pubTime = value;
	}
	
	/// 获取新闻发布人
	public String getPubPerson()
	{
		return pubPerson;
	}
	
	/// 设置新闻发布人
	public void setPubPerson(String value)
	{
		pubPerson = value;
	}
	
	/// 获取新闻内容
	public String getPubContent()
	{
		return pubContent;
	}
	
	/// 设置新闻内容
	public void setPubContent(String value)
	{
		pubContent = value;
	}
	
	/// 获取是否为置顶消息
	public String getIsTop()
	{
		return isTop;
	}
	
	/// 设置是否为置顶消息
	public void setIsTop(String value)
	{
		isTop = value;
	}
	
	/// 获取是否为热点消息
	public String getIsHot()
	{
		return isHot;
	}
	
	public void setIsHot(String value)
	{
		isHot = value;
	}
	
	/// 获取点击次数
	public int getHitCount()
	{
		return hitCount;
	}
	
	/// 设置点击次数
	public void setHitCount(int value)
	{
		hitCount = value;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Returns the imegeUrl field as the picture URL; it is "" until setImegeUrl runs.
	 */
	@Override
	public String getPictureUrl() {
		return imegeUrl;
	}

	/**
	 * Uses pubTitle as the interface's title.
	 */
	@Override
	public String getNewsTitle() {
		return pubTitle;
	}
}
