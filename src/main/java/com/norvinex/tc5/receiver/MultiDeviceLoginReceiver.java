/*
 * Reacts to a multi-device login broadcast by handing the top live activity to ReloginHelper,
 * passing whether it is MainActivity; the static isOnShowing flag keeps later broadcasts from
 * starting the prompt again.
 */
package com.norvinex.tc5.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvinex.tc5.engine.ReloginHelper;
import com.norvinex.tc5.features.main.MainActivity;
import com.norvinex.tc5.manager.AppManager;

public class MultiDeviceLoginReceiver extends BroadcastReceiver {

    public static boolean isOnShowing;

    @Override
    public void onReceive(Context context, Intent intent) {
        //处理多设备登录
        if (isOnShowing) {
            // Once a relogin prompt has been started, further broadcasts are dropped while
            // isOnShowing stays true.
            return;
        }

        Activity top = AppManager.getInstance().getTop();
        // With no activity on top, or one that is finishing or destroyed, nothing is shown and the
        // flag stays false, so a later broadcast can try again.
        if (top != null && !top.isDestroyed() && !top.isFinishing()) {
            ReloginHelper helper = new ReloginHelper(top);
            helper.multiDeviceLoginOccurred(top instanceof MainActivity);
            isOnShowing = true;
        }
    }
}
