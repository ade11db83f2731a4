/*
 * Looks up the four TextViews of StuCourseBaseListAdapter.ViewHolder (department, type, name and
 * teacher) under source by their ids and stores them in the holder's fields, and unbind sets them
 * back to null. A missing id, or a view that cannot be cast to the field's type, stops binding
 * with an error quoting the field name.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class StuCourseBaseListAdapter$ViewHolder$$ViewBinder<T extends com.evvodex.trigbsu.adapter.StuCourseBaseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_dept, "field 'mCourseDept'");
    target.mCourseDept = finder.castView(view, R.id.tv_course_dept, "field 'mCourseDept'");
    view = finder.findRequiredView(source, R.id.tv_course_type, "field 'mCourseType'");
    target.mCourseType = finder.castView(view, R.id.tv_course_type, "field 'mCourseType'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'mCourseName'");
    target.mCourseName = finder.castView(view, R.id.tv_course_name, "field 'mCourseName'");
    view = finder.findRequiredView(source, R.id.tv_course_tea, "field 'mCourseTea'");
    target.mCourseTea = finder.castView(view, R.id.tv_course_tea, "field 'mCourseTea'");
  }

  @Override public void unbind(T target) {
    target.mCourseDept = null;
    target.mCourseType = null;
    target.mCourseName = null;
    target.mCourseTea = null;
  }
}
