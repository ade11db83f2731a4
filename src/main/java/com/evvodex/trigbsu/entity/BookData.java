/*
 * Carries one library book's catalogue and circulation details, all as strings, and exposes two of
 * them through INewsPictureData: the cover address as the picture URL and the book name as the
 * title. Unlike the other entities here, no field has an initializer, so every getter returns null
 * until its setter is called. Values that look numeric, such as quantities, counts, ratio and
 * price, are stored as text, so any arithmetic needs the caller to parse them first.
 */
package com.evvodex.trigbsu.entity;

import com.evvodex.trigmudp.entity.INewsPictureData;

//图书资料实体
public class BookData implements INewsPictureData{
	private static final long serialVersionUID = -6205761554851242431L;
	//借阅数
	private String lbiBorrowQuantity;
	//图书条形码
	private String lbiBookNo;
	//图书名称
	private String lbiBookName;
	//图片网址
	private String lbiBookUrl;
	//库存数量
	private String lbiStoreQuantity;
	//入库时间
	private String lbiStoreTime;
	//出版时间
	private String lbiPublishTime;
	//出版社
	private String lbiBookPublish;
	//图书ID
	private String lbiId;
	//图书分类号
	private String lbiClassifyNo;
	//作者
	private String lbiBookAuthor;
	//评论次数
	private String lbiCommentTimes;
	//图书字数
	private String lbiBookWords;
	//借阅次数
	private String lbiBorrowTimes;
	//借阅比
	private String lbiBorrowRatio;
	//收藏次数
	private String lbiCollectTimes;
	//综合评价
	private String lbiOverallEvaluation;
	//总次数
	private String lbiTotalTimes;
	/**
	 * Neither interface method reads this field; it is stored and returned exactly as set.
	 */
	private String data;

	/**
	 * The ISBN, call number and has-borrow-quantity accessors come before their fields, which are
	 * declared further down; Java allows members to refer to fields declared later in the class
	 * body.
	 */
	public String getLbiIsbn() {
		return lbiIsbn;
	}


	public String getLbiCallNumber() {
		return lbiCallNumber;
	}


	public void setLbiCallNumber(String lbiCallNumber) {
		this.lbiCallNumber = lbiCallNumber;
	}


	public String getLbiHasBorrowQuantity() {
		return lbiHasBorrowQuantity;
	}

	public void setLbiHasBorrowQuantity(String lbiHasBorrowQuantity) {
		this.lbiHasBorrowQuantity = lbiHasBorrowQuantity;
	}

	public void setLbiIsbn(String lbiIsbn) {
		this.lbiIsbn = lbiIsbn;
	}

	/**
	 * These five fields are declared after the accessors that use them, and like the rest they
	 * start as null.
	 */
	private String lbiCallNumber;
	private String lbiHasBorrowQuantity;
	private String lbiIsbn;
	/**
	 * Price is a string, so its format, such as a decimal point or currency sign, is whatever the
	 * setter was given.
	 */
	private String lbiBookPrice;
	private String lbiBookIntroduction;
	
	


	public String getLbiBookPrice() {
		return lbiBookPrice;
	}

	public void setLbiBookPrice(String lbiBookPrice) {
		this.lbiBookPrice = lbiBookPrice;
	}

	public String getLbiBookIntroduction() {
		return lbiBookIntroduction;
	}

	public void setLbiBookIntroduction(String lbiBookIntroduction) {
		this.lbiBookIntroduction = lbiBookIntroduction;
	}

	public String getData() {
		return data;
	}



	public void setData(String data) {
		this.data = data;
	}



	/**
	 * lbiBorrowQuantity is separate from lbiBorrowTimes and lbiHasBorrowQuantity; each has its own
	 * setter and none is derived from another.
	 */
	public String getLbiBorrowQuantity() {
		return lbiBorrowQuantity;
	}



	public void setLbiBorrowQuantity(String lbiBorrowQuantity) {
		this.lbiBorrowQuantity = lbiBorrowQuantity;
	}



	public String getLbiBookNo() {
		return lbiBookNo;
	}



