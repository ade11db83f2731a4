/*
 * Lets a user build a training-plan search for both students and teachers. onCreate picks the
 * student or teacher endpoint from the stored user role, binds the filter views, then calls
 * getSearchOptions. That call fetches the grade, degree, system-type and department option lists
 * from the server into parallel title/value lists. doClick opens a picker for each category. Each
 * picker's result sets both a visible label and a hidden id. The search button forwards the two
 * trimmed text fields and all selected ids to StuTrainPlanListActivity. Picker clicks depend on
 * the lists that getSearchOptions fills, so these pickers only open after a successful load.
 */
package com.evvodex.trigbsu.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.ChooseCourseActivity;
import com.evvodex.trigbsu.ChooseTrainStudyTypeActivity;
import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.DefaultSingleChoiceData;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.ResultListenerManager;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询培养计划界面（学生与老师共用）
 *
 */
public class StuTrainPlanActivity extends DefaultFragmentActivity {

    /**
     * Free-text filters; their trimmed text goes into the search intent.
     */
    private EditText mEtProjectName;
    private EditText mEtProjectPlanName;
    /**
     * Show the display name of each picked option; the matching id is held separately in the
     * m...ID fields below.
     */
    private TextView mTvProjectClass;
    private TextView mTvProjectDegree;
    private TextView mTvProjectSystemType;
    private TextView mTvProjectStudyType;
    private TextView mTvProjectDepartName;

    /**
     * Parallel option lists built from the server response: for each category, titles[i] is the
     * label offered in the picker and values[i] is its id. They stay null until getSearchOptions
     * succeeds with a non-empty data object.
     */
    private ArrayList<String> mClassTitles;
    private ArrayList<String> mClassValues;
    private ArrayList<String> mDegreeTitles;
    private ArrayList<String> mDegreeValues;
    private ArrayList<String> mSystemTypeTitles;
    private ArrayList<String> mSystemTypeValues;
    private ArrayList<String> mDepartNameTitles;
    private ArrayList<String> mDepartNameValues;

    /**
     * Selected ids start empty, so an unchosen filter is sent as an empty string; each one changes
     * only when its picker returns a result.
     */
    private String mClassID = "";
    private String mDegreeID = "";
    private String mSystemTypeID = "";
    private String mStudyTypeID = "";
    private String mDepartNameID = "";

