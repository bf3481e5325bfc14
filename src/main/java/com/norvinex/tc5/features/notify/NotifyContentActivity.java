/*
 * Shows a single notification message. The msg extra supplies its id and type, and a signed post
 * to the server marks it read and returns the full text. That text goes into the title, time and
 * body views. Opening the screen without a msg extra closes it before any request is made. A
 * successful reply also posts a "msgs" event with -1 through rxPost.
 */
package com.norvinex.tc5.features.notify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.notify.NewNotifyMsg;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

public class NotifyContentActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.msg_title)
    TextView msgTitle;
    @BindView(R.id.msg_time)
    TextView msgTime;
    @BindView(R.id.content)
    TextView content;


    /**
     * Assigned in onCreate before getIntentData, which is the only path to the request that uses
     * it.
     */
    OkHttpManager okManager;

    private NewNotifyMsg msg;
    /**
     * Read flag from the intent, 0 when the extra is absent. It is sent as isread and is part of
     * the signature.
     */
    int isRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        okManager = OkHttpManager.getInstance();
        getIntentData();
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private void getIntentData() {
        msg = getIntent().getParcelableExtra("msg");
        isRead = getIntent().getIntExtra("isRead", 0);
        // Returning right after finish keeps getMsgDetail from running, because prepareParam reads
        // msg's fields.
        if (msg == null) {
            finish();
            return;
        }
        getMsgDetail();
    }

    private void getMsgDetail() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_USys_AppPushMsgRead.ashx", prepareParam(), new OkHttpManager.ResultCallback<BaseResp<Msg>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<Msg> response) {
                hideProgress();
                // Posted only on success. A failed request only hides the progress indicator.
                rxPost("msgs", -1);
                inflateContent(response.data);
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private Map<String, String> prepareParam() {
        Map<String, String> params = new HashMap<>();
        // With no user, the id sent and signed is "0".
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String msgId = String.valueOf(msg.msgid);
        String msgType = String.valueOf(msg.type);
        String isRead_ = String.valueOf(isRead);
        String deviceToken = getDeviceToken();
        // The signature covers userid, message id, message type, read flag and device token, in
        // that order. The device model goes out unsigned.
        String token = getParamSign(userId, msgId, msgType, isRead_, deviceToken);
        params.put("userid", userId);
        params.put("id", msgId);
        params.put("msgtype", msgType);
        params.put("isread", isRead_);
        params.put("iden", deviceToken);
        params.put("type", getDeviceModel());
        params.put("token", token);
        return params;
    }

    private void inflateContent(Msg item) {
        String Title = item.Title;
        // An empty or null title hides its view. The time and body are set as received.
        if (TextUtils.isEmpty(Title)) {
            msgTitle.setVisibility(View.GONE);
        } else {
            msgTitle.setText(Title);
        }
        msgTime.setText(item.createtime);
        content.setText(item.msg);
    }


    @Override
    public int getContentView() {
        return R.layout.activity_notify_content;
    }

    /**
     * Holds the reply data. inflateContent reads Title, createtime and msg from it.
     */
    class Msg {
        public String Title;
        public int id;
        public String createtime;
        public String msg;
    }

}
