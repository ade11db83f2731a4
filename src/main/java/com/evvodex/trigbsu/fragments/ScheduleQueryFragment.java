/*
 * Shows a schedule query page whose content is a header search bar with a query hint, built on the
 * shared fragment base.
 */
package com.evvodex.trigbsu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvodex.trigbsu.R;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.fragments.AbstractFragment;

public class ScheduleQueryFragment extends AbstractFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_schedule_query, null);
		initHeaderView(mView, null);
		return mView;
	}
	
	@Override
	public String getPageTitle() {
		return DeveloperApplication.getInstance().getString(R.string.life_schedule_query);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, where initHeaderView is given the inflated view, so the search
		// bar is in place when its hint is set.
		mSearchBar.setHint(getResources().getString(R.string.input_schedule_query));
	}
	
	@Override
	public HeaderViewType getHeaderViewType() {
		// Selects the search-bar header that initHeaderView builds.
		return HeaderViewType.HeaderViewTypeSeachBar;
	}

}
