/*
 * Fetches and shows the text description of one school calendar entry. onCreate sets the layout
 * and title bar, then initViews finds the description view and at once calls accessNetWork, so the
 * request goes out as soon as the screen is built. The year and month that pick the entry arrive
 * as string extras on the launching intent and are packed into the request. The response handler
 * keeps a progress dialog open while the request runs and writes the returned description into the
 * single text view.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;
import android.widget.TextView;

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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 校历详情
 */
public class SchoolCalendarDescActivity extends DefaultFragmentActivity{
    
    // 详情
    private TextView mTvDesc;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_calendar_desc);
        ActivityTitleBar.setTitleBar(mContext, true, R.string.life_school_calendar_desc);
        initViews();
    }
    
    /**
     * 初始化控件
     */
    public void initViews()
    {
        mTvDesc = (TextView)findViewById(R.id.tv_description);
        accessNetWork();
    }
    
    /**
     * 联网请求数据
     */
    public void accessNetWork()
    {
        // Without a connection only a toast appears and no request is sent, so the text view keeps
        // whatever the layout gives it.
        if (!NetworkUtil.isNetworkConnect(mContext))
        {
            ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
            return;
        }
        else
        {
            RequestParams requestParams = new RequestParams();
            JSONObject bizParams = new JSONObject();
            try
            {
                // A missing extra comes back as null, and JSONObject.put with a null value leaves
                // that key out, so the server then gets the packet without that field.
                bizParams.put("year", mContext.getIntent().getStringExtra("year"));
                bizParams.put("month", mContext.getIntent().getStringExtra("month"));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The business parameters travel as a JSON string inside the packet built for the
            // calendar-detail packet number, sent under the single form field requestData.
            requestParams.put("requestData", PacketUtil.getRequestPacket(mContext, InterfaceDefinition.ICalendarDesc.PACKET_NO_DATA,
                    bizParams.toString()));
            AsyncHttpClientBuilder.getInstance().post(
                    mContext,
                    InterfaceDefinition.ICalendarDesc.PATH,
                    requestParams,
                    new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener()
                    {
                        @Override
                        public void onStart()
                        {
                            // The dialog opened here is closed by onFinish in the same handler, so
                            // it stays up from the start of the request to its end.
                            showProgressDialog(R.string.loading);
                        }
                    }, new AbstractAsyncHttpResponseHandler.OnSuccessListener()
                    {
                        @Override
                        public void onSuccess(String code, String message,
                                JSONObject data, JSONObject body)
                        {
                            if (StringUtil.isJSONObjectNotEmpty(data))
                            {
                                JSONArray rows = data.optJSONArray("rows");
                                if (StringUtil.isJSONArrayNotEmpty(rows))
                                {
                                    // Every row writes into the same text view, so with rows [A,
                                    // B] the view ends up showing B's description.
                                    for(int i = 0;i<rows.length();i++)
                                    {
                                        JSONObject rawData = rows.optJSONObject(i);
                                        mTvDesc.setText(rawData.optString("description"));
                                    }
                                }
                            }
                            else
                            {
                                // This toast fires only when data itself is empty; a non-empty
                                // data object with a missing or empty rows array leaves the view
                                // unchanged without a message.
                                ToastUtil.showAlertMessage(mContext,
                                        R.string.null_datas);
                            }
                        }
                    }, new AbstractAsyncHttpResponseHandler.OnFinishListener()
                    {
                        @Override
                        public void onFinish(boolean isDataReturn)
                        {
                            dismissProgressDialog();
                        }
                    }));
        }
    }

}
