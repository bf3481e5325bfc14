/*
 * Runs the personal tab. It shows the name of the inherited user or a sign-in label, asks the
 * server for message counts to show or hide the unread dot, and sends each of the three rows to
 * its screen. Every path reads the user field. rxSubscribe replaces that field on login before
 * calling showUser and then checkUnread, so the new request carries the new user. checkUnread runs
 * once when the view is created and again each time isVisiable reports the tab shown.
 */
package com.norvinex.tc5.features.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.notify.NotifyEntryBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.NotifyEntryWrapper;
import com.norvinex.tc5.features.notify.NotifyEntryActivity;
import com.norvinex.tc5.features.personal.PersonalInfoActivity;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.features.personal.SearchHistoryActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Tab 4: the user (a login entry when signed out), the message centre with its unread mark, and
 * the search history.
 */
public class PersonalFragmentNew extends BaseFragment {
    @BindView(R.id.personal_name)
    TextView tvName;
    @BindView(R.id.personal_msg_dot)
    View msgDot;

    @Override
    public int getContentView() {
        return R.layout.fragment_personal_new;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showUser();
        checkUnread();
    }

    @Override
    public void isVisiable(boolean isVisiable) {
        // Only becoming visible triggers a refresh; hiding the tab leaves the dot as it is.
        if (isVisiable) {
            checkUnread();
        }
    }

    private void showUser() {
        // A null user means signed out, so the label invites sign-in instead of showing a name.
        tvName.setText(user != null ? user.getUsername() : "登录 / 注册");
    }

    /** Shows the mark while the signed-in user has unread messages, as the message centre counts them. */
    private void checkUnread() {
        // The dot is hidden before anything else, so a signed-out user or a failed request, whose
        // onError does nothing, ends with no dot shown.
        msgDot.setVisibility(View.GONE);
        if (user == null) {
            return;
        }
        String userId = String.valueOf(user.getUserid());
        String iden = getDeviceToken();
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        // The token is computed from the same userId and iden values sent beside it in this
        // request.
        params.put("token", getParamSign(userId, iden));
        okHttpManager.doPost(Constant.BASE_URL + "user/Com_AppPushMsgindex.ashx", params, new OkHttpManager.ResultCallback<BaseResp<NotifyEntryWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
            }

            @Override
            public void onSuccess(BaseResp<NotifyEntryWrapper> response) {
                // Counts are summed over all entries. For example, counts 2, 0 and 3 give 5 and
                // show the dot, while all zeros or a null MsgList give 0 and hide it.
                int unread = 0;
                if (response.data.MsgList != null) {
                    for (NotifyEntryBean entry : response.data.MsgList) {
                        unread += entry.counts;
                    }
                }
                // The reply can arrive after the binding's unbind has set msgDot to null, so the
                // view is touched only while it is still bound.
                if (msgDot != null) {
                    msgDot.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /** A login or sign-out refreshes the user and the mark; the message centre, once opened, clears the mark. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxSubscribe(EvenBusBean evenBusBean) {
        if (evenBusBean.isTag("login_success")) {
            // The user is read again from the application so that the next showUser, checkUnread
            // and row tap all see the signed-in account.
            user = BaseApplication.getAppContext().getUser_2();
            showUser();
            checkUnread();
        } else if (evenBusBean.isTag("msg2PersonalFrag")) {
            msgDot.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.personal_user, R.id.personal_msg, R.id.personal_history})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_user:
                // The same row leads to login while signed out and to the profile while signed in,
                // decided at tap time.
                openActivity(user == null ? PersonalLoginActivity.class : PersonalInfoActivity.class);
                break;
            case R.id.personal_msg:
                openActivity(NotifyEntryActivity.class);
                break;
            case R.id.personal_history:
                openActivity(SearchHistoryActivity.class);
                break;
        }
    }
}
