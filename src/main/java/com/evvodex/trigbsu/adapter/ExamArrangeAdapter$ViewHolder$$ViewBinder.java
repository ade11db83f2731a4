/*
 * Binds the five TextViews of ExamArrangeAdapter.ViewHolder (course name, time, address, classes
 * and teacher) by id within source, and unbind resets them to null. findRequiredView stops binding
 * with an error naming the field when the row layout lacks an id. Views are looked up in the order
 * written, so the first missing id is the one reported.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class ExamArrangeAdapter$ViewHolder$$ViewBinder<T extends com.evvodex.trigbsu.adapter.ExamArrangeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_classes, "field 'tvClasses'");
    target.tvClasses = finder.castView(view, R.id.tv_classes, "field 'tvClasses'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
  }

  /**
   * Nulls the same five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tvCourseName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvClasses = null;
    target.tvTeacher = null;
  }
}
