// Stand-in for the Baidu ad SDK InterstitialAd: the ad service is not rebuilt, so loading serves
// no ad and tells the listener onAdFailed.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private InterstitialAdListener listener;

    /**
     * Ignores both arguments; the SDK binds the ad to this ad place.
     */
    public InterstitialAd(Context context, String adPlaceId) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed("no ad: the ad service is a stand-in");
                }
            }
        });
    }

    /** Never reached, as no ad is ever ready; shows nothing. */
    public void showAd(Activity activity) {
    }
}
