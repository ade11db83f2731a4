/*
 * Connects the five fields of StuScheduleAdapter.ViewHolder to the views in one row. bind looks
 * each view up by id in the source and casts it to the field's type; unbind sets the same fields
 * back to null so the holder stops referencing those views.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class StuScheduleAdapter$ViewHolder$$ViewBinder<T extends StuScheduleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a row layout missing any of the five ids fails here with
   * the quoted field name in the message instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_course_info, "field 'tvCourseInfo'");
    target.tvCourseInfo = finder.castView(view, R.id.tv_course_info, "field 'tvCourseInfo'");
    view = finder.findRequiredView(source, R.id.iv_clock, "field 'ivClock'");
    target.ivClock = finder.castView(view, R.id.iv_clock, "field 'ivClock'");
    view = finder.findRequiredView(source, R.id.tv_section, "field 'tvSection'");
    target.tvSection = finder.castView(view, R.id.tv_section, "field 'tvSection'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
  }

  /**
   * Clears exactly the fields that bind sets, so a newly bound field has to be added to both
   * methods.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvCourseInfo = null;
    target.ivClock = null;
    target.tvSection = null;
    target.tvClassName = null;
  }
}
