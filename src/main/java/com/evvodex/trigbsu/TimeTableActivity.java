/*
 * Shows the daily class periods as a vertical list of group headers, each followed by its period
 * rows. onCreate fills mDatas with a fixed schedule in initData and renders it with addView.
 * accessNetWork can rebuild mDatas from the server's rows and call addView again. addView needs
 * rows with the same large-course label to sit next to each other, because it opens a new header
 * whenever the label changes.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.TimeTableData;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 课表
 */
public class TimeTableActivity extends DefaultFragmentActivity {
	/**
	 * Order matters: addView opens a new header each time the large-course label changes from the
	 * previous entry.
	 */
	private List<TimeTableData> mDatas;

	private LinearLayout mLinearLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_table);
		ActivityTitleBar.setTitleBar(mContext, true, R.string.life_time_table);
		initViews();
		initData();
		// 动态设置布局
		addView();
	}

	/**
	 * 初始化控件
	 */
	public void initViews() {
		mLinearLayout = (LinearLayout) findViewById(R.id.layout_timetable);
	}

	/**
	 * 联网请求数据
	 */
	public void accessNetWork() {
		if (!NetworkUtil.isNetworkConnect(mContext)) {
			ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
			return;
		} else {
			RequestParams requestParams = new RequestParams();
			JSONObject bizParams = new JSONObject();
			try {
				// The request names a fixed article and column from Constants rather than anything
				// chosen on screen.
				bizParams.put("articleId", Constants.ARTICLE_ID_TIMEBALE);
				bizParams.put("columnId", Constants.COLUMN_ID_TIMEBALE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			requestParams.put(
					"requestData",
					PacketUtil.getRequestPacket(mContext, InterfaceDefinition.IClassTime.PACKET_NO_DATA,
							bizParams.toString()));
			AsyncHttpClientBuilder.getInstance().post(
					mContext,
					InterfaceDefinition.IClassTime.PATH,
					requestParams,
					new DefaultAsyncHttpResponseHandler(
							new AbstractAsyncHttpResponseHandler.OnStartListener() {
								@Override
								public void onStart() {
								}
							}, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
								@Override
								public void onSuccess(String code,
										String message, JSONObject data,
										JSONObject body) {
									if (StringUtil.isJSONObjectNotEmpty(data)) {
										JSONArray rows = data
												.optJSONArray("rows");
										if (StringUtil
												.isJSONArrayNotEmpty(rows)) {
											// The list is replaced only when rows is non-empty; an
											// empty or missing rows array keeps the current list
											// and the views already shown.
											mDatas = new ArrayList<TimeTableData>();
											for (int i = 0; i < rows.length(); i++) {
												TimeTableData timeTableData = new TimeTableData();
												JSONObject rawdata = rows
														.optJSONObject(i);
												// The server fields Time_period, Time_largeCourse,
												// Time_section, Time_start and Time_end map onto
												// period, large course, small course, start and end.
												timeTableData.setPeriod(rawdata
														.optString("Time_period"));
												timeTableData
														.setLargeCourse(rawdata
																.optString("Time_largeCourse"));
												timeTableData
														.setSmallCourse(rawdata
																.optString("Time_section"));
												timeTableData
														.setStartTime(rawdata
																.optString("Time_start"));
												timeTableData
														.setEndTime(rawdata
																.optString("Time_end"));
												mDatas.add(timeTableData);
											}
											// addView appends to mLinearLayout without removing
											// anything, so the new rows go below the views that
											// are already there.
											addView();
										}
									} 
								}
							}, new AbstractAsyncHttpResponseHandler.OnFinishListener() {
								@Override
								public void onFinish(boolean isDataReturn) {

								}
							}));
		}
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		mDatas = new ArrayList<TimeTableData>();
		mDatas.add(new TimeTableData("上午", "第Ⅰ大节", "第1节", "8:10", "8:55"));
		mDatas.add(new TimeTableData("上午", "第Ⅰ大节", "第2节", "8:55", "9:40"));
		mDatas.add(new TimeTableData("上午", "第Ⅱ大节", "第3节", "10:00", "10:45"));
		mDatas.add(new TimeTableData("上午", "第Ⅱ大节", "第4节", "10:45", "11:30"));
		mDatas.add(new TimeTableData("下午", "第Ⅲ大节", "第5节", "14:00", "14:45"));
		mDatas.add(new TimeTableData("下午", "第Ⅲ大节", "第6节", "14:45", "15:30"));
		mDatas.add(new TimeTableData("下午", "第Ⅲ大节", "第7节", "15:30", "16:15"));
		mDatas.add(new TimeTableData("下午", "第Ⅳ大节", "第8节", "16:30", "17:15"));
		mDatas.add(new TimeTableData("下午", "第Ⅳ大节", "第9节", "17:15", "18:00"));
		mDatas.add(new TimeTableData("晚上", "第Ⅴ大节", "第10节", "19:30", "20:15"));
		mDatas.add(new TimeTableData("晚上", "第Ⅴ大节", "第11节", "20:15", "21:00"));
		// This last entry has an empty period label and times, so it renders as a row whose period
		// and time fields are left blank.
		mDatas.add(new TimeTableData("晚上", "第Ⅴ大节", "", "", ""));
	}

	/**
	 * 动态设置布局
	 */
	public void addView() {
		// Holds the label of the group currently open; because it starts as "", the first entry
		// always opens a header unless its own label is also "".
		String largeCourse = "";
		LayoutInflater inflater = LayoutInflater.from(mContext);
		for (int i = 0; i < mDatas.size(); i++) {
			TimeTableData timeTableData = mDatas.get(i);
			// Example: entry 0 has label 第Ⅰ大节, which differs from "", so the else branch adds the
			// header and steps i back; the loop then revisits entry 0, the labels now match, and
			// it adds the 第1节 row.
			if (timeTableData.getLargeCourse().equals(largeCourse)) {
				// 加入小节部分的View
				View view = inflater.inflate(R.layout.item_timetable_content,
						null);
				TextView tv_small_course = (TextView) view
						.findViewById(R.id.tv_small_course);
				tv_small_course.setText(timeTableData.getSmallCourse());
				TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
				// The time shows only when both ends are non-blank, e.g. 8:10 and 8:55 give
				// "8:10-8:55"; otherwise tv_time keeps its layout default.
				if ((!timeTableData.getStartTime().trim().equals(""))
						&& (!timeTableData.getEndTime().trim().equals(""))) {
					tv_time.setText(timeTableData.getStartTime() + "-"
							+ timeTableData.getEndTime());
				}
				mLinearLayout.addView(view);
			} else {
				// Each entry that starts a new label is handled twice, first as a header and then,
				// after the index steps back, as that group's first row; every entry therefore
				// produces exactly one row.
				largeCourse = timeTableData.getLargeCourse();
				// 添加大节部分的View
				View view = inflater.inflate(R.layout.item_timetable_section,
						null);
				TextView tv_large_course = (TextView) view
						.findViewById(R.id.tv_large_course);
				// The header joins the period and the group label, e.g. "上午(第Ⅰ大节)".
				tv_large_course.setText(timeTableData.getPeriod() + "("
						+ timeTableData.getLargeCourse() + ")");
				mLinearLayout.addView(view);
				// 重新处理当前项，将其作为该大节下的第一小节
				--i;
			}
		}
	}

}
