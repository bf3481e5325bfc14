/*
 * Turns connectivity-change broadcasts into calls on one registered NetChangeListener, reporting
 * the connection type and whether the network is actually reachable. When connected, the type
 * comes from NetUtil and reachability from NetUtil's asynchronous check, whose callback delivers
 * the result; when disconnected, the listener gets NoConnection and false at once.
 */
package com.norvinex.tc5.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.norvinex.tc5.utils.NetUtil;

public class NetStateChangeReceiver extends BroadcastReceiver {

    /**
     * Nothing is reported while this is null; setNetChangeListener replaces any earlier listener.
     */
    private NetChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            return;
        }
        //处理网络状态改变事件
        if (listener != null) {
            boolean isNetConnected = NetUtil.isNetworkConnected(context);
            // A one-element array lets the anonymous callback read the value; it keeps
            // NoConnection unless a connection is present.
            String[] net = {"NoConnection"};
            if (isNetConnected) {
                net[0] = NetUtil.GetNetworkType(context);

                NetUtil.isNetworkUnobstructed(new NetUtil.ResultCallback() {
                    @Override
                    public void result(boolean reachable) {
                        listener.onChanged(net[0], reachable);
                    }
                });
            } else {
                listener.onChanged(net[0], false);
            }
        }
    }

    public void setNetChangeListener(NetChangeListener listener) {
        this.listener = listener;
    }

    public interface NetChangeListener {
        void onChanged(String connectType, boolean isNetAvailable);
    }
}
