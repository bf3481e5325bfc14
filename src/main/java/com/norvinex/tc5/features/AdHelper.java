package com.norvinex.tc5.features;

import android.app.Activity;

import com.norvinex.tc5.bean.resp.AdResp;

import java.util.List;

// SKELETON: to be written (issue 10).
public class AdHelper {
    public AdHelper(Activity activity) {
    }

    public void requestAd(String type, CallBack callBack) {
    }

    public void clickAd(AdResp adResp) {
    }

    public interface CallBack {
        void adList(List<AdResp> adResp);
    }
}
