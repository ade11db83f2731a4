/*
 * Request target and loading state for a refreshing list, kept by AbstractRefreshPageFragment
 * across requests. Path and packetNo go into each post, lastUpdateTime is taken from each
 * successful answer, and loading guards against a second request.
 */
package com.evvodex.trigmudp.entity;

/**
 * 刷新列表的请求信息与状态
 */
public class RefreshData {
    /** 请求地址 **/
    private String path;
    /** 请求报文号 **/
    private String packetNo;
    /** 最后更新时间 **/
    private String lastUpdateTime;
    /** 是否正在加载 **/
    private boolean loading;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPacketNo() {
        return packetNo;
    }

    public void setPacketNo(String packetNo) {
        this.packetNo = packetNo;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Set true when a request is scheduled and false when it finishes; while true, new pulls are
     * ignored.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
