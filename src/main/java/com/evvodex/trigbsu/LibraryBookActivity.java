/*
 * Hosts two book-list fragments, new books and hot rank, in a ViewPager under a tab indicator, and
 * picks the starting tab from the request_flag extra. onCreate must call initViews before
 * initDatas, because initDatas uses the pager and indicator views that initViews looks up. The
 * search icon in the title bar opens LibrarySearchActivity.
 */
package com.evvodex.trigbsu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.evvodex.trigbsu.entity.BookData;
import com.evvodex.trigbsu.fragments.LibraryHotRankFragment;
import com.evvodex.trigbsu.fragments.LibraryNewFragment;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigmudp.adapter.DefaultFragmentPagerAdapter;
import com.evvodex.trigmudp.fragments.AbstractFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LibraryBookActivity extends DefaultFragmentActivity {
	private TabPageIndicator mIndicator;
	private ViewPager mVpCampusNews;
	private DefaultFragmentPagerAdapter<Serializable> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_library_book);
		ActivityTitleBar.setTitleBar(mContext, true,getResources().getString(R.string.library_book_city));
		
		initViews();
		initDatas();
	}
	public void initViews(){
		mIndicator = (TabPageIndicator) findViewById(R.id.library_indicator);
		mVpCampusNews = (ViewPager) findViewById(R.id.vp_library_book);
		ImageView mIvSearch = (ImageView) findViewById(R.id.iv_right);
		mIvSearch.setImageResource(R.drawable.search_little);
		mIvSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext,LibrarySearchActivity.class));
			}
		});
	}
	public void initDatas() {
		// The list order fixes the page indexes: 0 is new books and 1 is hot rank, and the
		// setCurrentItem calls below rely on that.
		List<AbstractFragment<BookData>> fragments = new ArrayList<AbstractFragment<BookData>>();
		fragments.add(new LibraryNewFragment());
		fragments.add(new LibraryHotRankFragment());
		mAdapter = new DefaultFragmentPagerAdapter<Serializable>(mContext,fragments,getSupportFragmentManager());
		mVpCampusNews.setAdapter(mAdapter);
		// The indicator is bound only after the pager has its adapter, because setViewPager reads
		// the pages from that adapter.
		mIndicator.setViewPager(mVpCampusNews);	
		// 新增图书标记选中第一页，其余选中热门排行
		String flag=getIntent().getStringExtra("request_flag");
		// A missing extra leaves flag null, and equals returns false for null, so any other flag,
		// or none at all, opens the hot-rank page.
		if(getResources().getString(R.string.library_newbook).equals(flag)){
			mVpCampusNews.setCurrentItem(0);
		}else{
			mVpCampusNews.setCurrentItem(1);

		}
		
	}
}
