/*
 * Binds the four TextViews of StuCourseListAdapter.ViewHolder by id and nulls them in unbind. The
 * ids do not follow the field names: mCourseDept takes the view with id tv_course_name, and
 * mCourseName takes the one with tv_train_plan. This mirrors the @Bind annotations in the holder,
 * so changing an id means updating both places.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class StuCourseListAdapter$ViewHolder$$ViewBinder<T extends com.evvodex.trigbsu.adapter.StuCourseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_score, "field 'mCourseScore'");
    target.mCourseScore = finder.castView(view, R.id.tv_course_score, "field 'mCourseScore'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'mCourseDept'");
    target.mCourseDept = finder.castView(view, R.id.tv_course_name, "field 'mCourseDept'");
    view = finder.findRequiredView(source, R.id.tv_train_plan, "field 'mCourseName'");
    target.mCourseName = finder.castView(view, R.id.tv_train_plan, "field 'mCourseName'");
    view = finder.findRequiredView(source, R.id.tv_course_tea, "field 'mCourseTea'");
    target.mCourseTea = finder.castView(view, R.id.tv_course_tea, "field 'mCourseTea'");
  }

  @Override public void unbind(T target) {
    target.mCourseScore = null;
    target.mCourseDept = null;
    target.mCourseName = null;
    target.mCourseTea = null;
  }
}
