/*
 * Collects course search criteria and opens StuCourseListActivity with them. The course number,
 * name and teacher are typed in, while the department, weekday and period are chosen on picker
 * screens. Only the department choices come from the server: onCreate picks the student or teacher
 * endpoint from the stored role, then getDept fills the parallel lists that the department picker
 * needs. Each picker returns a DefaultSingleChoiceData whose name is shown in a TextView and whose
 * id is kept in a field, and the search sends those ids rather than the shown names. The request
 * handle is kept so onDestroy can cancel it.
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
import com.evvodex.trigbsu.ChooseCourseDayActivity;
import com.evvodex.trigbsu.ChooseCourseTimeActivity;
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
 * 课程查询
 *
 */
public class StuCourseActivity extends DefaultFragmentActivity {
    /**
     * Parallel lists from the department response: the title at index i is shown in the picker and
     * the value at the same index becomes its id. Both are null until the first non-empty
     * response, which the department click checks for.
     */
    private ArrayList<String> mDeptTitles;
    private ArrayList<String> mDeptValues;

    private EditText mEtCourseNo;
    private EditText mEtCourseName;
    private EditText mEtCourseTea;
    private TextView mTvCourseDept;
    private TextView mTvCourseDay;
    private TextView mTvCourseTime;

    /**
     * These start as "" so a search made without a choice sends empty strings for xsjc, skxq and
     * skjc instead of null.
     */
    private String mCourseDept = "";
    private String mCourseDay = "";
    private String mCourseTime = "";

    /**
     * One loading helper covers the whole screen, and only getDept drives it.
     */
    private ActivityLoadingHelper mLoadingUtil;

    private RequestHandle mRequestHandle;

    /**
     * Set once in onCreate from the user's role and read by getDept.
     */
    private String packageNo;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        ActivityTitleBar.setTitleBar(this, true, R.string.center_course);

