/*
 * Collects course base-info search criteria and opens StuCourseBaseListActivity with them. The
 * course number and name are typed in, and the department and course type are chosen on pickers. A
 * single request, whose endpoint depends on the stored role, supplies both picker lists at once
 * from the first element of rows. Each picker returns a DefaultSingleChoiceData whose name is
 * shown and whose id is stored, and the search sends those ids as kkxsh and kclbdm along with the
 * trimmed text fields. The request handle is kept for cancelling in onDestroy.
 */
package com.evvodex.trigbsu.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.ChooseCourseActivity;
import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.DefaultSingleChoiceData;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigmudp.util.AbstractAsyncHttpClientBuilder;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.ActivityLoadingHelper;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.ResultListenerManager;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 课程基本信息查询
 * 
 */
public class StuCourseBaseActivity extends DefaultFragmentActivity {
    /**
     * Two pairs of parallel lists: the type pair feeds the course-type picker and the dept pair
     * feeds the department picker. In each pair, the title and value at the same index describe
     * one choice, and all four are null until a non-empty response arrives.
     */
    private ArrayList<String> mTypeTitles;
    private ArrayList<String> mTypeValues;
    private ArrayList<String> mDeptTitles;
    private ArrayList<String> mDeptValues;

    private EditText mEtCourseNo;
    private EditText mEtCourseName;
    private TextView mTvCourseDept;
    private TextView mTvCourseType;

    /**
     * These stay "" until a choice is made, so the search sends empty strings for an unset
     * department or type.
     */
    private String mCourseDept = "";
    private String mCourseType = "";

    private ActivityLoadingHelper mLoadingUtil;

    private RequestHandle mRequestHandle;

