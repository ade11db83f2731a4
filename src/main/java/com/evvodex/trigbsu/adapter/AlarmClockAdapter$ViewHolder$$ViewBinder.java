/*
 * Connects the five views of an alarm row to the AlarmClockAdapter holder and later releases them.
 * bind looks up each id in the source through the ButterKnife finder, which fails when a view is
 * absent, then casts the view to the field's declared type. unbind sets the same fields back to
 * null so the holder stops referencing the row's views.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class AlarmClockAdapter$ViewHolder$$ViewBinder<T extends AlarmClockAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the finder's error message if the lookup or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.iv_clock, "field 'ivClock'");
    target.ivClock = finder.castView(view, R.id.iv_clock, "field 'ivClock'");
    view = finder.findRequiredView(source, R.id.tv_clock_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_clock_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_clock_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_clock_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'ivClockArrow'");
    target.ivClockArrow = finder.castView(view, R.id.imageView1, "field 'ivClockArrow'");
    view = finder.findRequiredView(source, R.id.iv_clock_select, "field 'ivClockSelect'");
    target.ivClockSelect = finder.castView(view, R.id.iv_clock_select, "field 'ivClockSelect'");
  }

  @Override public void unbind(T target) {
    target.ivClock = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivClockArrow = null;
    target.ivClockSelect = null;
  }
}
