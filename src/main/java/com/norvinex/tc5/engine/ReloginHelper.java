/*
 * Reacts to a forced sign-out: multiDeviceLoginOccurred clears the stored sign-in and the
 * application user, tells listeners through EventBus, then shows a modal dialog tied to the given
 * activity. Its buttons either open the login screen or, away from the main screen, close the
 * activity, and its dismissal clears MultiDeviceLoginReceiver.isOnShowing.
 */
package com.norvinex.tc5.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.receiver.MultiDeviceLoginReceiver;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles "logged in on another device": signs the user out and offers to log in again.
 */
public class ReloginHelper {
    private final Activity activity;

    public ReloginHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Signs the user out (the personal tab refreshes on "login_success") and asks them to log in again.
     * Declining leaves a screen other than the main one, since it needed the user.
     */
    public void multiDeviceLoginOccurred(final boolean isMain) {
        // The sign-out is done before the event is posted, so listeners of login_success already
        // find no user.
        PreferenceUtils.put("sxb_u3", false);
        BaseApplication.getAppContext().updateUser(null);
        EventBus.getDefault().post(new EvenBusBean("login_success", ""));
        // Not cancelable: back or an outside tap can't close it, so one of the two buttons always
        // runs.
        new AlertDialog.Builder(activity)
                .setTitle("下线通知")
                .setMessage("您的账号已在其他设备登录，如非本人操作，请及时修改密码。")
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The current activity is not finished and stays underneath the login
                        // screen.
                        activity.startActivity(new Intent(activity, PersonalLoginActivity.class));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!isMain) {
                            activity.finish();
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs however the dialog closes, so the receiver's flag is reset for the
                        // next occurrence.
                        MultiDeviceLoginReceiver.isOnShowing = false;
                    }
                })
                .show();
    }
}