    private String packageNo;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_base);
        ActivityTitleBar.setTitleBar(this, true, R.string.center_course_base);

        // 根据身份判断报文号与访问路径
        if ("student".equals(PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext,
                "cur_user_role", "student"))) {
            // The equals call is on the literal, so a null role does not throw; any stored role
            // other than exactly "student" selects the teacher base-info endpoint.
            packageNo = InterfaceDefinition.IInitFindCourseBaseInfo.PACKET_NO_DATA;
            path = InterfaceDefinition.IInitFindCourseBaseInfo.PATH;
        } else {
            packageNo = InterfaceDefinition.IInitTchFindCourseBaseInfo.PACKET_NO_DATA;
            path = InterfaceDefinition.IInitTchFindCourseBaseInfo.PATH;
        }
        // initView must run before getDeptAndType because the request callbacks use mLoadingUtil,
        // which initView creates.
        initView();
        getDeptAndType();
    }

    private void initView() {
        mEtCourseNo = (EditText) findViewById(R.id.et_course_no);
        mEtCourseName = (EditText) findViewById(R.id.et_course_name);
        mTvCourseDept = (TextView) findViewById(R.id.tv_course_dept);
        mTvCourseType = (TextView) findViewById(R.id.tv_course_type);

        mLoadingUtil = new ActivityLoadingHelper(mContext);
    }

    /**
     * Click handler for the two picker rows and the search button; the switch on the view id
     * routes each click.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.layout_course_dept:
                // 选择系别
                if (StringUtil.isCollectionsNotEmpty(mDeptTitles) && StringUtil.isCollectionsNotEmpty(mDeptValues)) {
                    // The department picker opens only after at least one department has been
                    // parsed into both lists.
                    startActivityForResult(new Intent(mContext, ChooseCourseActivity.class).putStringArrayListExtra(
                            "request_title", mDeptTitles).putStringArrayListExtra(
                            "request_data", mDeptValues), new ResultListenerManager.OnResultListener() {
                        @Override
                        public void onResult(int resultCode, Intent data) {
                            if (data != null) {
                                DefaultSingleChoiceData day = (DefaultSingleChoiceData) data
                                        .getSerializableExtra("result_data");
                                if (day != null) {
                                    // The name is shown and the id is kept, so the search later
                                    // sends the id as kkxsh.
                                    mTvCourseDept.setText(day.getName());
                                    mCourseDept = day.getId();
                                }
                            }
                        }
                    });
                } else {
                    ToastUtil.showAlertMessage(this, R.string.null_datas);
                }
                break;
            // The typed fields are trimmed and unset pickers send "", and nothing here blocks a
            // search with every criterion blank.
            case R.id.btn_search:
                // 根据条件查询基本信息
                startActivity(new Intent(mContext, StuCourseBaseListActivity.class)
                        .putExtra("kch", mEtCourseNo.getText().toString().trim())
                        .putExtra("kcm", mEtCourseName.getText().toString().trim())
                        .putExtra("kkxsh", mCourseDept)
                        .putExtra("kclbdm", mCourseType));
                break;
            case R.id.layout_course_type:
                // 选择任课类别
                if (StringUtil.isCollectionsNotEmpty(mTypeTitles) && StringUtil.isCollectionsNotEmpty(mTypeValues)) {
                    // The course-type picker reuses ChooseCourseActivity with the type lists; only
                    // the lists passed in and the field the result writes differ from the
                    // department case.
                    startActivityForResult(new Intent(mContext, ChooseCourseActivity.class).putStringArrayListExtra(
                            "request_title", mTypeTitles).putStringArrayListExtra(
                            "request_data", mTypeValues), new ResultListenerManager.OnResultListener() {
                        @Override
                        public void onResult(int resultCode, Intent data) {
                            if (data != null) {
                                DefaultSingleChoiceData day = (DefaultSingleChoiceData) data
                                        .getSerializableExtra("result_data");
                                if (day != null) {
                                    mTvCourseType.setText(day.getName());
                                    // The chosen type id is later sent as kclbdm.
                                    mCourseType = day.getId();
                                }
                            }
                        }
                    });
                } else {
                    // Shown when the type lists were never loaded or came back empty.
                    ToastUtil.showAlertMessage(this, R.string.null_datas);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取系别与任课类别
     */
    private void getDeptAndType() {
        // When offline, no request is sent, so all four lists stay null and both pickers only show
        // the null_datas toast.
        if (!NetworkUtil.isNetworkConnect(mContext)) {
            mLoadingUtil.setLoadFailed();
            ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
        } else {
            RequestParams params = new RequestParams();
            // No JSON data goes into the packet; only the role-specific package number identifies
            // the request.
            params.put("requestData", PacketUtil.getRequestPacket(mContext, packageNo, null));
            mRequestHandle = AsyncHttpClientBuilder.getInstance().post(mContext, path, params,
                    new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {
                        @Override
                        public void onStart() {
                            mLoadingUtil.setLoading();
                        }
                    }, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
                        @Override
                        public void onSuccess(String code, String message, JSONObject dataObject,
                                JSONObject responseObject) {
                            // 解析jsonobject
                            if (StringUtil.isJSONObjectEmpty(dataObject)) {
                                mLoadingUtil.setEmptyData();
                            } else {
                                // All four lists are recreated before the rows checks, so an empty
                                // rows still leaves them non-null but empty, and both pickers then
                                // show the toast.
                                mDeptTitles = new ArrayList<String>();
                                mDeptValues = new ArrayList<String>();
                                mTypeTitles = new ArrayList<String>();
                                mTypeValues = new ArrayList<String>();
                                // 判断返回数据是否为null
                                if (StringUtil.isJSONArrayEmpty(dataObject.optJSONArray("rows"))) {
                                    // A missing, non-array or empty rows gives the empty-data
                                    // state and skips the dismiss call below.
                                    mLoadingUtil.setEmptyData();
                                } else if (StringUtil.isJSONObjectEmpty(dataObject.optJSONArray("rows").optJSONObject(0))) {
                                    // A first element that is missing or empty also counts as no
                                    // data.
                                    mLoadingUtil.setEmptyData();
                                } else {
                                    // 解析系别与任课类别数据
                                    JSONArray deptArray = dataObject.optJSONArray("rows").optJSONObject(0)
                                            .optJSONArray("department");
                                    // Both arrays come from rows[0]; for example,
                                    // {"department":[], "courseType":[{"title":"B","value":"2"}]}
                                    // leaves the dept lists empty and fills the type lists with
                                    // ["B"] and ["2"]. Each key is parsed on its own, so a missing
                                    // one does not affect the other.
                                    JSONArray typeArray = dataObject.optJSONArray("rows").optJSONObject(0)
                                            .optJSONArray("courseType");
                                    if (StringUtil.isJSONArrayNotEmpty(deptArray)) {
                                        for (int i = 0; i < deptArray.length(); i++) {
                                            JSONObject deptObject = deptArray.optJSONObject(i);
                                            mDeptTitles.add(deptObject.optString("title"));
                                            mDeptValues.add(deptObject.optString("value"));
                                        }
                                    }
                                    if (StringUtil.isJSONArrayNotEmpty(typeArray)) {
                                        for (int i = 0; i < typeArray.length(); i++) {
                                            JSONObject typeObject = typeArray.optJSONObject(i);
                                            mTypeTitles.add(typeObject.optString("title"));
                                            mTypeValues.add(typeObject.optString("value"));
                                        }
                                    }
                                    // The loading layout is dismissed once rows[0] exists, even if
                                    // both arrays were empty.
                                    mLoadingUtil.dismissLoadingLayout();
                                }
                            }
                        }
                    }, new AbstractAsyncHttpResponseHandler.OnFinishListener() {
                        @Override
                        public void onFinish(boolean isResponseSuccess) {
                            // Only failure changes the screen here; a successful response was
                            // already handled in onSuccess.
                            if (!isResponseSuccess) {
                                mLoadingUtil.setLoadFailed();
                            }
                        }
                    }));
        }
    }

    @Override
    protected void onDestroy() {
        // Only an active handle is cancelled; passing false tells the library not to interrupt a
        // request thread that is already running.
        super.onDestroy();
        // 阻断线程引用关系，防止内存泄漏
        if (AbstractAsyncHttpClientBuilder.isRequestHandleActive(mRequestHandle))
            mRequestHandle.cancel(false);
    }
}
