/*
 * Shows a screen with an ad banner, an ad grid and three buttons that open web pages. onResume
 * asks AdHelper for two ad lists: one fills the Banner with image URLs and click handling, the
 * other fills the rvFind grid with ad names. imageListTop is both the banner's image source and
 * the sign that ads were loaded, so while it is empty each resume requests both lists again.
 * Button clicks pass a login check, then sign, toRanking or toMockExam build a query string from
 * stored subject ids, user fields and device data and open it in WebActivity.
 */
package com.norvinex.tc5.features.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.features.AdHelper;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description :推荐
 * @Package : com.norvinex.tc5.features.main
 */
public class FragmentTuijian extends BaseFragment {

    /**
     * Holds the banner's image URLs in the order AdHelper returned the ads, so a banner position
     * maps back to the matching AdResp; it starts empty, which makes the first onResume load ads.
     */
    private List<String> imageListTop = new ArrayList<>();
    /**
     * Created in onViewCreated and again in onResume if still null, so it exists before BannnerTop
     * calls requestAd and clickAd.
     */
    private AdHelper mAdHelper;

    /**
     * Assigned by FragmentTuijian_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.fragment_tuijian_banner)
    Banner banner;
    /**
     * Filled by the second ad request with one row per ad name.
     */
    @BindView(R.id.rv_find)
    NoScrollGridView rvFind;

    @Override
    public int getContentView() {
        return R.layout.fragment_tuijian;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdHelper = new AdHelper(mActivity);
        // Resizes the banner through UIHelper with fixed values before any images are set.
        UIHelper.setViewParams(getActivity(), banner, 30, 690, 180);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Recreated here if null so BannnerTop never calls requestAd on a null helper.
        if (mAdHelper == null) {
            mAdHelper = new AdHelper(mActivity);
        }
        // banner is null while views are unbound. The callbacks in BannnerTop use it and
        // rvFind without checks.
        if (imageListTop.isEmpty() && banner != null) {
            BannnerTop();
        }
    }

