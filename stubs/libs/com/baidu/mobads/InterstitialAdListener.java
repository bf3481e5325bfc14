// Stand-in for the Baidu ad SDK InterstitialAdListener: only the members this app implements.
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdClick(InterstitialAd interstitialAd);

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdReady();
}
