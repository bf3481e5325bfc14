// Stand-in for the Baidu ad SDK AdView: the ad service is not rebuilt, so this view serves no ad
// and tells its listener onAdFailed.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
        // Posted, so the listener set right after construction hears it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed("no ad: the ad service is a stand-in");
                }
            }
        });
    }

    /**
     * Does nothing here; the SDK records this app id for its ad requests.
     */
    public static void setAppSid(Context context, String appSid) {
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }
}
