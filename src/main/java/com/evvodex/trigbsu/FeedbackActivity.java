/*
 * Sends the text typed by the user to the feedback endpoint. sendFeedback checks locally first and
 * stops with a toast when the text is blank or there is no network. It then wraps the content in a
 * JSON object, packs it with PacketUtil under the feedback packet number, and posts it as
 * requestData. The response handler shows the progress dialog on start, shows a success toast and
 * closes the page on success, and closes the dialog on finish.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import org.json.JSONObject;

/**
 * 意见反馈：发送输入的内容，成功后关闭
 */
public class FeedbackActivity extends DefaultFragmentActivity {

    private EditText mEtFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ActivityTitleBar.setTitleBar(mContext, true, R.string.feedback);
        mEtFeedback = (EditText) findViewById(R.id.et_feedback);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });
    }

    private void sendFeedback() {
        // Trimmed so input made only of spaces counts as empty.
        String content = mEtFeedback.getText().toString().trim();
        if (StringUtil.isStringEmpty(content)) {
            ToastUtil.showAlertMessage(mContext, R.string.feedback_empty);
            return;
        }
        if (!NetworkUtil.isNetworkConnect(mContext)) {
            ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
            return;
        }
        JSONObject data = new JSONObject();
        // JSONObject.put declares JSONException; a failure is only logged and the request still
        // goes out.
        try {
            data.put(InterfaceDefinition.IFeedBack.FEEDBACK_CONTENT, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        // PacketUtil wraps the JSON text together with the feedback packet number, and the result
        // becomes the single requestData form field.
        params.put("requestData", PacketUtil.getRequestPacket(mContext, InterfaceDefinition.IFeedBack.PACKET_NO_DATA,
                data.toString()));
        AsyncHttpClientBuilder.getInstance().post(mContext, InterfaceDefinition.IFeedBack.PATH, params,
                new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {
                    @Override
                    public void onStart() {
                        showProgressDialog(R.string.loading);
                    }
                }, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
                    @Override
                    public void onSuccess(String code, String message, JSONObject dataObject,
                            JSONObject responseObject) {
                        ToastUtil.showAlertMessage(mContext, R.string.feedback_success);
                        // The finish callback still runs after this. dismissProgressDialog acts
                        // only while the dialog is showing, and onDestroy dismisses it as well.
                        finish();
                    }
                }, new AbstractAsyncHttpResponseHandler.OnFinishListener() {
                    @Override
                    public void onFinish(boolean isResponseSuccess) {
                        dismissProgressDialog();
                    }
                }));
    }
}
