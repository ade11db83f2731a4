/*
 * Shows a two-page tabbed screen for training-plan search, one page from StuTrainPlanGroupFragment
 * and one from StuTrainPlanTermFragment. onCreate sets the layout and title. initViews then finds
 * the tab indicator and pager and hides the indicator. initDatas shows it again, builds the
 * fragment list and binds that list to the pager through the adapter.
 */
package com.evvodex.trigbsu.student;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.TrainPlanSearchData;
import com.evvodex.trigbsu.fragments.StuTrainPlanGroupFragment;
import com.evvodex.trigbsu.fragments.StuTrainPlanTermFragment;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigmudp.adapter.DefaultFragmentPagerAdapter;
import com.evvodex.trigmudp.fragments.AbstractFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StuTrainPlanSearchActivity extends DefaultFragmentActivity {

	private ViewPager mVpLearingProgress;
	private TabPageIndicator mIndicator;
	private DefaultFragmentPagerAdapter<Serializable> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_plan_search);
		ActivityTitleBar.setTitleBar(mContext, true, R.string.project_and);
		
		// Order matters: initDatas uses the views that initViews looks up, and it undoes the hide
		// done there.
		initViews();
		initDatas();
	}

	/**
	 * 初始化布局对象
	 */
	public void initViews() {
		mIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		mVpLearingProgress = (ViewPager) findViewById(R.id.vp_learning_progress);
		mIndicator.setVisibility(View.GONE);
	}

	public void initDatas() {
		mIndicator.setVisibility(View.VISIBLE);

		List<AbstractFragment<TrainPlanSearchData>> fragments = new ArrayList<AbstractFragment<TrainPlanSearchData>>();
		// List order is page order: index 0 is the group page and index 1 the term page.
		fragments.add(new StuTrainPlanGroupFragment());
		fragments.add(new StuTrainPlanTermFragment());

		mAdapter = new DefaultFragmentPagerAdapter<Serializable>(mContext,
				fragments, getSupportFragmentManager());
		mVpLearingProgress.setAdapter(mAdapter);
		mIndicator.setViewPager(mVpLearingProgress);
	}
	
}
