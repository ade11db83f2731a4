/*
 * Signs the user in through a three-step exchange with the server over the async HTTP client.
 * Opening the screen sends a logout request to drop any earlier session. Only when that succeeds
 * does initlogin clear the persistent cookie store, ask for a new login session and save the
 * cookies from the reply header. Pressing the login button checks the inputs and the network, then
 * verifyLogin posts the account and password. The role read from the reply decides the outcome: a
 * non-empty role stores the account and returns result code 2000 after one second, while an empty
 * role shows a failure toast and asks for a fresh login session two seconds later.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.ActivityUtil;
import com.evvodex.trigmudp.util.LogUtil;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.Iterator;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends DefaultFragmentActivity {

    /**
     * Both hold values from the last row of the verify reply.
     */
    private String html = "";
    /**
     * A non-empty value here when the verify request finishes is what counts as a successful
     * login.
     */
    private String role = "";
    private EditText et_user;
    private EditText et_password;
    /**
     * Copied from the input fields when the button is pressed, and read again in the verify
     * callback to save the account id.
     */
    private String user;
    private String password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
    }


    public void initViews() {
        et_user = (EditText) findViewById(R.id.et_user);
        et_password = (EditText) findViewById(R.id.et_password);
        // Starts the logout then init chain as soon as the views exist, so a session is being
        // prepared while the user types.
        initlogout();
    }


    /**
     * Only btn_login is handled; any other view id does nothing.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                //隐藏键盘
                ActivityUtil.hiddenKeyboard(mContext);
                //从控件获取用户名和密码
                user = et_user.getText().toString().trim();
                // Compared after trim, so a name of only spaces counts as empty and stops here.
                if ("".equals(user)) {
                    ToastUtil.showAlertMessage(mContext, R.string.user_not_allow_empty);
                    return;
                }
                // The password is trimmed too, so leading and trailing spaces never reach the
                // server.
                password = et_password.getText().toString().trim();
                if ("".equals(password)) {
                    ToastUtil.showAlertMessage(this, R.string.password_not_allow_empty);
                    return;
                }
                // Checked last, so the empty-field messages take priority over the network
                // message.
                if (!NetworkUtil.isNetworkConnect(mContext)) {
                    ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
                    return;
                }

                //请求登录信息
                verifyLogin();
                break;
        }
    }

    /**
     * C900201	请求注销，清除上一次的会话
     */
    private void initlogout() {
        RequestParams requestParams = new RequestParams();
        // The packet number and a null body go through PacketUtil, whose output is sent as the
        // single requestData form field.
        requestParams.put("requestData", PacketUtil.getRequestPacket(mContext, InterfaceDefinition.ILogout.PACKET_NO_DATA, null));
        AsyncHttpClientBuilder.getInstance()
                .post(mContext, InterfaceDefinition.ILogout.LOGOUT, requestParams,
                        new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {

                            @Override
                            public void onStart() {
                                showProgressDialog(R.string.loading);
                            }
                        }, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {

                            @Override
                            public void onSuccess(String errorCode, String errorInfo,
                                                  JSONObject dataObject, JSONObject body) {
                                //初始化登录(获取session等信息)
                                initlogin();
                            }
                        }, new AbstractAsyncHttpResponseHandler.OnFinishListener() {

                            @Override
                            public void onFinish(boolean success) {
                                // Closes the dialog opened in onStart; the success flag it
                                // receives is not used here.
                                dismissProgressDialog();
                            }
                        })
                );


    }


    /**
     * C900203	请求初始化登录
     */
    private void initlogin() {
        //清空之前保存的cookie
        PersistentCookieStore cookieStore = new PersistentCookieStore(mContext);
        // Cleared before the request so that cookies from an earlier session are not mixed with
        // the ones saved from this reply.
        cookieStore.clear();
        RequestParams requestParams = new RequestParams();
        requestParams.put("requestData",
                PacketUtil.getRequestPacket(mContext, InterfaceDefinition.ILogin.PACKET_NO_DATA, null));

        AsyncHttpClientBuilder.getInstance()
                .post(mContext, InterfaceDefinition.ILogin.LOGIN, requestParams,
                        new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {

                            @Override
                            public void onStart() {
                                showProgressDialog(R.string.loading);
                            }
                        }, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {

                            @Override
                            public void onSuccess(String errorCode, String errorInfo,
                                                  JSONObject dataObject, JSONObject body) {

                                // 保存头信息中的Cookies
                                JSONObject head = body.optJSONObject("head");
                                // Each cookie entry in the header is rebuilt and added to the
                                // persistent store by saveServerCookie.
                                saveServerCookie(head);
                                //拿到cookie
                                String cookie = body.optJSONObject("head").optString("cookie");
                                LogUtil.log(TAG, "cookie received");
                                //保存cookie信息到user配置文件
                                PreferencesUtil.putString(Constants.Preferences.User.getPreferencesName(),
                                        mContext, "cur_user_cookie", cookie);

                            }
                        }, new AbstractAsyncHttpResponseHandler.OnFinishListener() {

                            @Override
                            public void onFinish(boolean success) {
                                dismissProgressDialog();
                            }
                        }));
    }


    /**
     * C900205	请求登录密码验证
     */
    private void verifyLogin() {
        RequestParams requestParams = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        try {
            // The account and password go into a JSON body under these keys, and the body string
            // is passed to PacketUtil below.
            jsonObject.put("zjh", user);
            jsonObject.put("mm", password);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestParams.put("requestData",
                PacketUtil.getRequestPacket(mContext, InterfaceDefinition.IVerify.PACKET_NO_DATA, jsonObject.toString()));
        AsyncHttpClientBuilder.getInstance()
                .post(mContext, InterfaceDefinition.IVerify.VERIFY, requestParams,
                        new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {

                            @Override
                            public void onStart() {
                                // The isFinishing checks keep the dialog from being shown or
                                // dismissed on a screen that is already closing.
                                if (!isFinishing()) {
                                    showProgressDialog(R.string.logining);
                                }

                            }
                        }, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {

                            @Override
                            public void onSuccess(String errorCode, String errorInfo,
                                                  JSONObject dataObject, JSONObject body) {

                                if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
                                    JSONArray rows = dataObject.optJSONArray("rows");
                                    if (StringUtil.isJSONArrayNotEmpty(rows)) {
                                        // Every row is read, but each one overwrites the last, so
                                        // with two rows only the second row's html and role
                                        // remain.
                                        for (int i = 0; i < rows.length(); i++) {
                                            JSONObject jsonObject = rows.optJSONObject(i);
                                            html = jsonObject.optString("Security_html");
                                            role = jsonObject.optString("security_role");

                                        }

                                    }

                                }

                            }
                        }, new AbstractAsyncHttpResponseHandler.OnFinishListener() {

                            @Override
                            public void onFinish(boolean success) {
                                if (!isFinishing()) dismissProgressDialog();
                                //此处用role来判断是否登陆成功
                                if (StringUtil.isStringNotEmpty(role)) {
                                    setProgressDialogSuccess(R.string.login_success);
                                    //登陆成功保存登陆账号到user配置文件
                                    PreferencesUtil.putString(Constants.Preferences.User.getPreferencesName(),
                                            mContext, "cur_user_id", user);
                                    // Only "student" and "teacher" are written to cur_user_role;
                                    // any other non-empty role still counts as a login but writes
                                    // no role.
                                    if ("student".equals(role)) {
                                        //如果登陆人是学生,保存角色到user配置文件
                                        PreferencesUtil.putString(Constants.Preferences.User.getPreferencesName(),
                                                mContext, "cur_user_role", "student");
                                    } else if ("teacher".equals(role)) {
                                        //如果登陆人是老师,保存角色到user配置文件
                                        PreferencesUtil.putString(Constants.Preferences.User.getPreferencesName(),
                                                mContext, "cur_user_role", "teacher");
                                    }
                                    //延时1秒之后返回结果并关闭页面
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The caller can tell a successful login by result
                                            // code 2000; the one-second delay leaves the success
                                            // dialog visible before the screen closes.
                                            setResult(2000);
                                            finish();
                                        }
                                    }, 1000L);
                                } else {
                                    //登陆失败,弹出失败信息,并刷新初始化登陆状态
                                    ToastUtil.showAlertMessage(mContext, R.string.login_fail);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Two seconds after a failure a new login session is
                                            // requested, which clears the cookie store again,
                                            // unless the screen is closing.
                                            if (!isFinishing()) initlogin();
                                        }
                                    }, 2000L);
                                }

                            }
                        }));
    }

    /**
     * 保存服务器返回的Cookie
     *
     * @param headData 响应头内容
     */
    private void saveServerCookie(JSONObject headData) {
        // Rebuilds each entry of the head's "cookie" array as a BasicClientCookie in the
        // persistent store; an entry may take either of two forms.
        if (StringUtil.isJSONObjectNotEmpty(headData)) {
            JSONArray cookies = headData.optJSONArray("cookie");
            if (StringUtil.isJSONArrayNotEmpty(cookies)) {
                PersistentCookieStore cookieStore = new PersistentCookieStore(mContext);
                for (int i = 0; i < cookies.length(); i++) {
                    JSONObject oldCookie = cookies.optJSONObject(i);
                    // With both name and value keys the entry is one cookie. For example
                    // {"name":"s","value":"x","cookiePath":"/","max":"5"} gives cookie s=x with
                    // path "/", version 1, not secure, an empty domain and the extra attribute
                    // max=5.
                    if (oldCookie.has("name") && oldCookie.has("value")) {
                        BasicClientCookie newCookie = new BasicClientCookie(oldCookie.optString("name"),
                                oldCookie.optString("value"));
                        // A missing version or secure flag defaults to 1 or false; a missing
                        // domain or path becomes the empty string through optString.
                        newCookie.setVersion(oldCookie.optInt("cookieVersion", 1));
                        newCookie.setDomain(oldCookie.optString("cookieDomain"));
                        newCookie.setPath(oldCookie.optString("cookiePath"));
                        newCookie.setSecure(oldCookie.optBoolean("isSecure", false));
                        Iterator<String> iter = oldCookie.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            // Keys already used above are skipped; every other key is kept as a
                            // cookie attribute with its string value.
                            if (!"name".equals(key) && !"value".equals(key) && !"cookieVersion".equals(key)
                                    && !"cookieDomain".equals(key) && !"cookiePath".equals(key)
                                    && !"isSecure".equals(key)) {
                                newCookie.setAttribute(key, oldCookie.optString(key));
                            }
                        }
                        cookieStore.addCookie(newCookie);
                    } else {
                        // Without both keys, every pair becomes its own cookie: {"a":"1","b":"2"}
                        // adds cookies a=1 and b=2, each version 0, not secure, with no domain or
                        // path set.
                        Iterator<String> iter = oldCookie.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            BasicClientCookie newCookie = new BasicClientCookie(key, oldCookie.optString(key));
                            newCookie.setVersion(0);
                            newCookie.setSecure(false);
                            cookieStore.addCookie(newCookie);
                        }
                    }
                }
            }
        }
    }

}
