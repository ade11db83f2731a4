/*
 * Shows the personal center for the signed-in user: a student or teacher fragment, picked by the
 * stored "cur_user_role" preference, or an unlogged-in page when isLogin fails. onCreate builds
 * the view once, then registers a preference listener so a later change to the role runs initViews
 * again and swaps the fragment. onDestroy unregisters that same listener. doClick routes taps on
 * the center's items to other activities, choosing student or teacher screens for schedule and
 * download by role. The info items pass title and data lists held in static fields of the two
 * fragments, and logout asks for confirmation first.
 */
package com.evvodex.trigbsu;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.fragments.StuPersonalCenterFragment;
import com.evvodex.trigbsu.fragments.TeaPersonalCenterFragment;
import com.evvodex.trigbsu.student.StuCourseActivity;
import com.evvodex.trigbsu.student.StuCourseBaseActivity;
import com.evvodex.trigbsu.student.StuDownloadActivity;
import com.evvodex.trigbsu.student.StuPersonalInfoActivity;
import com.evvodex.trigbsu.student.StuScheduleListActivity;
import com.evvodex.trigbsu.student.StuScoreActivity;
import com.evvodex.trigbsu.student.StuTrainPlanActivity;
import com.evvodex.trigbsu.student.StuTrainPlanComActivity;
import com.evvodex.trigbsu.teacher.TeaDownloadActivity;
import com.evvodex.trigbsu.teacher.TeaPersonalInfoActivity;
import com.evvodex.trigbsu.teacher.TeaScheduleListActivity;
import com.evvodex.trigbsu.util.BSUActivityUtil;
import com.evvodex.trigbsu.util.ShowUnLoginPage;
import com.evvodex.trigmudp.custom.AlertViewDialog;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

