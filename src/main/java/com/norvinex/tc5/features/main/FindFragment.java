/*
 * Each of the three clicks goes to openPage, two of them after a tongjiButton report. openPage
 * either sends a signed-out user to login or builds a FaXian html URL from the stored subject
 * preferences, the user and the device, and opens it in WebActivity. No title is passed, so
 * WebActivity shows the page's own title.
 */
package com.norvinex.tc5.features.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.NewSwipeRefresh;
import com.sivin.Banner;

/**
 * The old discover tab, which no tab shows any more (FindFragmentNew took its place). Its three
 * entries open the same pages as FragmentTuijian's.
 */
public class FindFragment extends BaseFragment {
    @BindView(R.id.rv_find)
    RecyclerView rv_find;
    @BindView(R.id.swipe)
    NewSwipeRefresh swipe;
    @BindView(R.id.banner)
    Banner banner;

    @Override
    public int getContentView() {
        return R.layout.fragment_find;
    }

    @OnClick({R.id.rl_ranking, R.id.rl_test, R.id.tv_sign})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sign://签到
                tongjiButton("4039");
                openPage("signIn", false);
                break;
            case R.id.rl_ranking://排行
                tongjiButton("4041");
                openPage("RankingList", true);
                break;
            case R.id.rl_test://模拟考试
                openPage("mockExamMeg", false);
                break;
        }
    }

    /** The signed page FaXian/html/{page}.html in WebActivity; the login screen when signed out. */
    private void openPage(String page, boolean withTid) {
        // Checked before any URL is built, so a signed-out user never reaches the page.
        if (user == null) {
            openActivity(PersonalLoginActivity.class);
            return;
        }
        // For example, page signIn gives FaXian/html/signIn.html?sid= followed by the stored
        // subject_sid; only the ranking page adds &tid=.
        StringBuilder url = new StringBuilder(Constant.BASE_URL + "FaXian/html/" + page + ".html?sid=")
                .append(PreferenceUtils.get("subject_sid", ""));
        if (withTid) {
            url.append("&tid=").append(PreferenceUtils.get("subject_tid", ""));
        }
        // username and the device model are Uri-encoded because they can hold spaces or non-ASCII
        // text; userid, iden and token are appended as they are.
        url.append("&username=").append(Uri.encode(user.username)).append("&userid=").append(user.userid)
                .append("&iden=").append(getDeviceToken()).append("&type=").append(Uri.encode(getDeviceModel()))
                .append("&GlobalAppType=10&token=").append(user.token);
        startActivity(new Intent(mContext, WebActivity.class).putExtra("url", url.toString()));
    }
}
