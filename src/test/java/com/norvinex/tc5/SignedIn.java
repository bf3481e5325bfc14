package com.norvinex.tc5;

import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.features.personal.RegistLoginHelper;

import java.util.HashMap;
import java.util.Map;

/** Signs a seed user in through the app's own login (RegistLoginHelper against the stand-in server). */
public final class SignedIn {
    private SignedIn() {
    }

    public static void as(BaseActivity activity, String phone, String pass) {
        RegistLoginHelper helper = new RegistLoginHelper(activity, "user/Login.ashx", false);
        Map<String, String> param = new HashMap<>();
        param.put("username", phone);
        param.put("pass", pass);
        helper.setReqParam(param);
        helper.start(new RegistLoginHelper.Callback() {
            public void onStart() {
            }

            public void onSuccess(StorageUser storageUser) {
            }

            public void onFailed(String code, String msg, Exception e) {
                throw new AssertionError(msg);
            }
        }, "login");
        AppTest.waitFor(() -> BaseApplication.getAppContext().getUser_2() != null
                && phone.equals(BaseApplication.getAppContext().getUser_2().getUsername()));
    }
}
