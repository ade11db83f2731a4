/*
 * Serves a fixed list of AbstractFragment pages to a ViewPager through FragmentPagerAdapter,
 * taking each tab title from the fragment's own getPageTitle, so page count, order and titles all
 * follow the given list.
 */
package com.evvodex.trigmudp.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evvodex.trigmudp.fragments.AbstractFragment;

import java.util.List;

/**
 * 每页一个AbstractFragment，页标题取自Fragment的getPageTitle
 */
public class DefaultFragmentPagerAdapter<T> extends FragmentPagerAdapter {

    /**
     * Kept by reference, so getCount, getItem and getPageTitle always read the caller's current
     * list.
     */
    private List<? extends AbstractFragment<? extends T>> mFragments;

    public DefaultFragmentPagerAdapter(Context context, List<? extends AbstractFragment<? extends T>> fragments,
            FragmentManager fm) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when it has no fragment for that position
        // yet, so each list element is handed out as-is and reused.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).getPageTitle();
    }
}
