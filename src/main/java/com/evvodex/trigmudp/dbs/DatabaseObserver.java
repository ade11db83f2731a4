/*
 * Called by AbstractDatabaseImpl.notifyObservers with itself after every save or update.
 */
package com.evvodex.trigmudp.dbs;

import com.evvodex.trigmudp.entity.AbstractTableData;

/**
 * 数据表内容变化的观察者
 */
public interface DatabaseObserver {
    void dataSetChanged(AbstractDatabaseImpl<? extends AbstractTableData> impl);
}