    /**
     * Endpoint path and packet number, chosen by role in onCreate and read by getSearchOptions.
     */
    private String path;
    private String packageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_plan);
        ActivityTitleBar.setTitleBar(this, true, R.string.center_project);

        // The stored role defaults to "student" when none is saved, so only a saved value other
        // than "student" selects the teacher endpoint.
        if ("student".equals(PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_role", "student"))) {//学生
            packageNo = InterfaceDefinition.IInitFindTrainPlan.PACKET_NO_DATA;
            path = InterfaceDefinition.IInitFindTrainPlan.PATH;
        } else {//老师
            packageNo = InterfaceDefinition.IInitTeaFindTrainPlan.PACKET_NO_DATA;
            path = InterfaceDefinition.IInitTeaFindTrainPlan.PATH;
        }

        // path and packageNo must already be set here, because getSearchOptions reads them to send
        // its request.
        initView();
        getSearchOptions();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mEtProjectName = (EditText) findViewById(R.id.et_project_name);
        mEtProjectPlanName = (EditText) findViewById(R.id.et_project_plan_name);

        mTvProjectClass = (TextView) findViewById(R.id.tv_project_class);
        mTvProjectDegree = (TextView) findViewById(R.id.tv_project_degree);
        mTvProjectSystemType = (TextView) findViewById(R.id.tv_project_system_type);
        mTvProjectStudyType = (TextView) findViewById(R.id.tv_project_study_type);
        mTvProjectDepartName = (TextView) findViewById(R.id.tv_project_depart_name);
    }

    /**
     * Routes taps by view id. The class, degree, system-type and department rows open
     * ChooseCourseActivity with that category's titles and values, and show an alert instead when
     * the options are not loaded. The study-type row opens its own picker, which needs no server
     * data. The search button launches the list screen with every filter. Other ids match no case
     * and do nothing.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.layout_project_class:
                // Both lists are checked before the picker opens; they are null before a
                // successful load and empty when the server sent no grade entries.
                if (StringUtil.isCollectionsNotEmpty(mClassTitles) && StringUtil.isCollectionsNotEmpty(mClassValues)) {
                    startActivityForResult(new Intent(mContext, ChooseCourseActivity.class)
                                    .putStringArrayListExtra("request_title", mClassTitles)
                                    .putStringArrayListExtra("request_data", mClassValues),
                            new ResultListenerManager.OnResultListener() {

                                @Override
                                public void onResult(int resultCode, Intent data) {
                                    // A null intent, as when the picker closes without a choice,
                                    // keeps the earlier selection; resultCode is not checked, so
                                    // any result carrying result_data is taken.
                                    if (data != null) {
                                        DefaultSingleChoiceData day = (DefaultSingleChoiceData) data.getSerializableExtra("result_data");
                                        if (day != null) {
                                            // Label and id are updated together, so the text on
                                            // screen always matches the id sent on search.
                                            mTvProjectClass.setText(day.getName());
                                            mClassID = day.getId();
                                        }
                                    }
                                }
                            });
                } else {
                    ToastUtil.showAlertMessage(this, R.string.null_datas);
                }
                break;
            case R.id.layout_project_degree:
                if (StringUtil.isCollectionsNotEmpty(mDegreeTitles) && StringUtil.isCollectionsNotEmpty(mDegreeValues)) {
                    // Same flow as the class picker, but it fills the degree label and mDegreeID
                    // from the degree lists.
                    startActivityForResult(new Intent(mContext, ChooseCourseActivity.class)
                                    .putStringArrayListExtra("request_title", mDegreeTitles)
                                    .putStringArrayListExtra("request_data", mDegreeValues),
                            new ResultListenerManager.OnResultListener() {

                                @Override
                                public void onResult(int resultCode, Intent data) {
                                    if (data != null) {
                                        DefaultSingleChoiceData day = (DefaultSingleChoiceData) data.getSerializableExtra("result_data");
                                        if (day != null) {
                                            mTvProjectDegree.setText(day.getName());
                                            mDegreeID = day.getId();
                                        }
                                    }
                                }
                            });
                } else {
                    ToastUtil.showAlertMessage(this, R.string.null_datas);
                }
                break;
            case R.id.layout_project_system_type:
                if (StringUtil.isCollectionsNotEmpty(mSystemTypeTitles) && StringUtil.isCollectionsNotEmpty(mSystemTypeValues)) {
                    // Same flow again for the system type, whose id is later sent as xzlxdm.
                    startActivityForResult(new Intent(mContext, ChooseCourseActivity.class)
                                    .putStringArrayListExtra("request_title", mSystemTypeTitles)
                                    .putStringArrayListExtra("request_data", mSystemTypeValues),
                            new ResultListenerManager.OnResultListener() {

                                @Override
                                public void onResult(int resultCode, Intent data) {
                                    if (data != null) {
                                        DefaultSingleChoiceData day = (DefaultSingleChoiceData) data.getSerializableExtra("result_data");
                                        if (day != null) {
                                            mTvProjectSystemType.setText(day.getName());
                                            mSystemTypeID = day.getId();
                                        }
                                    }
                                }
                            });
                } else {
                    ToastUtil.showAlertMessage(this, R.string.null_datas);
                }
                break;
            case R.id.layout_project_study_type:
                // Study type is the one category not loaded by getSearchOptions, so this picker
                // opens with no precondition and no option lists in the intent.
                startActivityForResult(new Intent(mContext, ChooseTrainStudyTypeActivity.class),
                        new ResultListenerManager.OnResultListener() {

                            @Override
                            public void onResult(int resultCode, Intent data) {
                                if (data != null) {
                                    DefaultSingleChoiceData day = (DefaultSingleChoiceData) data.getSerializableExtra("result_data");
                                    if (day != null) {
                                        mTvProjectStudyType.setText(day.getName());
                                        mStudyTypeID = day.getId();
                                    }
                                }
                            }
                        });
                break;
            case R.id.layout_project_depart_name:
                if (StringUtil.isCollectionsNotEmpty(mDepartNameTitles) && StringUtil.isCollectionsNotEmpty(mDepartNameTitles)) {
                    startActivityForResult(new Intent(mContext, ChooseCourseActivity.class)
                                    .putStringArrayListExtra("request_title", mDepartNameTitles)
                                    .putStringArrayListExtra("request_data", mDepartNameValues),
                            new ResultListenerManager.OnResultListener() {

                                @Override
                                public void onResult(int resultCode, Intent data) {
                                    if (data != null) {
                                        DefaultSingleChoiceData day = (DefaultSingleChoiceData) data.getSerializableExtra("result_data");
                                        if (day != null) {
                                            // The department's display name and id, later sent as
                                            // xsh.
                                            mTvProjectDepartName.setText(day.getName());
                                            mDepartNameID = day.getId();
                                        }
                                    }
                                }
                            });
                } else {
                    ToastUtil.showAlertMessage(this, R.string.null_datas);
                }
                break;
            case R.id.btn_search:
                // Sends the trimmed texts and the selected ids under these keys. Any filter never
                // picked is still "": choosing only a grade sends nj with that grade's value and
                // empty strings for the other ids.
                startActivity(new Intent(mContext, StuTrainPlanListActivity.class)
                        .putExtra("famc", mEtProjectName.getText().toString().trim())
                        .putExtra("jhmc", mEtProjectPlanName.getText().toString().trim())
                        .putExtra("nj", mClassID)
                        .putExtra("xwdm", mDegreeID)
                        .putExtra("xzlxdm", mSystemTypeID)
                        .putExtra("xdlxdm", StringUtil.isStringNotEmpty(mStudyTypeID) ? mStudyTypeID : "")
                        .putExtra("xsh", mDepartNameID));
                break;
        }

    }

    /**
     * Loads the picker options, called only from onCreate. With no network it shows a toast and
     * sends no request, so the option lists stay null and the pickers that need them keep showing
     * the alert for the life of this screen.
     */
    private void getSearchOptions() {
        if (!NetworkUtil.isNetworkConnect(mContext)) {
            ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
        } else {
            RequestParams params = new RequestParams();
            // The request body is a single requestData form field holding the packet built for the
            // role's packet number, with null as the third argument.
            params.put("requestData", PacketUtil.getRequestPacket(mContext, packageNo, null));
            AsyncHttpClientBuilder.getInstance().post(mContext, path, params,
                    new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {

                        @Override
                        public void onStart() {
                            // Shown for the whole request and closed in onFinish.
                            showProgressDialog(R.string.loading);
                        }
                    }, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {

                        @Override
                        public void onSuccess(String code, String message, JSONObject dataObject, JSONObject responseObject) {
                            // An empty data object leaves the lists as they were. Otherwise all
                            // eight lists are recreated empty before filling, so a category
                            // missing from the response ends up as an empty list rather than null.
                            if (!StringUtil.isJSONObjectEmpty(dataObject)) {
                                mClassTitles = new ArrayList<String>();
                                mClassValues = new ArrayList<String>();
                                mDegreeTitles = new ArrayList<String>();
                                mDegreeValues = new ArrayList<String>();
                                mSystemTypeTitles = new ArrayList<String>();
                                mSystemTypeValues = new ArrayList<String>();
                                mDepartNameTitles = new ArrayList<String>();
                                mDepartNameValues = new ArrayList<String>();

                                // Only the first element of rows is read; it carries all four
                                // option arrays under grade, degree, educational and department.
                                if (!StringUtil.isJSONArrayEmpty(dataObject.optJSONArray("rows")) && !StringUtil.isJSONObjectEmpty(dataObject.optJSONArray("rows").optJSONObject(0))) {
                                    JSONArray classArray = dataObject.optJSONArray("rows").optJSONObject(0).optJSONArray("grade");
                                    JSONArray degreeArray = dataObject.optJSONArray("rows").optJSONObject(0).optJSONArray("degree");
                                    JSONArray SystemTypeArray = dataObject.optJSONArray("rows").optJSONObject(0).optJSONArray("educational");
                                    JSONArray departNameArray = dataObject.optJSONArray("rows").optJSONObject(0).optJSONArray("department");

                                    // Each element's title and value are appended together,
                                    // keeping the pair at the same index. For example, grade
                                    // [{title:"A",value:"1"},{title:"B",value:"2"}] gives
                                    // mClassTitles [A, B] and mClassValues [1, 2]. optString
                                    // stores a missing key as an empty string.
                                    if (StringUtil.isJSONArrayNotEmpty(classArray)) {
                                        for (int i = 0; i < classArray.length(); i++) {
                                            JSONObject deptObject = classArray.optJSONObject(i);
                                            mClassTitles.add(deptObject.optString("title"));
                                            mClassValues.add(deptObject.optString("value"));
                                        }
                                    }
                                    // Degree entries fill mDegreeTitles and mDegreeValues in the
                                    // same paired way.
                                    if (StringUtil.isJSONArrayNotEmpty(degreeArray)) {
                                        for (int i = 0; i < degreeArray.length(); i++) {
                                            JSONObject typeObject = degreeArray.optJSONObject(i);
                                            mDegreeTitles.add(typeObject.optString("title"));
                                            mDegreeValues.add(typeObject.optString("value"));
                                        }
                                    }
                                    // The "educational" array feeds the system-type lists.
                                    if (StringUtil.isJSONArrayNotEmpty(SystemTypeArray)) {
                                        for (int i = 0; i < SystemTypeArray.length(); i++) {
                                            JSONObject systemTypeObject = SystemTypeArray.optJSONObject(i);
                                            mSystemTypeTitles.add(systemTypeObject.optString("title"));
                                            mSystemTypeValues.add(systemTypeObject.optString("value"));
                                        }
                                    }
                                    // Department entries fill the two department lists.
                                    if (StringUtil.isJSONArrayNotEmpty(departNameArray)) {
                                        for (int i = 0; i < departNameArray.length(); i++) {
                                            JSONObject departNameObject = departNameArray.optJSONObject(i);
                                            mDepartNameTitles.add(departNameObject.optString("title"));
                                            mDepartNameValues.add(departNameObject.optString("value"));
                                        }
                                    }

                                }

                            }
                        }
                    }, new AbstractAsyncHttpResponseHandler.OnFinishListener() {

                        @Override
                        public void onFinish(boolean isResponseSuccess) {
                            // Runs whether or not the response succeeded, since isResponseSuccess
                            // is ignored, so the dialog from onStart is always closed.
                            dismissProgressDialog();
                        }
                    }));
        }
    }

}
