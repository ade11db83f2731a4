/*
 * Connects the four views of a campus news row to the CampusNewsAdapter holder and clears them on
 * unbind. Each lookup goes through the ButterKnife finder, which reports the quoted field name if
 * the view is missing, then casts the view to the field's type.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class CampusNewsAdapter$ViewHolder$$ViewBinder<T extends CampusNewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pub_title, "field 'tvPubTitle'");
    target.tvPubTitle = finder.castView(view, R.id.tv_pub_title, "field 'tvPubTitle'");
    view = finder.findRequiredView(source, R.id.tv_pub_intro, "field 'tvPubIntro'");
    target.tvPubIntro = finder.castView(view, R.id.tv_pub_intro, "field 'tvPubIntro'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_pub_time, "field 'tvPubTime'");
    target.tvPubTime = finder.castView(view, R.id.tv_pub_time, "field 'tvPubTime'");
  }

  /**
   * Nulls the four fields bind assigned so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.tvPubTitle = null;
    target.tvPubIntro = null;
    target.ivImage = null;
    target.tvPubTime = null;
  }
}
