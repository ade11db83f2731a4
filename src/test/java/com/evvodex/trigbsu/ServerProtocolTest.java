/*
 * Sends request packets through the app's HTTP client to the school server and collects what
 * DefaultAsyncHttpResponseHandler reports. Successful responses go into mAnswers and failure
 * status codes into mFailures. openSession logs in and stores the returned session cookie in the
 * client's PersistentCookieStore for the packets that follow. Without that cookie, the
 * personal-info packet is refused with 10050.
 */
package com.evvodex.trigbsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * Packets built by PacketUtil and read by DefaultAsyncHttpResponseHandler, through AESEncryptor
 * and the school server.
 */
public class ServerProtocolTest extends JobTest {

    /**
     * post settles before it returns, so answers and failures are appended in the order the posts
     * were made.
     */
    private final List<JSONObject> mAnswers = new ArrayList<JSONObject>();
    private final List<String> mFailures = new ArrayList<String>();

    /**
     * Wraps data in a numbered request packet sent as the requestData parameter. Packets that
     * carry no data are built with null.
     */
    private void post(String path, String packetNo, String data) {
        RequestParams params = new RequestParams();
        params.put("requestData", PacketUtil.getRequestPacket(app.app(), packetNo, data));
        AsyncHttpClientBuilder.getInstance().post(app.app(), path, params, new DefaultAsyncHttpResponseHandler(null,
                new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
                    @Override
                    public void onSuccess(String code, String message, JSONObject dataObject, JSONObject responseObject) {
                        mAnswers.add(responseObject);
                    }
                }, null) {
            @Override
            public void processFailedToRespond(JSONObject responseObject) {
                // Records the status code and then lets the base handling run, which shows the
                // toast and, for 10050, returns to the logged-out state.
                mFailures.add(getStatusCode(responseObject));
                super.processFailedToRespond(responseObject);
            }
        });
        app.settle();
    }

    private void openSession() throws Exception {
        post(InterfaceDefinition.ILogin.LOGIN, "900203", null);
        // The login answer carries its cookies as a JSON array string in its head; the first
        // entry's name and value become the session cookie.
        JSONObject cookie = new JSONArray(mAnswers.get(0).getJSONObject("head").getString("cookie")).getJSONObject(0);
        new PersistentCookieStore(app.app()).addCookie(new BasicClientCookie(cookie.getString("name"), cookie.getString("value")));
    }

    @Test
    public void storedUserLogsInThroughTheEncryptedPackets() throws Exception {
        openSession();
        post(InterfaceDefinition.IVerify.VERIFY, "900205", "{\"zjh\":\"2019001\",\"mm\":\"123456\"}");
        assertEquals("student", mAnswers.get(1).getJSONObject("data").getJSONArray("rows").getJSONObject(0)
                .getString("security_role"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        openSession();
        post(InterfaceDefinition.IVerify.VERIFY, "900205", "{\"zjh\":\"2019001\",\"mm\":\"654321\"}");
        // The refused verify adds no answer beyond the login one, and its status code appears in
        // the toast text.
        assertEquals(1, mAnswers.size());
        assertEquals(1, mFailures.size());
        assertTrue(app.lastToast().contains(mFailures.get(0)));
    }

    @Test
    public void personalPacketWithoutSessionAnswers10050AndLogsOut() {
        post(InterfaceDefinition.IStuPersonalInfo.PATH, "900207", null);
        assertEquals("10050", mFailures.get(0));
        assertEquals(string(R.string.token_failure), app.lastToast());
        assertTrue(app.shows("btn_unlogin_login"));
    }
}
