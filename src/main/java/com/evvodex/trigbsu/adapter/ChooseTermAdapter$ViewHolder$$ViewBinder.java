/*
 * Binds the year and term text views of a term row to the ChooseTermAdapter holder through the
 * ButterKnife finder, which fails when either id is missing, and nulls both on unbind.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class ChooseTermAdapter$ViewHolder$$ViewBinder<T extends ChooseTermAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tv_term, "field 'tvTerm'");
    target.tvTerm = finder.castView(view, R.id.tv_term, "field 'tvTerm'");
  }

  @Override public void unbind(T target) {
    target.tvYear = null;
    target.tvTerm = null;
  }
}
