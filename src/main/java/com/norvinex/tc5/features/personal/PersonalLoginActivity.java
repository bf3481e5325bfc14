/*
 * Reads phone and password, checks that neither is empty, and builds a signed request. It passes
 * the request to RegistLoginHelper with the login endpoint and the tag "login". The helper's
 * callbacks show progress when it starts, hide it and close on success, and hide it and toast the
 * message on failure.
 */
package com.norvinex.tc5.features.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

/**
 * Login with phone and password. RegistLoginHelper stores the user, posts "login_success" and opens
 * PersonalInfoActivity; this screen then closes.
 */
public class PersonalLoginActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    public int getContentView() {
        return R.layout.activity_personal_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // The phone is trimmed but the password is not, so spaces in a password are sent as typed.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        // The phone is checked first, so with both fields empty only the phone prompt shows.
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码");
            return;
        }
        String iden = getDeviceToken(true);
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("pass", pwd);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        // A subject sid that was never stored is sent as "0".
        map.put("sid", TextUtils.isEmpty(sid) ? "0" : sid);
        // The token is computed from the phone, password and device token sent in this same map.
        map.put("token", getParamSign(phone, pwd, iden));
        RegistLoginHelper helper = new RegistLoginHelper(this, "user/Login.ashx");
        helper.setReqParam(map);
        helper.start(new RegistLoginHelper.Callback() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(StorageUser storageUser) {
                hideProgress();
                // Closing the screen is the only step taken here on success.
                finish();
            }

            @Override
            public void onFailed(String msg, String code, Exception e) {
                // The helper hands on OkHttpManager's order: the server's message comes first.
                hideProgress();
                toast(msg);
            }
        }, "login");
    }
}
