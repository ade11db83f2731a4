/*
 * Wires the three TextView fields of ClassGroupListAdapter.ViewHolder to views found by id under
 * the given source, and clears them again in unbind. bind must run before the holder's fields are
 * read, since until then they are null.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class ClassGroupListAdapter$ViewHolder$$ViewBinder<T extends com.evvodex.trigbsu.adapter.ClassGroupListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error quoting the field description when the layout
    // has no view with this id, so every id used here must exist in the inflated row.
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tvPass'");
    target.tvPass = finder.castView(view, R.id.tv_pass, "field 'tvPass'");
    view = finder.findRequiredView(source, R.id.tv_get_score, "field 'tvGetScore'");
    target.tvGetScore = finder.castView(view, R.id.tv_get_score, "field 'tvGetScore'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
  }

  @Override public void unbind(T target) {
    target.tvPass = null;
    target.tvGetScore = null;
    target.tvCourseName = null;
  }
}
