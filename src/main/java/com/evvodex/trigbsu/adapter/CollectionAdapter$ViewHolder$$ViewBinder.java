/*
 * Assigns the four views of CollectionAdapter.ViewHolder, three TextViews and the ImageView, by
 * their ids within source, and nulls all of them in unbind. Each findRequiredView call fails with
 * the quoted field name if the id is absent, and castView reports the same name if the view found
 * has the wrong type.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class CollectionAdapter$ViewHolder$$ViewBinder<T extends com.evvodex.trigbsu.adapter.CollectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pub_intro, "field 'tvPubIntro'");
    target.tvPubIntro = finder.castView(view, R.id.tv_pub_intro, "field 'tvPubIntro'");
    view = finder.findRequiredView(source, R.id.tv_pub_title, "field 'tvPubTitle'");
    target.tvPubTitle = finder.castView(view, R.id.tv_pub_title, "field 'tvPubTitle'");
    view = finder.findRequiredView(source, R.id.tv_pub_time, "field 'tvPubTime'");
    target.tvPubTime = finder.castView(view, R.id.tv_pub_time, "field 'tvPubTime'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
  }

  /**
   * Clears every field set in bind, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tvPubIntro = null;
    target.tvPubTitle = null;
    target.tvPubTime = null;
    target.ivImage = null;
  }
}
