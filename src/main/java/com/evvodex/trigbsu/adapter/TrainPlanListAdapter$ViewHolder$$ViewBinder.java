/*
 * Connects the four TextView fields of TrainPlanListAdapter.ViewHolder to views under a source
 * row. bind looks up each id with findRequiredView and then assigns the result through castView,
 * and unbind clears the same four fields. The holder's fields are package-visible, so this class
 * has to stay in the holder's package.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class TrainPlanListAdapter$ViewHolder$$ViewBinder<T extends TrainPlanListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing view makes findRequiredView fail, and the quoted text names the field in that
        // error. castView then assigns the view to the TextView field.
        view = finder.findRequiredView(source, R.id.tv_project_pro, "field 'mTvPro'");
        target.mTvPro = finder.castView(view, R.id.tv_project_pro, "field 'mTvPro'");
        view = finder.findRequiredView(source, R.id.tv_project_depart_name, "field 'mTvDepart'");
        target.mTvDepart = finder.castView(view, R.id.tv_project_depart_name, "field 'mTvDepart'");
        view = finder.findRequiredView(source, R.id.tv_project_plan_name, "field 'mTvPlan'");
        target.mTvPlan = finder.castView(view, R.id.tv_project_plan_name, "field 'mTvPlan'");
        view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_project_name, "field 'mTvName'");
    }

    @Override
    public void unbind(T target) {
        target.mTvPro = null;
        target.mTvDepart = null;
        target.mTvPlan = null;
        target.mTvName = null;
    }
}