	public void setLbiBookNo(String lbiBookNo) {
		this.lbiBookNo = lbiBookNo;
	}



	public String getLbiBookName() {
		return lbiBookName;
	}



	public void setLbiBookName(String lbiBookName) {
		this.lbiBookName = lbiBookName;
	}



	public String getLbiBookUrl() {
		return lbiBookUrl;
	}



	public void setLbiBookUrl(String lbiBookUrl) {
		this.lbiBookUrl = lbiBookUrl;
	}



	public String getLbiStoreQuantity() {
		return lbiStoreQuantity;
	}



	public void setLbiStoreQuantity(String lbiStoreQuantity) {
		this.lbiStoreQuantity = lbiStoreQuantity;
	}



	public String getLbiStoreTime() {
		return lbiStoreTime;
	}



	public void setLbiStoreTime(String lbiStoreTime) {
		this.lbiStoreTime = lbiStoreTime;
	}



	public String getLbiPublishTime() {
		return lbiPublishTime;
	}



	public void setLbiPublishTime(String lbiPublishTime) {
		this.lbiPublishTime = lbiPublishTime;
	}



	public String getLbiBookPublish() {
		return lbiBookPublish;
	}



	public void setLbiBookPublish(String lbiBookPublish) {
		this.lbiBookPublish = lbiBookPublish;
	}



	public String getLbiId() {
		return lbiId;
	}



	public void setLbiId(String lbiId) {
		this.lbiId = lbiId;
	}



	public String getLbiClassifyNo() {
		return lbiClassifyNo;
	}



	public void setLbiClassifyNo(String lbiClassifyNo) {
		this.lbiClassifyNo = lbiClassifyNo;
	}



	public String getLbiBookAuthor() {
		return lbiBookAuthor;
	}



	public void setLbiBookAuthor(String lbiBookAuthor) {
		this.lbiBookAuthor = lbiBookAuthor;
	}



	public String getLbiCommentTimes() {
		return lbiCommentTimes;
	}



	public void setLbiCommentTimes(String lbiCommentTimes) {
		this.lbiCommentTimes = lbiCommentTimes;
	}



	public String getLbiBookWords() {
		return lbiBookWords;
	}



	public void setLbiBookWords(String lbiBookWords) {
		this.lbiBookWords = lbiBookWords;
	}



	public String getLbiBorrowTimes() {
		return lbiBorrowTimes;
	}



	public void setLbiBorrowTimes(String lbiBorrowTimes) {
		this.lbiBorrowTimes = lbiBorrowTimes;
	}



	/**
	 * The ratio is not computed from the borrow or store quantities; it holds only what
	 * setLbiBorrowRatio was given.
	 */
	public String getLbiBorrowRatio() {
		return lbiBorrowRatio;
	}



	public void setLbiBorrowRatio(String lbiBorrowRatio) {
		this.lbiBorrowRatio = lbiBorrowRatio;
	}



	public String getLbiCollectTimes() {
		return lbiCollectTimes;
	}



	public void setLbiCollectTimes(String lbiCollectTimes) {
		this.lbiCollectTimes = lbiCollectTimes;
	}



	public String getLbiOverallEvaluation() {
		return lbiOverallEvaluation;
	}



	public void setLbiOverallEvaluation(String lbiOverallEvaluation) {
		this.lbiOverallEvaluation = lbiOverallEvaluation;
	}



	public String getLbiTotalTimes() {
		return lbiTotalTimes;
	}



	public void setLbiTotalTimes(String lbiTotalTimes) {
		this.lbiTotalTimes = lbiTotalTimes;
	}

	/**
	 * Maps the interface's picture URL onto lbiBookUrl, so a list showing INewsPictureData items
	 * uses the cover image; it is null if setLbiBookUrl was never called.
	 */
	@Override
	public String getPictureUrl() {
		return lbiBookUrl;
	}

	/**
	 * Returns lbiBookName as the title, with the same null default.
	 */
	@Override
	public String getNewsTitle() {
		return lbiBookName;
	}

	
}
