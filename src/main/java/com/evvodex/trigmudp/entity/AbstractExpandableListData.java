/*
 * Base model for one group of an expandable list: it holds the group's child items in a settable
 * list, and each subclass supplies the group's header text through getSection.
 */
package com.evvodex.trigmudp.entity;

import java.util.List;

/**
 * 可展开列表模型基类
 */
public abstract class AbstractExpandableListData<T> {

    /**
     * 分组下的子项数据
     */
    protected List<T> mSectionDatas;

    public void setSectionDatas(List<T> sectionDatas) {
        this.mSectionDatas = sectionDatas;
    }

    public List<T> getSectionDatas() {
        return mSectionDatas;
    }

    /**
     * 获取Section的值 (子类必须复写这个方法)
     */
    public abstract String getSection();
}
