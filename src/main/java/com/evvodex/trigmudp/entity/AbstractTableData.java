/*
 * Base for table row models: carries the row id and update time, is Serializable, and names the
 * columns and values that identify an existing row when AbstractDatabaseImpl saves or updates it.
 */
package com.evvodex.trigmudp.entity;

import java.io.Serializable;

/**
 * 数据库表模型基类，每行带有_id与update_time
 */
public abstract class AbstractTableData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 until setId is called.
     */
    private int id;

    private String updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 判断一行数据是否已存在时使用的列名，返回null时不判断
     */
    public abstract String[] getExistsColumnNames();

    /**
     * 与getExistsColumnNames顺序一致的列值
     */
    public abstract String[] getExistsColumnValues();
}
