/*
 * Presents a single-choice list and returns the picked entry to the caller. Titles and values come
 * from getTitles and getValues, which read intent extras here; subclasses override them to read
 * string array resources instead. The two lists are matched by position. A tap packs the value and
 * title into DefaultSingleChoiceData, sets RESULT_OK and finishes.
 */
package com.evvodex.trigbsu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvodex.trigbsu.adapter.NormalTitleAdapter;
import com.evvodex.trigbsu.entity.DefaultSingleChoiceData;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigmudp.custom.LoadingTipLayout;
import com.evvodex.trigmudp.util.ListViewLoadingHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 单选列表：显示request_title，选中一项后以result_data返回该项的名称与request_data中同一位置的值。
 * 返回键不选择，不返回结果。
 */
public class ChooseCourseActivity extends DefaultFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);
        ActivityTitleBar.setTitleBar(mContext, true, R.string.choose);

        // Final so the click listener can read them. Titles and values must be the same length,
        // since one position indexes both.
        final ArrayList<String> titles = getTitles();
        final ArrayList<String> values = getValues();
        ListView listView = (ListView) findViewById(R.id.lv_normal);
        listView.setAdapter(new NormalTitleAdapter(mContext, titles, values));
        // When the lists are empty, the loading tip shows its empty state.
        new ListViewLoadingHelper((LoadingTipLayout) findViewById(R.id.layout_loading_tip), listView, false)
                .setEmptyData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("result_data",
                        new DefaultSingleChoiceData(values.get(position), titles.get(position))));
                finish();
            }
        });
    }

    protected ArrayList<String> getTitles() {
        ArrayList<String> titles = getIntent().getStringArrayListExtra("request_title");
        // A missing extra gives an empty list rather than null, so the adapter and the click
        // handler need no null checks.
        return titles == null ? new ArrayList<String>() : titles;
    }

    protected ArrayList<String> getValues() {
        ArrayList<String> values = getIntent().getStringArrayListExtra("request_data");
        return values == null ? new ArrayList<String>() : values;
    }

    /**
     * 取资源中的字符串数组
     */
    protected ArrayList<String> getStringArray(int arrayResId) {
        // Copied into an ArrayList because Arrays.asList returns a fixed-size view backed by the
        // array.
        return new ArrayList<String>(Arrays.asList(getResources().getStringArray(arrayResId)));
    }
}
