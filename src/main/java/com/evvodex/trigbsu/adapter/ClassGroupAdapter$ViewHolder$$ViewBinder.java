/*
 * Binds the single course name text view of a class group row to its holder through the
 * ButterKnife finder and clears it on unbind.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class ClassGroupAdapter$ViewHolder$$ViewBinder<T extends ClassGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
  }

  @Override public void unbind(T target) {
    target.tvCourseName = null;
  }
}