public class PersonalCenterActivity extends DefaultFragmentActivity {
	/**
	 * Kept in a field so onDestroy can unregister the exact instance that addListener registered.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener listener;

	/**
	 * Left empty, so this activity adds no status bar setup of its own.
	 */
	@Override
	protected void initStatusBar() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_center);
		//判断登录
		initViews();
		// Registered after the first initViews call, so the first fragment comes from that direct
		// call and only later role changes go through the listener.
		addListener();
	}

	/**
	 * 一些初始化操作
	 */
	public void initViews() {

		// Both branches fill the same container, R.id.layout_personal_center, so a rerun replaces
		// what the last run put there.
		if (isLogin()) {
			jumpPage();
		} else {
			ShowUnLoginPage.showUnLoginPage(R.id.layout_personal_center,
					getSupportFragmentManager());
		}
	}

	/**
	 * 添加监听器
	 */
	public void addListener() {
		listener = new SharedPreferences.OnSharedPreferenceChangeListener() {

			@Override
			public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
				// Only the role key triggers a rebuild; changes to other user preferences are
				// ignored.
				if ("cur_user_role".equals(key)) {
					initViews();
				}
			}
		};
		// Must be paired with the removal in onDestroy on the same preferences name.
		PreferencesUtil.registerOnPreferenceChangeListener(
				Constants.Preferences.User.getPreferencesName(), mContext,
				listener);
	}

	/**
	 * 根据不同的角色，跳转到首页的fragment不同
	 */
	public void jumpPage(){
		FragmentManager manager = getSupportFragmentManager();
		// 开启Fragment事务
		FragmentTransaction transaction = manager.beginTransaction();
		// The role is read with default "", so a missing or unknown role matches neither branch
		// and the commit below replaces nothing, leaving the container as it was.
		if ("student".equals(PreferencesUtil.getString(
				Constants.Preferences.User.getPreferencesName(), mContext,
				"cur_user_role", ""))) {
			StuPersonalCenterFragment stuFragment = new StuPersonalCenterFragment();
			transaction.replace(R.id.layout_personal_center, stuFragment);
		} else if ("teacher".equals(PreferencesUtil.getString(
				Constants.Preferences.User.getPreferencesName(), mContext,
				"cur_user_role", ""))) {
			TeaPersonalCenterFragment teaFragment = new TeaPersonalCenterFragment();
			transaction.replace(R.id.layout_personal_center, teaFragment);
		}
		// commitAllowingStateLoss lets this commit run even when the listener fires after the
		// activity state was saved, where commit would throw IllegalStateException; the change may
		// then be lost on restore.
		transaction.commitAllowingStateLoss();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this removal, later role changes would call initViews on a destroyed activity.
		PreferencesUtil.removeOnPreferenceChangeListener(
				Constants.Preferences.User.getPreferencesName(), mContext,
				listener);
	}

	public void doClick(View view) {
		Intent intent;
		switch (view.getId()) {
		// The default here is "student", unlike jumpPage, so a missing role opens the student
		// screen and any other value opens the teacher one.
		case R.id.layout_center_curriculum:
			//这里根据角色的不同添加不同Activity的跳转
			if ("student".equals(PreferencesUtil
					.getString(Constants.Preferences.User.getPreferencesName(),
							mContext, "cur_user_role",
							"student"))) {
				intent = new Intent(mContext, StuScheduleListActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent(mContext, TeaScheduleListActivity.class);
				startActivity(intent);
			}
			break;
		// These items open student screens with no role check.
		case R.id.layout_center_course:
			intent = new Intent(mContext, StuCourseActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_center_course_baseinfo:
			intent = new Intent(mContext, StuCourseBaseActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_center_tranining:
			intent = new Intent(mContext, StuTrainPlanComActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_center_training_plan:
			intent = new Intent(mContext, StuTrainPlanActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_center_score:
			intent = new Intent(mContext, StuScoreActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_stu_info:
			// The extras are the static lists on StuPersonalCenterFragment; unlike the teacher
			// case, they are not checked for emptiness first.
			intent = new Intent(mContext,
					StuPersonalInfoActivity.class).putExtra(
							"request_title",
							StuPersonalCenterFragment.mStuTitlelists).putExtra(
									"request_data",
									StuPersonalCenterFragment.mStuContentlists);
			startActivity(intent);
			break;
		case R.id.layout_center_download:
			if ("student".equals(PreferencesUtil
					.getString(Constants.Preferences.User.getPreferencesName(),
							mContext, "cur_user_role",
							"student"))) {
				intent = new Intent(mContext, StuDownloadActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent(mContext, TeaDownloadActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.layout_center_collection:
			intent = new Intent(mContext, CollectionActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_center_alarm_clock:
			intent = new Intent(mContext, AlarmClockActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_logout:
			// Skips building a dialog for an activity that is already finishing.
			if (isFinishing()) {
				return;
			}
			new AlertViewDialog.Builder(mContext)
			.setTitle(R.string.is_logout)
			.setNegativeButton(R.string.cancel,
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Logout runs only from the positive button; cancel just closes the dialog.
					BSUActivityUtil.logout(mContext);
					dialog.dismiss();
				}
			}).create().show();

			break;
		case R.id.layout_tea_info:
			// Both static teacher lists must be non-empty to open the info screen; otherwise a
			// null_datas toast is shown instead.
			if (StringUtil.isCollectionsNotEmpty(TeaPersonalCenterFragment.mTeaTitlelists) && StringUtil.isCollectionsNotEmpty(TeaPersonalCenterFragment.mTeaContentlists)) {
				intent = new Intent(mContext,
						TeaPersonalInfoActivity.class)
				.putExtra(
						"request_title",
						TeaPersonalCenterFragment.mTeaTitlelists)
						.putExtra(
								"request_data",
								TeaPersonalCenterFragment.mTeaContentlists);
				startActivity(intent);
			} else {
				ToastUtil.showAlertMessage(mContext, R.string.null_datas);
			}
			break;

		default:
			break;
		}
	}
}
