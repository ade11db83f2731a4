/*
 * Lets the user search by title, author, ISBN or publisher, and shows the saved search history for
 * the field that is selected. Four radio buttons pick the field. Each click reloads that field's
 * history from SearchHistoryImpl into the one shared adapter and points mData at the list now on
 * screen. A search starts from the keyboard or from a tap on a history row; it first saves the
 * term under the selected field, then opens LibrarySearchResultActivity for a result. When that
 * screen returns, the checked field's history is read again so the new term appears, and the
 * loading helper shows its empty view whenever mData has no entries.
 */
package com.evvodex.trigbsu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvodex.trigbsu.adapter.SearchHistoryAdapter;
import com.evvodex.trigbsu.dbs.SearchHistoryImpl;
import com.evvodex.trigbsu.entity.SearchHistoryData;
import com.evvodex.trigmudp.custom.LoadingTipLayout;
import com.evvodex.trigmudp.util.ActivityUtil;
import com.evvodex.trigmudp.util.ListViewLoadingHelper;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LibrarySearchActivity extends DefaultFragmentActivity implements View.OnClickListener {

    private EditText mEtSearch;
    private TextView mTvCancel;
    private RadioButton mRbTitle;
    private RadioButton mRbAuthor;
    private RadioButton mRbISBN;
    private RadioButton mRbPublisher;
    private ListView mLvHis;
    private ListViewLoadingHelper mLoadingHelper;

    private SearchHistoryAdapter mAdapter;

    private SearchHistoryImpl mHisImpl;
    /**
     * One cached list per search field; each is replaced by a fresh query whenever its field is
     * selected or the user comes back from the result screen.
     */
    private List<SearchHistoryData> mTitleList;
    private List<SearchHistoryData> mAuthorList;
    private List<SearchHistoryData> mISBNList;
    private List<SearchHistoryData> mPublisherList;
    /**
     * Refers to the same list object the adapter was last given, so the reload handler and the
     * empty checks look at what is on screen.
     */
    private List<SearchHistoryData> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化Activity对应的xml layout
        setContentView(R.layout.activity_library_search);

        // 初始化搜索历史操作对象
        mHisImpl = SearchHistoryImpl.getInstance(mContext);

        // 初始化视图等数据
        initViews();
        // initViews must run first, because initDatas attaches the adapter to mLvHis; title
        // history is what the screen shows at start.
        initDatas();
        initListener();

        // 加载辅助对象
        mLoadingHelper = new ListViewLoadingHelper((LoadingTipLayout) findViewById(R.id.layout_loading_tip), mLvHis, false);
        mLoadingHelper.setLoading();
        mLoadingHelper.setOnClickReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingHelper.setLoading();
                // Gives mData back to the adapter after a 200 ms delay, so the loading state is
                // visible briefly before the list returns.
                ActivityUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingHelper.removeEmptyView();
                        mAdapter.notifyDataSetChanged(mData);
                    }
                }, 200L);
            }
        });
        // Starts in the loading state and switches to the empty view only if the title history has
        // no entries.
        if (StringUtil.isCollectionsEmpty(mData)) {
            mLoadingHelper.setEmptyData();
        } else {
            mLoadingHelper.removeEmptyView();
        }
    }

    private void initViews() {
        mEtSearch = (EditText) findViewById(R.id.et_library_search);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mRbTitle = (RadioButton) findViewById(R.id.rb_title);
        mRbAuthor = (RadioButton) findViewById(R.id.rb_author);
        mRbISBN = (RadioButton) findViewById(R.id.rb_isbn);
        mRbPublisher = (RadioButton) findViewById(R.id.rb_publisher);
        mLvHis = (ListView) findViewById(R.id.lv_normal);

        mTvCancel.setOnClickListener(this);
        mRbTitle.setOnClickListener(this);
        mRbAuthor.setOnClickListener(this);
        mRbISBN.setOnClickListener(this);
        mRbPublisher.setOnClickListener(this);
    }

    /**
     * Fetches the title history only; the other three lists stay null until their radio button is
     * clicked or a result screen returns with that field checked.
     */
    private void initDatas() {
        mData = new ArrayList<>();
        mTitleList = mHisImpl.getListTByType("title");
        mData = mTitleList;
        mAdapter = new SearchHistoryAdapter(mContext, mTitleList);
        mLvHis.setAdapter(mAdapter);
    }

    private void initListener() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean action = false;
                // Fires on the keyboard's search action or on an Enter key event; event is null
                // for plain IME actions, hence the null check. Returning true consumes the action,
                // false leaves it to other handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getSearchResult();
                    action = true;
                }
                return action;
            }
        });

        mLvHis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row through the list's adapter, so the entry matches what the list
                // view displays.
                SearchHistoryData data = (SearchHistoryData) parent.getAdapter().getItem(position);
                String hisContent = data.getHisContent();
                if (StringUtil.isStringNotEmpty(hisContent)) {
                    mEtSearch.setText(hisContent);
                    // Puts the cursor after the last character of the restored term, for example
                    // after the 4th character for "java".
                    mEtSearch.setSelection(hisContent.length());
                    goSearchResult(hisContent);
                } else {
                    ToastUtil.showAlertMessage(mContext, R.string.null_key);
                }
            }
        });
    }

    private void getSearchResult() {
        // Trims the typed text, so an input of only spaces becomes empty and shows the null_key
        // alert instead of searching.
        String content = mEtSearch.getText().toString().trim();
        if (StringUtil.isStringEmpty(content)) {
            ToastUtil.showAlertMessage(mContext, R.string.null_key);
        } else {
            goSearchResult(content);
        }
    }

    private void goSearchResult(String content) {
        // If no radio button is checked, the final else makes the type "publisher".
        String type;
        if (mRbTitle.isChecked()) {
            type = "title";
        } else if (mRbAuthor.isChecked()) {
            type = "author";
        } else if (mRbISBN.isChecked()) {
            type = "isbn";
        } else {
            type = "publisher";
        }

        SearchHistoryData data = new SearchHistoryData();
        data.setHisType(type);
        data.setHisContent(content);
        // Saved before the result screen opens, so the term is already in storage when
        // onActivityResult reloads the list on return.
        mHisImpl.saveOrUpdateUser(data);

        // Request code 100 is not checked in onActivityResult, which refreshes on any return.
        startActivityForResult(new Intent(mContext, LibrarySearchResultActivity.class)
                .putExtra("type", type).putExtra("content", content), 100);
    }

    @Override
    public void onClick(View v) {
        // Hides the empty view before switching lists; it comes back below only if the newly
        // selected list is empty.
        mLoadingHelper.removeEmptyView();
        switch (v.getId()) {
            case R.id.tv_cancel:// 点击取消按钮
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the search field's window token to close the keyboard before the screen
                // finishes.
                imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);

                finish();
                break;
            case R.id.rb_title:// 点击书名按钮
                mTitleList = mHisImpl.getListTByType("title");
                // The same adapter is reused for all four fields; only the list handed to it
                // changes.
                mAdapter.notifyDataSetChanged(mTitleList);
                mData = mTitleList;
                break;
            case R.id.rb_author:// 点击作者按钮
                mAuthorList = mHisImpl.getListTByType("author");
                mAdapter.notifyDataSetChanged(mAuthorList);
                mData = mAuthorList;
                break;
            case R.id.rb_isbn:// 点击ISBN按钮
                mISBNList = mHisImpl.getListTByType("isbn");
                mAdapter.notifyDataSetChanged(mISBNList);
                mData = mISBNList;
                break;
            case R.id.rb_publisher:// 点击出版社按钮
                mPublisherList = mHisImpl.getListTByType("publisher");
                mAdapter.notifyDataSetChanged(mPublisherList);
                mData = mPublisherList;
                break;
            default:
                break;
        }
        if (StringUtil.isCollectionsEmpty(mData)) {
            mLoadingHelper.setEmptyData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs on every return from the result screen, whatever the request or result code, and
        // repeats the field switch from onClick for the checked button, so the term saved by
        // goSearchResult shows at once.
        mLoadingHelper.removeEmptyView();
        if (mRbTitle.isChecked()) {
            mTitleList = mHisImpl.getListTByType("title");
            mAdapter.notifyDataSetChanged(mTitleList);
            mData = mTitleList;
        } else if (mRbAuthor.isChecked()) {
            mAuthorList = mHisImpl.getListTByType("author");
            mAdapter.notifyDataSetChanged(mAuthorList);
            mData = mAuthorList;
        } else if (mRbISBN.isChecked()) {
            mISBNList = mHisImpl.getListTByType("isbn");
            mAdapter.notifyDataSetChanged(mISBNList);
            mData = mISBNList;
        } else {
            mPublisherList = mHisImpl.getListTByType("publisher");
            mAdapter.notifyDataSetChanged(mPublisherList);
            mData = mPublisherList;
        }
        if (StringUtil.isCollectionsEmpty(mData)) {
            mLoadingHelper.setEmptyData();
        }
    }
}
