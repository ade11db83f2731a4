/*
 * Shows one month of the school calendar as a grid and lets the user move between months by
 * swiping, buttons or a date picker. year_c, month_c and day_c hold the shown date; they start at
 * today, and each navigation step changes them and calls accessNetWork. That request posts the
 * year and month and parses week names, tagged dates and festivals into fields. Its finish
 * callback rebuilds the CalendarAdapter from whatever was parsed and then chains accessNetWorkDesc
 * to load the month's description. Touches on the grid and on the activity go to one
 * GestureDetector whose onFling changes the month.
 */
package com.evvodex.trigbsu;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.adapter.CalendarAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.SchoolCalendar;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigbsu.view.ScrollGridView;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolCalendarActivity extends DefaultFragmentActivity implements
GestureDetector.OnGestureListener {
	// 滑动手势检测
	private GestureDetector gestureDetector = null;
	private CalendarAdapter mAdapter = null;
	private ScrollGridView gridView = null;
	// 上方布局中的year_month
	private TextView topText = null;
	// 当前的显示日期
	private String currentDate = "";
	private int year_c = 0;
	private int month_c = 0;
	private int day_c = 0;
	private List<SchoolCalendar> schoolCalendars;
	/**
	 * Six slots for week names from "rows1"; onStart resets them to empty strings before each
	 * request.
	 */
	private String[] weekStrs = new String[6];
	/**
	 * Date values from "rows2" for the adapter; null from onStart until parsed, and onFinish swaps
	 * a remaining null for an empty array.
	 */
	private int[] schDateTagFlag;
	/**
	 * 显示备注
	 */
	private TextView mTvDesc;
	/**
	 * Today is taken once, at construction. The "yyyy-M-d" pattern gives month and day without
	 * leading zeros, so splitting on "-" yields three parts such as "3" rather than "03" for
	 * parseInt. currentDate is kept for btn_today.
	 */
	public SchoolCalendarActivity() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		currentDate = sdf.format(date); // 当期日期

		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c = Integer.parseInt(currentDate.split("-")[1]);
		day_c = Integer.parseInt(currentDate.split("-")[2]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_calendar);
		ActivityTitleBar.setTitleBar(mContext, true, R.string.life_school_calendar);
		// 初始化
		initViews();
		// The grid's touch and click listeners are set before the first request fills the adapter.
		addGridView(); // 添加日历格子
		accessNetWork();
	}

	public void initViews() {
		topText = (TextView) findViewById(R.id.tv_month);
		gridView = (ScrollGridView) findViewById(R.id.gridview);
		// The activity itself is the OnGestureListener, so recognized flings land in onFling
		// below.
		gestureDetector = new GestureDetector(this);
		mTvDesc = (TextView)findViewById(R.id.tv_description);

	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// velocityX大表示手指移动快，阿拉伯数字代表像素，e1表示移动前的像素原点，e2表示移动结束的像素原点
		if (e1.getX() - e2.getX() > 120) { // -------------->
			// 向左滑，切换到后一个月
			month_c = month_c + 1;
			if (month_c > 12) {
				month_c = 1;
				year_c = year_c + 1;
			}
			accessNetWork();

			return true;
		} else if (e1.getX() - e2.getX() < -120) { // ...............>
			// 向右滑，切换到前一个月
			month_c = month_c - 1;
			if (month_c < 1) {
				month_c = 12;
				year_c = year_c - 1;
			}
			accessNetWork();

			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	/**
	 * 触摸事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches outside the grid reach the same detector as grid touches.
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * 在顶部 TextView 显示当前年月
	 */
	public void addTextToTopTextView(TextView view) {
		StringBuffer textDate = new StringBuffer();

		// Builds text like "<year>年<month>月" followed by a tab.
		textDate.append(year_c).append("年").append(month_c)
		.append("月")
		.append("\t");
		view.setText(textDate);
		view.setTextColor(Color.WHITE);
		view.setTypeface(Typeface.DEFAULT_BOLD);
	}

	/**
	 * 初始化girdView
	 */
	private void addGridView() {
		gridView.setOnTouchListener(new View.OnTouchListener() {
			// 将gridview中的触摸事件回传给gestureDetector

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Forwarding grid touches lets a fling over the grid change the month; the event
				// counts as consumed only when the detector handles it.
				return SchoolCalendarActivity.this.gestureDetector.onTouchEvent(event);
			}
		});

		// 设置gridView的点击方法
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				int startPosition = mAdapter.getStartPositon();
				int endPosition = mAdapter.getEndPosition();
				// A click counts only when startPosition <= position + 7 and position <=
				// endPosition - 7; with start 10 and end 40, positions 3 through 33 pass.
				if (startPosition <= position + 7 && position <= endPosition - 7) {
					// getDateByClickItem returns a dot-separated string whose first part is the
					// solar day and whose second is the lunar day.
					String scheduleDay = mAdapter.getDateByClickItem(position)
							.split("\\.")[0]; // 这一天的阳历
					String scheduleLunarDay = mAdapter
							.getDateByClickItem(position).split("\\.")[1]; // 这一天的阴历
					mAdapter.getShowYear();
					mAdapter.getShowMonth();
				}
			}
		});
	}

	public void addListener() {

	}

	public void doClick(View view) {
		switch (view.getId()) {
		case R.id.btn_today:
			// Returns to the date captured when the activity was constructed, not the time of the
			// tap.
			year_c = Integer.parseInt(currentDate.split("-")[0]);
			month_c = Integer.parseInt(currentDate.split("-")[1]);
			day_c = Integer.parseInt(currentDate.split("-")[2]);
			accessNetWork();
			break;
		case R.id.btn_prev_year:
			// The year buttons change only the year and keep the shown month.
			year_c -= 1;
			accessNetWork();
			break;
		case R.id.btn_prev_month:
			month_c -= 1;
			if (month_c < 1) {
				month_c = 12;
				year_c -= 1;
			}
			accessNetWork();
			break;
		case R.id.btn_next_month:
			month_c += 1;
			if (month_c > 12) {
				month_c = 1;
				year_c += 1;
			}
			accessNetWork();
			break;
		case R.id.btn_next_year:
			year_c += 1;
			accessNetWork();
			break;
		case R.id.tv_choose_date:
			// DatePickerDialog months are zero-based, so month_c - 1 is passed in and monthOfYear
			// + 1 is stored; picking the first month gives month_c 1.
			DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					year_c = year;
					month_c = monthOfYear + 1;
					day_c = dayOfMonth;
					accessNetWork();
				}
			}, year_c, month_c - 1, day_c);
			datePickerDialog.show();
			break;
		case R.id.btn_detail:
			// Year and month are passed as strings.
			startActivity(new Intent(mContext,SchoolCalendarDescActivity.class)
			.putExtra(("year"),year_c+"")
			.putExtra("month",month_c+""));
			break;
		}
	}

	// 请求当月校历数据
	public void accessNetWork() {
		// Offline, only a toast is shown; the grid keeps the old month even though the counters
		// have already moved.
		if (!NetworkUtil.isNetworkConnect(mContext)) {
			ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
		} else {
			RequestParams params = new RequestParams();

			JSONObject data = new JSONObject();
			try {
				// Values go as strings; a JSONException from put is caught and only printed.
				data.put("year",year_c + "");
				data.put("month",month_c + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// PacketUtil wraps the JSON with the calendar packet number, sent under the
			// "requestData" form key.
			params.put("requestData", PacketUtil.getRequestPacket(mContext, InterfaceDefinition.ICalendar.PACKET_NO_DATA, data.toString()));
			AsyncHttpClientBuilder.getInstance().post(mContext, InterfaceDefinition.ICalendar.PATH,
					params, new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {
						@Override
						public void onStart() {
							showProgressDialog(R.string.loading);
							// Clears the previous month's data so an empty or failed response
							// cannot show stale values.
							weekStrs = new String[]{"","","","","",""};
							schDateTagFlag = null;
							schoolCalendars = null;
						}
					}, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
						@Override
						public void onSuccess(String code, String message, JSONObject dataObject, JSONObject responseObject) {
							if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
								JSONArray rowsArray1 = dataObject.optJSONArray("rows1");
								if (StringUtil.isJSONArrayNotEmpty(rowsArray1)) {
									for (int i = 0; i < rowsArray1.length(); i++) {
										JSONObject weekObject = rowsArray1.optJSONObject(i);
										// The i-th week row fills slot i.
										weekStrs[i] = weekObject.optString("week_name");
									}
								}
								JSONArray rowsArray2 = dataObject.optJSONArray("rows2");
								if (StringUtil.isJSONArrayNotEmpty(rowsArray2)) {
									schDateTagFlag = new int[rowsArray2.length()];
									for (int i = 0; i < rowsArray2.length(); i++) {
										JSONObject dateObject = rowsArray2.optJSONObject(i);
										// optInt yields 0 for a row whose "date_name" is missing
										// or not numeric.
										schDateTagFlag[i] = dateObject.optInt("date_name");
									}
								}
								JSONArray rowsArray3 = dataObject.optJSONArray("rows3");
								if (StringUtil.isJSONArrayNotEmpty(rowsArray3)) {
									schoolCalendars = new ArrayList<SchoolCalendar>();
									for (int i = 0; i < rowsArray3.length(); i++) {
										SchoolCalendar calendarData = new SchoolCalendar();
										JSONObject dayObject = rowsArray3.optJSONObject(i);
										calendarData.setDayId(dayObject.optString("day_id"));
										calendarData.setDayName(dayObject.optString("day_name"));
										schoolCalendars.add(calendarData);
									}
								}
							}
						}
					}, new AbstractAsyncHttpResponseHandler.OnFinishListener() {
						@Override
						public void onFinish(boolean isResponseSuccess) {
							// isResponseSuccess is not checked; the grid is rebuilt from whatever
							// was parsed, with nulls replaced by empty values.
							dismissProgressDialog();
							Map<Integer,String> festivals = new HashMap<Integer,String>();
							if (null != schoolCalendars) {
								for (SchoolCalendar schoolCalendar : schoolCalendars) {
									// day_id becomes the integer key, so a repeated id keeps the
									// last name; a non-numeric id makes parseInt throw
									// NumberFormatException.
									festivals.put(Integer.parseInt(schoolCalendar.getDayId()), schoolCalendar.getDayName());
								}
							}
							for (int i = 0; i < weekStrs.length; i++) {
								if (null == weekStrs[i]) {
									weekStrs[i] = "";
								}
							}
							if (null == schDateTagFlag) {
								schDateTagFlag = new int[0];
							}
							// A new adapter is built for each month rather than updating the old
							// one.
							mAdapter = new CalendarAdapter(mContext, getResources(),
									year_c, month_c, day_c,weekStrs,schDateTagFlag,festivals);
							gridView.setAdapter(mAdapter);
							addTextToTopTextView(topText);
							// The description request starts only after the calendar request
							// finishes, so the two progress dialogs do not overlap.
							accessNetWorkDesc();
						}
					}));
		}

	}
	/**
	 * Loads the description text for the same year_c and month_c that the grid shows.
	 */
	public void accessNetWorkDesc() {
		if (!NetworkUtil.isNetworkConnect(mContext)) {
			ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
		} else {
			RequestParams params = new RequestParams();

			JSONObject data = new JSONObject();
			try {
				data.put("year",year_c + "");
				data.put("month",month_c + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			params.put("requestData", PacketUtil.getRequestPacket(mContext, InterfaceDefinition.ICalendarDesc.PACKET_NO_DATA, data.toString()));
			AsyncHttpClientBuilder.getInstance().post(mContext, InterfaceDefinition.ICalendarDesc.PATH,
					params, new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {
						@Override
						public void onStart() {
							showProgressDialog(R.string.loading);
						}
					}, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
						@Override
						public void onSuccess(String code, String message, JSONObject dataObject, JSONObject responseObject) {
							if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
								JSONArray rowsArray = dataObject.optJSONArray("rows");
								if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
									for (int i = 0; i < rowsArray.length(); i++) {
										JSONObject descObject = rowsArray.optJSONObject(i);
										// Each row overwrites the text, so only the last row's
										// description stays visible.
										mTvDesc.setText(descObject.optString("description"));
									}
								} else {
									// An empty rows array clears any earlier month's text.
									mTvDesc.setText("");
								}
							} else {
								// No data object clears the text and also shows a null_datas
								// toast.
								mTvDesc.setText("");
								ToastUtil.showAlertMessage(mContext,R.string.null_datas);
							}
						}
					}, new AbstractAsyncHttpResponseHandler.OnFinishListener() {
						@Override
						public void onFinish(boolean isResponseSuccess) {
							dismissProgressDialog();
						}
					}));
		}

	}
}
