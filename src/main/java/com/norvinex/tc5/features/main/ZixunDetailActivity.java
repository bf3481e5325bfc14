/*
 * Shows one article in a web view and lets a signed-in user collect or uncollect it. onCreate
 * builds the page address from several parts: the article id in the intent, the device token and
 * model, and the current user (or user id 0 and an empty name). It also adds a token signed over
 * the article id, user id and device token, then loads the page. A progress indicator follows page
 * start and finish. The collect and uncollect requests post the same parameters to different
 * endpoints. Their success callbacks keep isCollect and the star icon in step.
 */
package com.norvinex.tc5.features.main;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.speech.utils.LogUtil;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseWebView;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.ZiXunDetail;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

public class ZixunDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.webView)
    BaseWebView webView;

    @BindView(R.id.iv_collect)
    ImageView ivShoucang;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Starts false on each launch, so the first tap on collect by a signed-in user always sends a
     * save. It changes only after a server success.
     */
    private boolean isCollect = false;

    @Override
    public int getContentView() {
        return R.layout.activity_zixun_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // The title extra is optional; without it the layout's own title stays.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("title"))) {
            tvTitle.setText(getIntent().getStringExtra("title"));
        }
        // When no one is signed in, user id "0" and an empty name are sent.
        String userid="0";
        String username="";
        if (user != null) {
            userid=String.valueOf(user.getUserid());
            username=String.valueOf(user.getUsername());
        }
        // The signature covers the article id, user id and device token, in that order. articleid
        // is 0 when the intent does not carry it.
        String token=getParamSign(getIntent().getIntExtra("articleid",0)+"",userid,getDeviceToken());
        // The device model and user name are URI-encoded so spaces and reserved characters survive
        // in the query. The other values are appended as they are.
        String url = Constant.BASE_URL+"FaXian/html/ArticleDetail.html?article_id="+ getIntent().getIntExtra("articleid",0)
                +"&iden="+ getDeviceToken()+"&GlobalAppType=10&type="+ Uri.encode(getDeviceModel())+"&userid="+userid+"&username="+Uri.encode(username)+"&token="+token;
        initConfig(url);
    }
    private void initConfig(String url) {
        // log without the query, which carries the user and the signed token
        int queryStart = url.indexOf('?');
        LogUtil.e("weburl==>>:" + (queryStart < 0 ? url : url.substring(0, queryStart)));
        // The client shows progress on each page start and hides it on each finish, including
        // navigations inside the page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showProgress();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideProgress();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl(url);
    }

    @OnClick({R.id.rl_collect, R.id.rl_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_collect:
                // Without a signed-in user, the tap opens the login screen, sends no request and
                // leaves isCollect unchanged.
                if(user==null){
                    openActivity(PersonalLoginActivity.class);
                }else{
                    if (isCollect) {
                        deleteCollect();
                    } else {
                        saveCollect();
                    }
                }
                break;
            case R.id.rl_share:
                break;
        }
    }

    /**
     * Posts the detail request with the same parameter set as the collect calls. Both callbacks
     * hide the progress indicator, and an error shows the server message as a toast.
     */
    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        // The user comes from the application's getUser_2 here, while onCreate uses the activity's
        // user field.
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid="0";
        String username="";
        if (user != null) {
            userid=String.valueOf(user.getUserid());
            username=String.valueOf(user.getUsername());
        }
        // The cast assumes the subject id is stored as a String. A missing or empty value is sent
        // as "0".
        String subject_sid = (String)PreferenceUtils.get("subject_sid","");
        String sid=subject_sid;
        if(TextUtils.isEmpty(subject_sid)){
            sid="0";
        }
        // Signed over the same inputs as the page token in onCreate, so both use the same
        // signature.
        String token=getParamSign(getIntent().getIntExtra("articleid",0)+"",userid,iden);
        params.put("article_id", getIntent().getIntExtra("articleid",0)+"");
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token",token);
        params.put("username", username);
        params.put("type",getDeviceModel());
        params.put("GlobalAppType", "10");
        String url = Constant.BASE_URL + "ZiXun/LoadZiXunDetail";
        okManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<ZiXunDetail>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<ZiXunDetail> response) {
                hideProgress();
                ZiXunDetail detail = response.data;

            }
        });
    }

    private void saveCollect() {
        // Progress is shown before the request and hidden in both callbacks.
        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid="0";
        String username="";
        if (user != null) {
            userid=String.valueOf(user.getUserid());
            username=String.valueOf(user.getUsername());
        }
        String subject_sid = (String)PreferenceUtils.get("subject_sid","");
        String sid=subject_sid;
        if(TextUtils.isEmpty(subject_sid)){
            sid="0";
        }
        String token=getParamSign(getIntent().getIntExtra("articleid",0)+"",userid,iden);
        params.put("article_id", getIntent().getIntExtra("articleid",0)+"");
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token",token);
        params.put("username", username);
        params.put("type",getDeviceModel());
        params.put("GlobalAppType", "10");
        // Differs from deleteCollect only in the endpoint and in what happens on success.
        String url = Constant.BASE_URL + "ZiXun/SaveCollect";
        okManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<Object> response) {
                hideProgress();
                toast("收藏成功！");
                // The icon and flag change only on success. After an error both keep their old
                // state, so the next tap tries the same action again.
                ivShoucang.setImageResource(R.drawable.ic_star_checked);
                isCollect = true;
            }
        });
    }

    private void deleteCollect() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid="0";
        String username="";
        if (user != null) {
            userid=String.valueOf(user.getUserid());
            username=String.valueOf(user.getUsername());
        }
        String subject_sid = (String)PreferenceUtils.get("subject_sid","");
        String sid=subject_sid;
        if(TextUtils.isEmpty(subject_sid)){
            sid="0";
        }
        String token=getParamSign(getIntent().getIntExtra("articleid",0)+"",userid,iden);
        params.put("article_id", getIntent().getIntExtra("articleid",0)+"");
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token",token);
        params.put("username", username);
        params.put("type",getDeviceModel());
        params.put("GlobalAppType", "10");
        // Same parameters and signature as saveCollect, sent to the delete endpoint.
        String url = Constant.BASE_URL + "ZiXun/DeleteCollect";
        okManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<Object> response) {
                hideProgress();
                toast("已取消收藏！");
                // Restores the unchecked star and the flag, so the next tap sends a save again.
                ivShoucang.setImageResource(R.drawable.home_star);
                isCollect = false;
            }
        });
    }
}
