/*
 * Two independent actions tied to one activity: requestAd posts the type with GlobalAppType 10 to
 * FaXian/LoadAdList and hands the list to the caller's CallBack, and clickAd turns a chosen AdResp
 * into a WebActivity page. Nothing is cached, so every call asks the server again.
 */
package com.norvinex.tc5.features;

import android.app.Activity;
import android.content.Intent;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the ads of a type from the server and opens an ad's link in WebActivity.
 */
public class AdHelper {
    private final Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    /** The ads of type go to callBack; a refused or empty reply is only logged. */
    public void requestAd(String type, final CallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("GlobalAppType", "10");
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "FaXian/LoadAdList", map, new OkHttpManager.ResultCallback<BaseResp<List<AdResp>>>() {
            @Override
            public void onSuccess(BaseResp<List<AdResp>> response) {
                // callBack fires only with a non-null list, which may still be empty.
                if (response.data != null) {
                    callBack.adList(response.data);
                }
            }

            @Override
            public void onError(String msg, String code, Exception e) {
                LogManager.e("ads: " + msg);
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    public void clickAd(AdResp adResp) {
        // The ad's name becomes the page title; when it is empty, WebActivity falls back to the
        // page's own title.
        activity.startActivity(new Intent(activity, WebActivity.class)
                .putExtra("url", adResp.getAdlinkUrl())
                .putExtra("title", adResp.getName()));
    }

    /**
     * Called at most once per requestAd.
     */
    public interface CallBack {
        void adList(List<AdResp> adResp);
    }
}
