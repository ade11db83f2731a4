/*
 * Binds the status icon, title text and arrow fields of StuTrainPlanSearchAdapter.ViewHolder to
 * the iv_status, tv_title and iv_arrow views of a row, failing with the field name if any id is
 * missing. unbind nulls the same three fields.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class StuTrainPlanSearchAdapter$ViewHolder$$ViewBinder<T extends StuTrainPlanSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = finder.castView(view, R.id.iv_status, "field 'mIvStatus'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_title, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
  }

  @Override public void unbind(T target) {
    target.mIvStatus = null;
    target.mContent = null;
    target.mIvArrow = null;
  }
}
