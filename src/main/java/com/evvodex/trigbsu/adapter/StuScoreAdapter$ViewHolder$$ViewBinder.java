/*
 * Binds the six TextView fields of StuScoreAdapter.ViewHolder to the course-name, score, number,
 * type, credit and serial views of a row, and clears them again in unbind.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class StuScoreAdapter$ViewHolder$$ViewBinder<T extends StuScoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView stops binding with an error naming the field when an id is missing, so every
   * layout used with this holder must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName'");
    target.mTvCourseName = finder.castView(view, R.id.tv_course_name, "field 'mTvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_course_score, "field 'mTvCourseScore'");
    target.mTvCourseScore = finder.castView(view, R.id.tv_course_score, "field 'mTvCourseScore'");
    view = finder.findRequiredView(source, R.id.tv_course_no, "field 'mTvCourseNo'");
    target.mTvCourseNo = finder.castView(view, R.id.tv_course_no, "field 'mTvCourseNo'");
    view = finder.findRequiredView(source, R.id.tv_course_type, "field 'mTvCourseType'");
    target.mTvCourseType = finder.castView(view, R.id.tv_course_type, "field 'mTvCourseType'");
    view = finder.findRequiredView(source, R.id.tv_course_credit, "field 'mTvCourseCredit'");
    target.mTvCourseCredit = finder.castView(view, R.id.tv_course_credit, "field 'mTvCourseCredit'");
    view = finder.findRequiredView(source, R.id.tv_course_serial, "field 'mTvCourseSerial'");
    target.mTvCourseSerial = finder.castView(view, R.id.tv_course_serial, "field 'mTvCourseSerial'");
  }

  /**
   * Nulls the same six fields that bind assigns, so both methods must list the same set.
   */
  @Override public void unbind(T target) {
    target.mTvCourseName = null;
    target.mTvCourseScore = null;
    target.mTvCourseNo = null;
    target.mTvCourseType = null;
    target.mTvCourseCredit = null;
    target.mTvCourseSerial = null;
  }
}
