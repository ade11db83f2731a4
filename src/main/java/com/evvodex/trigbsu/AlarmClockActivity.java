/*
 * Lists the saved class reminders and lets the user delete several at once. The right title button
 * toggles edit mode, and pressing it while editing first deletes the rows the ListView reports as
 * checked, then leaves edit mode. Data comes from AlarmClockImpl through loadDatas, which also
 * refreshes the adapter and the empty-state tip. loadDatas runs again after every deletion.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvodex.trigbsu.adapter.AlarmClockAdapter;
import com.evvodex.trigbsu.dbs.AlarmClockImpl;
import com.evvodex.trigbsu.entity.AlarmClockData;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigmudp.custom.LoadingTipLayout;
import com.evvodex.trigmudp.util.ListViewLoadingHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的上课提醒。编辑时可多选，再点右上角删除选中的提醒。
 */
public class AlarmClockActivity extends DefaultFragmentActivity {

    private ListView mListView;

    private AlarmClockAdapter mAdapter;

    private TextView mTvRight;

    private ListViewLoadingHelper mLoadingHelper;

    /**
     * Kept so deleteChecked can map checked positions back to records; it is replaced on each
     * load.
     */
    private List<AlarmClockData> mDatas;

    /**
     * True while rows can be checked; the adapter is told of every change so it can draw its
     * selection state.
     */
    private boolean mIsEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);
        ActivityTitleBar.setTitleBarWithRightTitle(mContext, true, R.string.center_alarm_clock, R.string.edit,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsEdit) {
                            // Runs before setEdit, because setEdit clears the checked positions
                            // that deleteChecked reads; in the other order nothing would be
                            // deleted.
                            deleteChecked();
                        }
                        setEdit(!mIsEdit);
                    }
                });
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mListView = (ListView) findViewById(R.id.lv_normal);
        // The adapter reads the checked positions on every bind, so a choice mode is always set.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mAdapter = new AlarmClockAdapter(mContext, null);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has already toggled the row's checked state, so this only redraws
                // the rows with the current edit flag.
                mAdapter.notifyDataSetChanged(mIsEdit);
            }
        });
        mLoadingHelper = new ListViewLoadingHelper((LoadingTipLayout) findViewById(R.id.layout_loading_tip),
                mListView, false);
        loadDatas();
    }

    private void loadDatas() {
        mDatas = AlarmClockImpl.getInstance(mContext).getList();
        mAdapter.notifyDataSetChanged(mDatas);
        mLoadingHelper.setEmptyData();
    }

    private void setEdit(boolean isEdit) {
        mIsEdit = isEdit;
        // Entering or leaving edit mode starts with nothing checked, so old positions never carry
        // over to a reloaded, shorter list.
        mListView.clearChoices();
        mTvRight.setText(isEdit ? R.string.delete : R.string.edit);
        mAdapter.notifyDataSetChanged(isEdit);
    }

    private void deleteChecked() {
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        List<AlarmClockData> delList = new ArrayList<AlarmClockData>();
        // Positions with no entry in the sparse array read as false. Example: with rows 0 and 2
        // checked in a list of 3, the first and third reminders are deleted.
        for (int i = 0; i < mDatas.size(); i++) {
            if (checked.get(i)) {
                delList.add(mDatas.get(i));
            }
        }
        // When nothing is checked there is no database call and no reload.
        if (!delList.isEmpty()) {
            AlarmClockImpl.getInstance(mContext).deleteByList(delList);
            loadDatas();
        }
    }
}
