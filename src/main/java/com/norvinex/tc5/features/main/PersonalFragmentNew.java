package com.norvinex.tc5.features.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.features.notify.NotifyEntryActivity;
import com.norvinex.tc5.features.personal.PersonalInfoActivity;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.features.personal.SearchHistoryActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
    }

    private void showUser() {
        tvName.setText(user != null ? user.getUsername() : "登录 / 注册");
    }

    /** A login or sign-out refreshes the user; the message centre, once opened, clears the mark. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxSubscribe(EvenBusBean evenBusBean) {
        if (evenBusBean.isTag("login_success")) {
            user = BaseApplication.getAppContext().getUser_2();
            showUser();
        } else if (evenBusBean.isTag("msg2PersonalFrag")) {
            msgDot.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.personal_user, R.id.personal_msg, R.id.personal_history})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_user:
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
