/*
 * Splits a menu of titles, icons and target activities into pages of six, each shown as a
 * three-column grid. The three arrays are indexed together, so position * 6 + i picks the title,
 * image and activity for item i on page position. instantiateItem builds a fresh GridView per page
 * and records it in viewMap, and destroyItem removes the view recorded for that position.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.Picture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampusLifePagerAdapter extends PagerAdapter {
    private Context mContext;

    /**
     * Page index to the GridView last created for it; entries are overwritten but never removed.
     */
    private Map<Integer, View> viewMap = new HashMap<Integer, View>();

    private String[] titles;

    private int[] images;

    private Class[] classes;

    private static final int PAGE_SIZE = 6;

    private int pageCount;

    public CampusLifePagerAdapter(String[] titles, int[] images, Class[] classes, Context context) {
        mContext = context;
        this.titles = titles;
        this.images = images;
        this.classes = classes;
        // Ceiling division: 13 titles give 13 / 6 = 2 full pages plus one partial, so 3; 12 titles
        // give exactly 2.
        pageCount = (titles.length % PAGE_SIZE == 0 ? titles.length / PAGE_SIZE : titles.length / PAGE_SIZE + 1);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the GridView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        GridView gridView = new GridView(mContext);
        gridView.setPadding(10, 0, 10, 0);
        gridView.setVerticalSpacing((int) mContext.getResources().getDimension(R.dimen.girdview_vertical_spacing));
        gridView.setSelector(new ColorDrawable(0));
        gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT));
        gridView.setNumColumns(3);

        List<Picture> pictures = new ArrayList<Picture>();
        for (int i = 0; i < PAGE_SIZE; i++) {
            // For 13 titles, page 2 tries indexes 12 to 17 and stops after 12, leaving one item.
            int index = (position * PAGE_SIZE) + i;
            if(index >= titles.length) {
                break;
            }
            pictures.add(new Picture(titles[index], images[index]));
        }

        GridViewAdapter adapter = new GridViewAdapter(mContext, pictures);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemposition, long id) {
                // itemposition is the slot within this page, so adding the page offset gives the
                // index into classes, which must be at least as long as titles.
                Class gotoClass = classes[(position * PAGE_SIZE) + itemposition];
                mContext.startActivity(new Intent(mContext, gotoClass));
            }
        });

        viewMap.put(position, gridView);
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewMap.get(position));
    }
}
