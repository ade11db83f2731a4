/*
 * Shows the signed-in teacher's name, number and photo, first from the local teacher store and
 * then after refreshing that store from the server. onActivityCreated runs initViews before
 * getPersonalInfo because loading from the store needs mTeacherImpl, the image loader and the
 * display options, as well as the views found in onCreateView. getPersonalInfo displays stored
 * data, posts the personal-info request, writes the parsed teacher into the store on success, and
 * on finish reads the store again so the screen shows whatever is saved. The response's
 * Teacher_info pairs are published through two public static lists.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.dbs.TeacherImpl;
import com.evvodex.trigbsu.entity.TeacherData;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.AnimateFirstDisplayListener;
import com.evvodex.trigmudp.util.ImageLoaderConfigUtil;
import com.evvodex.trigmudp.util.LogUtil;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeaPersonalCenterFragment extends Fragment {

	private static final String TAG = TeaPersonalCenterFragment.class
			.getSimpleName();
	protected ImageLoader imageLoader;
	private DefaultFragmentActivity mContext;
	private String iconUrl;
	private ImageView iv_person;
	private TextView tv_name;
	private TeacherImpl mTeacherImpl;
	/**
	 * Titles and contents from Teacher_info, index-aligned: entry i of each list comes from the
	 * same JSON object. Both are replaced with fresh lists on each response that has a first row,
	 * and stay null until then.
	 */
	public static ArrayList<String> mTeaTitlelists;
	public static ArrayList<String> mTeaContentlists;


	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tea_personal_center,
				null);
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvTitle.setText(R.string.navigation_personal_center);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		iv_person = (ImageView) view.findViewById(R.id.iv_person);

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a DefaultFragmentActivity, or this cast fails; its progress-dialog
		// methods are used during the request.
		mContext = (DefaultFragmentActivity) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		getPersonalInfo();
	}

	public void getPersonalInfo() {
		// Stored data is shown before the network check, so an offline user still sees the last
		// saved profile.
		loadPersonInfoFromLDB();
		if (!NetworkUtil.isNetworkConnect(mContext)) {
			ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
			return;
		}
		RequestParams params = new RequestParams();
		params.put("requestData",
				PacketUtil.getRequestPacket(mContext, InterfaceDefinition.ITeaPersonalInfo.PACKET_NO_DATA, null));
		AsyncHttpClientBuilder
				.getInstance()
				.post(mContext,
						InterfaceDefinition.ITeaPersonalInfo.PATH,
						params,
						new DefaultAsyncHttpResponseHandler(
								new AbstractAsyncHttpResponseHandler.OnStartListener() {
									@Override
									public void onStart() {
										LogUtil.log(TAG, "personInfoonStart");
										mContext
												.showProgressDialog(R.string.logining);
									}
								}, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
									@Override
									public void onSuccess(String statusCode,
											String message, JSONObject dataObject,
											JSONObject responseObject) {
										LogUtil.log(TAG, "personInfoonSuccess");
										// An empty payload ends here without touching the store or
										// the static lists.
										if (StringUtil
												.isJSONObjectEmpty(dataObject))
											return;
										TeacherData teacherData = new TeacherData();
										if (StringUtil
												.isJSONObjectNotEmpty(dataObject)) {
											JSONArray jsonArray = dataObject
													.optJSONArray("rows");
											if (StringUtil
													.isJSONArrayNotEmpty(jsonArray)) {
												// Only the first row is read; any further rows are
												// ignored.
												JSONObject paramsJsonObject = jsonArray
														.optJSONObject(0);
												// The role is not in the response; it is copied from
												// the stored "cur_user_role" preference, defaulting
												// to an empty string.
												teacherData
														.setUserRole(PreferencesUtil
																.getString(
																		Constants.Preferences.User
																				.getPreferencesName(),
																		mContext,
																		"cur_user_role",
																		""));
												teacherData
														.setUserId(paramsJsonObject
																.optString("Teacher_no"));
												teacherData
														.setRealName(paramsJsonObject
																.optString("Teacher_name"));
												 teacherData
												 .setPic(paramsJsonObject
												 .optString("Teacher_pic"));
												 
												 JSONArray
												 jsonArrayTea=paramsJsonObject
															.optJSONArray("Teacher_info");
												 mTeaTitlelists=new ArrayList<String>();
												 mTeaContentlists=new ArrayList<String>();
												if (StringUtil
														.isJSONArrayNotEmpty(jsonArrayTea)) {
													for (int i = 0; i <jsonArrayTea.length(); i++) {
														JSONObject object= jsonArrayTea
																.optJSONObject(i);
														String title=object.optString("title");
														String 	content =object.optString("content");
														mTeaTitlelists.add(title);
														mTeaContentlists.add(content);
													}
												}
												
											}
											Log.i("teacherData1.getUserId()", String.valueOf(teacherData
													.getUserId()));
											// A row without Teacher_no, or no row at all, leaves
											// the store unchanged. If the store already holds any
											// teacher, the record is updated; otherwise it is
											// saved as new.
											if (StringUtil
													.isStringNotEmpty(teacherData
															.getUserId())) {
												List<TeacherData> listT = mTeacherImpl
														.getListT();
												if (listT != null
														&& listT.size() > 0) {
													mTeacherImpl.update(
															teacherData, null);
												} else {
													mTeacherImpl.save(teacherData);
												}
											}
										}
									}
								}, new AbstractAsyncHttpResponseHandler.OnFinishListener() {
									@Override
									public void onFinish(boolean isResponseSuccess) {
										// Reloading here shows the record just saved, or the older
										// stored one if nothing was saved.
										loadPersonInfoFromLDB();
										// The progress dialog is dismissed 1000 ms after
										// finishing, through a Handler bound to the calling
										// thread's looper.
										new Handler().postDelayed(
												new Runnable() {
													@Override
													public void run() {
														mContext.dismissProgressDialog();
													}
												}, 1000);
									}
								}));
	}

	public void initViews() {
		mTeacherImpl = TeacherImpl.getInstance(mContext);

		// Display options are built from the ic_default drawable and the person_icon_width
		// dimension in pixels.
		options = ImageLoaderConfigUtil.getDefaultDisplayImageOptions(
				mContext,
				R.drawable.ic_default,
				getActivity().getResources().getDimensionPixelSize(
						R.dimen.person_icon_width));
		animateFirstListener = new AnimateFirstDisplayListener();

		imageLoader = ImageLoader.getInstance();

	}

	private TeacherData loadPersonInfoFromLDB() {
		TeacherData teacherData = mTeacherImpl.getCurrentUserData();
		if (teacherData != null) {
			// The name is followed by the teacher number in full-width parentheses; for example,
			// name A with id 1001 reads "A（1001）".
			tv_name.setText(teacherData.getRealName() + "（"
					+ teacherData.getUserId() + "）");
			// The stored picture value is appended to BASE_URL to form the image address.
			iconUrl = InterfaceDefinition.BASE_URL
					+ teacherData.getPic();
			imageLoader.displayImage(iconUrl, iv_person, options,
					animateFirstListener);
		}
		// Returns null and leaves the views as they are when the store has no current teacher.
		return teacherData;
	}

}
