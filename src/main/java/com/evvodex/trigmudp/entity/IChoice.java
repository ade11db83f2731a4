package com.evvodex.trigmudp.entity;

import android.content.Context;

/**
 * 可供选择的一项
 */
public interface IChoice {
    /**
     * 选择列表中显示的标题
     */
    String getChoiceTitle(Context context);
}
