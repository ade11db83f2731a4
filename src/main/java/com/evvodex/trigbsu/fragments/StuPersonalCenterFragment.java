/*
 * Shows the signed-in student's name, number and photo, first from the local store and then
 * refreshed from the server. Once the activity is created, initViews prepares the image loader and
 * data access. getPersonalInfo then draws the cached record and, when a network is present, posts
 * a request: its success handler saves the returned profile, and its finish handler redraws from
 * the store. Extra title/content pairs from the response are kept in two static lists, and a
 * progress dialog is shown on start and dismissed one second after the request finishes.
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
import com.evvodex.trigbsu.dbs.StudentImpl;
import com.evvodex.trigbsu.entity.StudentData;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.AnimateFirstDisplayListener;
import com.evvodex.trigmudp.util.ImageLoaderConfigUtil;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StuPersonalCenterFragment extends Fragment {
	/**
	 * Host activity, cast in onAttach. The cast throws ClassCastException if the fragment is
	 * attached to any other activity type, and the progress-dialog calls depend on this type.
	 */
	private DefaultFragmentActivity mContext;
	protected ImageLoader imageLoader;
	private ImageLoadingListener animateFirstListener;
	private DisplayImageOptions options;
	private ImageView iv_person;
	private TextView tv_name;
	private String iconUrl;
	private StudentImpl mStudentImpl;
	/**
	 * Static, so the last parsed student-info pairs outlive this fragment and are shared by every
	 * instance. They stay null until a response containing stuInfo arrives, and index i of the
	 * titles matches index i of the contents.
	 */
	public static ArrayList<String> mStuTitlelists ; 
	public static ArrayList<String> mStuContentlists ;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so layout parameters on the layout's root element are not
		// resolved against container.
		View view = inflater.inflate(R.layout.fragment_stu_personal_center, null);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(R.string.navigation_personal_center);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		iv_person=(ImageView) view.findViewById(R.id.iv_person);
		
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = (DefaultFragmentActivity) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Order matters: initViews sets mStudentImpl, imageLoader and options, and
		// loadPersonInfoFromLDB inside getPersonalInfo uses them immediately.
		super.onActivityCreated(savedInstanceState);
		initViews();
		getPersonalInfo();
	}
	

	public void initViews() {
		mStudentImpl = StudentImpl.getInstance(mContext);
		
		//加载图片
		options=ImageLoaderConfigUtil.getDefaultDisplayImageOptions(mContext,R.drawable.ic_default,
				getActivity().getResources().getDimensionPixelSize(R.dimen.person_icon_width));
		animateFirstListener = new AnimateFirstDisplayListener();
		imageLoader=ImageLoader.getInstance();
	}
	
	/**
	 * 请求个人信息并进行解析
	 */
	public void getPersonalInfo(){
		// Draws the stored record before any network work, so the screen has content offline.
		// Without a network nothing is fetched and only a toast is shown.
		loadPersonInfoFromLDB();//先从本地数据库中加载一次
		//然后判断是否连接网络
		if (!NetworkUtil.isNetworkConnect(mContext)) {
			ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
		} else {
			
			RequestParams params = new RequestParams();
			// The request packet carries only the packet number, with null extra data, under the
			// single form field requestData.
			params.put("requestData", PacketUtil.getRequestPacket(mContext,InterfaceDefinition.IStuPersonalInfo.PACKET_NO_DATA,null));
			String path=InterfaceDefinition.IStuPersonalInfo.PATH;
			AsyncHttpClientBuilder.getInstance().post(mContext, path, params, new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {
				
				@Override
				public void onStart() {
					mContext.showProgressDialog(R.string.loading);
				}
			}, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {

				@Override
				public void onSuccess(String code, String message, JSONObject dataObject, JSONObject responseObject) {
					JSONArray array=dataObject.optJSONArray("rows");
					// Only the first row is read. A missing rows array leaves object null, which
					// skips all parsing and saving.
					JSONObject object=array==null?null:array.optJSONObject(0);
					StudentData studentData=new StudentData();
					if(StringUtil.isJSONObjectNotEmpty(object)){
						JSONObject infoObject=object.optJSONObject("stuInfo");
						if(StringUtil.isJSONObjectNotEmpty(infoObject)){
							// The role comes from preferences with an empty default, not from the
							// response.
							studentData.setUserRole(PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_role", ""));
							studentData.setUserId(infoObject.optString("Student_no"));
							studentData.setRealName(infoObject.optString("Student_name"));
							studentData.setPic(infoObject.optString("Student_pic"));
							JSONArray stuArray = infoObject.optJSONArray("Student_info");
							// The static lists are replaced rather than appended to, so they hold
							// only the latest response's pairs.
							mStuTitlelists = new  ArrayList<String>();
							mStuContentlists = new ArrayList<String>();
							for(int i=0;i<stuArray.length();i++){
								JSONObject stuObject = stuArray.optJSONObject(i);
								mStuTitlelists.add(stuObject.optString("title"));
								mStuContentlists.add(stuObject.optString("content"));
							}
							
						}
						Log.i("studentData1.getUserId()", String.valueOf(studentData.getUserId()));
						// A record is saved only when a student number came back. If the store
						// already holds records, the record is updated with a null second
						// argument; otherwise it is inserted.
						if(StringUtil.isStringNotEmpty(studentData.getUserId())){
							List<StudentData> listT=mStudentImpl.getListT();
							if(listT!=null&&listT.size()>0){
								mStudentImpl.update(studentData, null);
							}else{
								mStudentImpl.save(studentData);
							}
						}
					}
					
				}

				},new AbstractAsyncHttpResponseHandler.OnFinishListener() {
					
					@Override
					public void onFinish(boolean isResponseSuccess) {
						// isResponseSuccess is not checked, so the redraw runs whenever this
						// listener is called and picks up a record that onSuccess has just saved.
						loadPersonInfoFromLDB();
						// Keeps the dialog up for 1000 ms after finishing. new Handler() binds to
						// the looper of the thread that creates it.
						new Handler().postDelayed(new Runnable(){ 
							public void run() { 
								mContext.dismissProgressDialog();
							} 
						}, 1000); 
					}
				}));
		}
	}
	
	
	
	/**
	 * 从本地数据库中读取数据
	 */
	private StudentData loadPersonInfoFromLDB() {
		// Returns null and leaves the views untouched when the store has no current-user record.
		StudentData studentData = mStudentImpl.getCurrentUserData();
		if (studentData != null) {
			// Shows the real name followed by the id in full-width parentheses: name "A" with id
			// "1001" displays as A（1001）.
			tv_name.setText(studentData.getRealName() + "（" + studentData.getUserId() + "）");
			// The stored pic value is appended to BASE_URL, so it must be a path relative to that
			// base.
			iconUrl = InterfaceDefinition.BASE_URL + studentData.getPic();
			imageLoader.displayImage(iconUrl, iv_person, options, animateFirstListener);
		}
		return studentData;
	}
	
}
