/*
 * Adds paging state to RefreshData: AbstractRefreshPageFragment sets the current page to 1 on
 * refresh or one past the last on load-more, puts it back on failure, and sets noMoreData from
 * each answer to refuse later load-more pulls.
 */
package com.evvodex.trigmudp.entity;

/**
 * 分页刷新列表的请求信息与状态
 */
public class RefreshPageData extends RefreshData {
    /** 当前页，从1开始 **/
    private int currentPage;
    /** 每页条数 **/
    private int pageNum;
    /** 是否已没有更多数据 **/
    private boolean noMoreData;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }
}
