/*
 * Swaps the personal-centre container for a fresh UnLoginFragment; committing with state loss
 * allowed avoids an exception after the activity saved its state, though the swap may then be lost
 * on restore.
 */
package com.evvodex.trigbsu.util;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.fragments.UnLoginFragment;

/**
 * 显示未登录页面
 * 
 */
public class ShowUnLoginPage {

	public static void showUnLoginPage(int layout, FragmentManager fragmentManager) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		UnLoginFragment unLoginFragment = new UnLoginFragment();
		ft.replace(R.id.layout_personal_center, unLoginFragment);
		ft.commitAllowingStateLoss();
	}
}
