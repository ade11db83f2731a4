/*
 * Finds the single history TextView of SearchHistoryAdapter.ViewHolder by id within source and
 * clears it in unbind. Binding fails, quoting the field name, if the row layout lacks
 * tv_search_his.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class SearchHistoryAdapter$ViewHolder$$ViewBinder<T extends com.evvodex.trigbsu.adapter.SearchHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_his, "field 'tvSearchHis'");
    target.tvSearchHis = finder.castView(view, R.id.tv_search_his, "field 'tvSearchHis'");
  }

  @Override public void unbind(T target) {
    target.tvSearchHis = null;
  }
}
