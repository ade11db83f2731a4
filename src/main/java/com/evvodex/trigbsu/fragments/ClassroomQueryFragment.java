/*
 * Search screen for classrooms. It inflates a layout holding a search bar and a cancel label,
 * binds them to the inherited mSearchBar and mTvCancel fields, and wires their listeners. Focus on
 * the bar shows the cancel label; losing focus hides the keyboard, clears the text and hides the
 * label again.
 */
package com.evvodex.trigbsu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvodex.trigbsu.R;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.custom.ClearEditText;
import com.evvodex.trigmudp.fragments.AbstractFragment;
import com.evvodex.trigmudp.util.ActivityUtil;

/**
 * @name ClassroomQueryFragment
 * @class 教室查询
 */
public class ClassroomQueryFragment extends AbstractFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so mSearchBar is already bound here.
		mSearchBar.setHint(getResources().getString(R.string.input_classroom_query));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_classroom_query, null);
		mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
		mSearchBar = (ClearEditText) view.findViewById(R.id.et_search_bar);

		addListener();

		return view;
	}

	public void addListener() {
		mTvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing focus also fires the focus listener below, which hides the keyboard,
				// empties the text and hides this label.
				mSearchBar.clearFocus();
				ActivityUtil.hiddenKeyboard(getActivity());

				mTvCancel.setVisibility(View.GONE);
			}
		});

		mSearchBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mTvCancel.setVisibility(View.VISIBLE);
				} else {
					ActivityUtil.hiddenKeyboard(getActivity());

					// Leaving the field always discards what was typed.
					mSearchBar.setText("");
					mTvCancel.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public String getPageTitle() {
		return DeveloperApplication.getInstance().getString(R.string.life_class_query);
	}

	@Override
	public AbstractFragment.HeaderViewType getHeaderViewType() {
		return AbstractFragment.HeaderViewType.HeaderViewTypeSeachBar;
	}

}