    /**
     * 加载轮播广告
     */
    private void BannnerTop() {
        // Requests the ad list keyed "9" for the banner; the callback rebuilds imageListTop from
        // scratch, so a repeated callback does not append duplicate URLs.
        mAdHelper.requestAd("9", new AdHelper.CallBack() {
            @Override
            public void adList(final List<AdResp> adResp) {
                imageListTop.clear();
                for (AdResp resp : adResp) {
                    imageListTop.add(resp.getImageUrl());
                }
                // Style depends on the image count: with three ads the test is true and style 4 is
                // used, while one or zero ads give style 0.
                if (imageListTop.size() > 1) {
                    banner.setBannerStyle(4);
                } else {
                    banner.setBannerStyle(0);
                }

                banner.setIndicatorGravity(6);
                banner.isAutoPlay(true);
                // Auto-play advances pages every 3000 ms.
                banner.setDelayTime(3000);
                // The listener captures this callback's adResp, whose order matches imageListTop,
                // so banner position 1 maps to adResp.get(0).
                banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // banner positions are 1-based
                        mAdHelper.clickAd(adResp.get(position - 1));
                    }

                });
                // Each banner path is one of the Strings from imageListTop, hence the cast; an
                // empty URL or a null context leaves the ImageView untouched, otherwise Glide
                // loads it with 15-pixel rounded corners.
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        String url = (String) path;
                        if (StringUtils.isEmpty(url) || context == null) {
                            return;
                        }
                        Glide.with(context)
                                .load(url)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                                .into(imageView);
                    }
                });
                // Images are handed over only after style, timing, listener and loader are set,
                // and start() then begins display and auto-play.
                banner.setImages(imageListTop);
                banner.start();
                banner.setBannerAnimation(Transformer.Default);

            }
        });
        // Second request, keyed "8", fills the grid independently of the banner; it runs only when
        // imageListTop is empty, so the grid is refreshed on the same resumes as the banner.
        mAdHelper.requestAd("8", new AdHelper.CallBack() {
            @Override
            public void adList(List<AdResp> adResp) {
                rvFind.setAdapter(new CommonListViewAdapter<AdResp>(mContext, adResp, R.layout.adapter_find_ad) {
                    @Override
                    public void convert(CommonListViewHolder holder, final AdResp item, int position) {
                        holder.setText(R.id.tv_ad_name, item.getName());
                        holder.getView(R.id.tv_ad_name).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAdHelper.clickAd(item);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Three views route here; every branch sends a user without a session (user null) to
     * PersonalLoginActivity and returns before building any URL, since the builders read
     * user.username, user.userid and user.token.
     */
    @OnClick({R.id.rl_ranking, R.id.rl_test, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign://签到
                // Sign and ranking report a button code through tongjiButton before the login
                // check, so it is sent for logged-out taps too; mock exam reports none.
                tongjiButton("4039");
                if (user == null){
                    openActivity(PersonalLoginActivity.class);
                    return;
                }
                sign();
                break;
            case R.id.rl_ranking://排行
                tongjiButton("4041");
                if (user == null){
                    openActivity(PersonalLoginActivity.class);
                    return;
                }
                toRanking();
                break;
            case R.id.rl_test://模拟考试
                if (user == null){
                    openActivity(PersonalLoginActivity.class);
                    return;
                }
                toMockExam();
                break;
        }
    }

    /**
     * Builds the sign-in page URL: base page plus "?", then key=value& for each of seven params,
     * after which the trailing "&" is cut off. HashMap gives no fixed key order, so the query
     * order can vary.
     */
    private void sign() {
        StringBuilder stringBuilder = new StringBuilder(Constant.BASE_URL + "FaXian/html/signIn.html?");
        Map<String, String> params = new HashMap<>();
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        // subject_sid defaults to an empty string and a null read is also turned into "", so the
        // query never contains the text null for sid.
        params.put("sid", sid == null ? "" : sid);
        params.put("username", user.username);
        params.put("userid", String.valueOf(user.userid));
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "10");
        params.put("token", user.token);
        for (String key : params.keySet()) {
            stringBuilder.append(key).append("=").append(params.get(key)).append("&");
        }
        // Drops the last character, the final "&"; params always has entries, so the "?" is never
        // removed.
        stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        // the query carries the user token, so only the page is logged
        LogManager.i("sign url: " + Constant.BASE_URL + "FaXian/html/signIn.html");
        startActivity(new Intent(mContext, WebActivity.class)
                .putExtra("url", stringBuilder.toString()));
    }

    /**
     * Same pattern as sign() with an extra tid read from subject_tid, giving eight params for the
     * ranking page.
     */
    private void toRanking() {
        StringBuilder stringBuilder = new StringBuilder(Constant.BASE_URL + "FaXian/html/RankingList.html?");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        Map<String, String> params = new HashMap<>();
        params.put("sid", sid == null ? "" : sid);
        params.put("tid", tid == null ? "" : tid);
        params.put("username", user.username);
        params.put("userid", String.valueOf(user.userid));
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "10");
        params.put("token", user.token);
        for (String key : params.keySet()) {
            stringBuilder.append(key).append("=").append(params.get(key)).append("&");
        }
        stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        // the query carries the user token, so only the page is logged
        LogManager.i("ranking url===》》》" + Constant.BASE_URL + "FaXian/html/RankingList.html");
        startActivity(new Intent(mContext, WebActivity.class)
                .putExtra("url", stringBuilder.toString()));
    }

    /**
     * Same seven params as sign(), but for the mock exam page.
     */
    private void toMockExam() {
        StringBuilder stringBuilder = new StringBuilder(Constant.BASE_URL + "FaXian/html/mockExamMeg.html?");
        Map<String, String> params = new HashMap<>();
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        params.put("sid", sid == null ? "" : sid);
        params.put("username", user.username);
        params.put("userid", String.valueOf(user.userid));
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "10");
        params.put("token", user.token);
        for (String key : params.keySet()) {
            stringBuilder.append(key).append("=").append(params.get(key)).append("&");
        }
        stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        // the query carries the user token, so only the page is logged
        LogManager.i("mock url===》》》" + Constant.BASE_URL + "FaXian/html/mockExamMeg.html");
        startActivity(new Intent(mContext, WebActivity.class)
                .putExtra("url", stringBuilder.toString()));
    }
}