        // 根据身份判断报文号与访问路径
        if ("student".equals(PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext,
                "cur_user_role", "student"))) {
            // The equals call is on the literal, so a null role does not throw and falls to the
            // teacher branch; any stored role other than exactly "student" selects the teacher
            // course endpoint.
            packageNo = InterfaceDefinition.IInitFindCourse.PACKET_NO_DATA;
            path = InterfaceDefinition.IInitFindCourse.PATH;
        } else {
            packageNo = InterfaceDefinition.IInitTchFindCourse.PACKET_NO_DATA;
            path = InterfaceDefinition.IInitTchFindCourse.PATH;
        }
        // initView must run before getDept because the request callbacks use mLoadingUtil, which
        // initView creates.
        initView();
        getDept();
    }

    private void initView() {
        mEtCourseNo = (EditText) findViewById(R.id.et_course_no);
        mEtCourseName = (EditText) findViewById(R.id.et_course_name);
        mEtCourseTea = (EditText) findViewById(R.id.et_course_tea);
        mTvCourseDept = (TextView) findViewById(R.id.tv_course_dept);
        mTvCourseDay = (TextView) findViewById(R.id.tv_course_day);
        mTvCourseTime = (TextView) findViewById(R.id.tv_course_time);

        mLoadingUtil = new ActivityLoadingHelper(mContext);
    }

    /**
     * Click handler for the picker rows and the search button; the switch on the view id routes
     * each click.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.layout_course_dept:
                // 选择系别
                if (StringUtil.isCollectionsNotEmpty(mDeptTitles) && StringUtil.isCollectionsNotEmpty(mDeptValues)) {
                    // The department picker opens only when both lists are non-empty, that is,
                    // after getDept has parsed at least one department; titles go as request_title
                    // and values as request_data.
                    startActivityForResult(new Intent(mContext, ChooseCourseActivity.class).putStringArrayListExtra(
                            "request_title", mDeptTitles).putStringArrayListExtra(
                            "request_data", mDeptValues), new ResultListenerManager.OnResultListener() {
                        @Override
                        public void onResult(int resultCode, Intent data) {
                            // A null Intent or a missing result_data leaves the previous choice
                            // unchanged; resultCode is not checked.
                            if (data != null) {
                                DefaultSingleChoiceData day = (DefaultSingleChoiceData) data
                                        .getSerializableExtra("result_data");
                                if (day != null) {
                                    mTvCourseDept.setText(day.getName());
                                    // The id, not the displayed name, is what the search later
                                    // sends as xsjc.
                                    mCourseDept = day.getId();
                                }
                            }
                        }
                    });
                } else {
                    // Shown when the department lists were never loaded or came back empty.
                    ToastUtil.showAlertMessage(this, R.string.null_datas);
                }
                break;
            // The day and time pickers need no server data, so they open without a list check.
            case R.id.layout_course_day:
                // 选择日期
                startActivityForResult(new Intent(mContext, ChooseCourseDayActivity.class),
                        new ResultListenerManager.OnResultListener() {
                            @Override
                            public void onResult(int resultCode, Intent data) {
                                if (data != null) {
                                    DefaultSingleChoiceData day = (DefaultSingleChoiceData) data
                                            .getSerializableExtra("result_data");
                                    if (day != null) {
                                        mTvCourseDay.setText(day.getName());
                                        // The chosen day id is later sent as skxq.
                                        mCourseDay = day.getId();
                                    }
                                }
                            }
                        });
                break;
            case R.id.layout_course_time:
                // 选择时间
                startActivityForResult(new Intent(mContext, ChooseCourseTimeActivity.class),
                        new ResultListenerManager.OnResultListener() {
                            @Override
                            public void onResult(int resultCode, Intent data) {
                                if (data != null) {
                                    DefaultSingleChoiceData day = (DefaultSingleChoiceData) data
                                            .getSerializableExtra("result_data");
                                    if (day != null) {
                                        mTvCourseTime.setText(day.getName());
                                        // The chosen period id is later sent as skjc.
                                        mCourseTime = day.getId();
                                    }
                                }
                            }
                        });
                break;
            // The typed fields are trimmed and unset pickers send "", and nothing here blocks a
            // search with every criterion blank.
            case R.id.btn_search:
                // 根据条件查询
                startActivity(new Intent(mContext, StuCourseListActivity.class)
                        .putExtra("kch", mEtCourseNo.getText().toString().trim())
                        .putExtra("kcm", mEtCourseName.getText().toString().trim())
                        .putExtra("jsm", mEtCourseTea.getText().toString().trim())
                        .putExtra("xsjc", mCourseDept)
                        .putExtra("skxq", mCourseDay)
                        .putExtra("skjc", mCourseTime));
                break;
            default:
                break;
        }
    }

    /**
     * 获取系别
     */
    private void getDept() {
        // When offline, no request is sent, so the department lists stay null and the department
        // picker only shows the null_datas toast.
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
                                // The lists are created before parsing, so after any non-empty
                                // response they are non-null even if no department was found, and
                                // the picker check then depends on their size.
                                mDeptTitles = new ArrayList<String>();
                                mDeptValues = new ArrayList<String>();

                                // 解析系别数据
                                if (StringUtil.isJSONArrayNotEmpty(dataObject.optJSONArray("rows"))
                                        && StringUtil
                                        .isJSONObjectNotEmpty(dataObject.optJSONArray("rows").optJSONObject(0))) {
                                    // Departments are read only from the first element of rows,
                                    // under its "department" key; for example, rows
                                    // [{"department":[{"title":"A","value":"1"}]}] gives titles
                                    // ["A"] and values ["1"].
                                    JSONArray deptArray = dataObject.optJSONArray("rows").optJSONObject(0)
                                            .optJSONArray("department");
                                    if (StringUtil.isJSONArrayNotEmpty(deptArray)) {
                                        for (int i = 0; i < deptArray.length(); i++) {
                                            JSONObject deptObject = deptArray.optJSONObject(i);
                                            mDeptTitles.add(deptObject.optString("title"));
                                            mDeptValues.add(deptObject.optString("value"));
                                        }
                                    }
                                }
                                // The loading layout is dismissed whenever the data object is
                                // non-empty, even when no department was parsed.
                                mLoadingUtil.dismissLoadingLayout();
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
        // 接触线程引用关系，防止内存泄漏
        if (AbstractAsyncHttpClientBuilder.isRequestHandleActive(mRequestHandle))
            mRequestHandle.cancel(false);
    }
}
