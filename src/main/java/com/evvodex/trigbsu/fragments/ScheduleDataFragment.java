/*
 * Shows one day of a student's timetable as a list of course rows and opens a row's details on
 * tap. Its fields come either from the four-argument constructor or, after the system makes the
 * fragment again, from the saved Bundle in onCreate, using the context that onAttach supplies.
 * onSaveInstanceState writes the same keys back. Between onAttach and onDestroy the fragment is
 * registered with AlarmClockImpl, whose changes redraw the list, and notifyDataSetChanged swaps in
 * a new set of rows.
 */
package com.evvodex.trigbsu.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.StuScheduleAdapter;
import com.evvodex.trigbsu.dbs.AlarmClockImpl;
import com.evvodex.trigbsu.entity.StuScheduleData;
import com.evvodex.trigbsu.entity.StuScheduleDetailData;
import com.evvodex.trigbsu.entity.WeekTimesData;
import com.evvodex.trigbsu.student.StuScheduleDetailActivity;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.dbs.AbstractDatabaseImpl;
import com.evvodex.trigmudp.dbs.DatabaseObserver;
import com.evvodex.trigmudp.entity.AbstractTableData;
import com.evvodex.trigmudp.fragments.AbstractFragment;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.List;

/**
 * 学生本周课表查询
 */
@SuppressLint("ValidFragment")
public class ScheduleDataFragment extends AbstractFragment<StuScheduleDetailData>implements AdapterView.OnItemClickListener, DatabaseObserver {

	/**
	 * The day being shown. It is put into the saved state, so its type has to be Serializable.
	 */
	private StuScheduleData mScheduleData;
	private List<StuScheduleDetailData> mDatas;
	private ListView mListView;
	/**
	 * Built in the constructor or in onCreate and attached to the list in onCreateView;
	 * notifyDataSetChanged replaces it.
	 */
	private StuScheduleAdapter mAdapter;
	private Context mContext;
	/**
	 * The day name, looked up from the string resource id that getDays() returns.
	 */
	private String mWeekStr;
	private boolean mIsCurrentTime;
	private AlarmClockImpl mImpl;
	public WeekTimesData mWeekTimes;

	public ScheduleDataFragment() {
	}
	
	/**
	 * This constructor fills the fields (lint's ValidFragment check is suppressed for it). The
	 * no-argument one is the system's, when it makes the fragment again (after a rotation or a
	 * restart): onAttach and onCreate then fill them from the attaching activity and the saved
	 * state. scheduleData and context must not be null here.
	 */
	public ScheduleDataFragment(Context context, StuScheduleData scheduleData, boolean isCurrentTime, WeekTimesData weekTimes) {
		this.mContext = context;
		this.mScheduleData = scheduleData;
		this.mDatas = scheduleData.getList();
		this.mWeekStr = context.getResources().getString(scheduleData.getDays());
		this.mIsCurrentTime = isCurrentTime;
		this.mWeekTimes = weekTimes;
		this.mAdapter = new StuScheduleAdapter(context, mDatas, mWeekStr, isCurrentTime);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Uses the context given at construction, else the attaching activity. Paired with
		// removeObserver in onDestroy.
		if (mContext == null) {
			mContext = activity;
		}
		mImpl = AlarmClockImpl.getInstance(mContext);
		mImpl.registerObserver(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made again by the system: the saved day fills the fields as the full constructor does.
		if (mScheduleData == null && savedInstanceState != null) {
			mScheduleData = (StuScheduleData) savedInstanceState.getSerializable("scheduleData");
			mDatas = mScheduleData.getList();
			// mContext is already set here because onAttach runs before onCreate.
			mWeekStr = mContext.getResources().getString(mScheduleData.getDays());
			mIsCurrentTime = savedInstanceState.getBoolean("isCurrentTime");
			mWeekTimes = (WeekTimesData) savedInstanceState.getSerializable("weekTimes");
			// The adapter must exist before onCreateView attaches it to the list.
			mAdapter = new StuScheduleAdapter(mContext, mDatas, mWeekStr, mIsCurrentTime);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys match the ones read in onCreate. They are written for constructor-made
		// instances too, so a later restore finds them.
		outState.putSerializable("scheduleData", mScheduleData);
		outState.putBoolean("isCurrentTime", mIsCurrentTime);
		outState.putSerializable("weekTimes", mWeekTimes);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout_ attributes are ignored and the fragment
		// manager adds the view.
		View mView = inflater.inflate(R.layout.fragment_listview, null);
		mListView = (ListView) mView.findViewById(R.id.fragment_listview);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		return mView;
	}

	@Override
	public String getPageTitle() {
		return DeveloperApplication.getInstance().getString(mScheduleData.getDays());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StuScheduleDetailData scheduleDetailData = (StuScheduleDetailData) parent.getAdapter().getItem(position);
		// A row counts as empty when its course info is empty by StringUtil or is exactly one
		// space. For example, " " shows the null_schedule toast instead of opening details.
		if (StringUtil.isStringNotEmpty(scheduleDetailData.getCourseInfo()) && !scheduleDetailData.getCourseInfo().equals(" ")) {
			// The day name, the row, the current-time flag and the week times go as extras.
			// StuScheduleDetailData and WeekTimesData must be Serializable or Parcelable for
			// putExtra to accept them.
			startActivity(new Intent(getActivity(), StuScheduleDetailActivity.class)
			.putExtra("week", mWeekStr).putExtra("request_data", scheduleDetailData)
			.putExtra("isCurrentTime", mIsCurrentTime)
			.putExtra("weekTimes", mWeekTimes));
		} else {
			ToastUtil.showAlertMessage(mContext, R.string.null_schedule);
		}
	}

	public void notifyDataSetChanged(StuScheduleData scheduleData) {
		// Only the rows and the adapter change; mScheduleData, the day name and the current-time
		// flag stay as they were.
		mDatas = scheduleData.getList();
		mAdapter = new StuScheduleAdapter(mContext, mDatas, mWeekStr, mIsCurrentTime);
		// Before onCreateView there is no list yet; onCreateView then attaches this new adapter
		// itself.
		if (mListView != null)
			mListView.setAdapter(mAdapter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// mImpl is set in onAttach, which runs before onDestroy.
		mImpl.removeObserver(this);
	}

	@Override
	public HeaderViewType getHeaderViewType() {
		return HeaderViewType.HeaderViewTypeNone;
	}

	@Override
	public void dataSetChanged(AbstractDatabaseImpl<? extends AbstractTableData> impl) {
		// Any AlarmClockImpl change redraws the current adapter; the rows themselves are not
		// reloaded.
		mAdapter.notifyDataSetChanged();
	}

}
