/*
 * A where clause with ? placeholders and the arguments bound to them in order; both fields are
 * null until set.
 */
package com.evvodex.trigmudp.entity;

/**
 * 查询条件及其参数
 */
public class SQLData {
    private String selection;

    private String[] selectionArgs;

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String[] getSelectionArgs() {
        return selectionArgs;
    }

    public void setSelectionArgs(String[] selectionArgs) {
        this.selectionArgs = selectionArgs;
    }
}
