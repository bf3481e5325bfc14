/*
 * Shows a paged list of news articles fetched from the server, 10 per page, with pull-to-refresh
 * and load-more driven by XListView callbacks. onCreate, onRefresh and onLoadMore each set page
 * and isRefresh and then call getData. getData posts a signed request, and its reply either
 * replaces or extends listZixun, the list the adapter reads from. The adapter is built on the
 * first refreshing reply and reused afterwards, and each row opens its article in WebActivity with
 * a freshly signed URL. Whether more pages can be loaded is decided by whether the last reply held
 * exactly 10 items.
 */
package com.norvinex.tc5.features.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.ShouYeZixun;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯列表
 */
public class ZixunListActivity extends BaseActivity implements XListView.IXListViewListener {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.zixun_listview)
    XListView xListView;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;


    /**
     * Backing list shared with the adapter. A refresh refills it in place and a load-more adds to
     * it, so the adapter sees the new items after notifyDataSetChanged.
     */
    private List<ShouYeZixun> listZixun = new ArrayList<>();
    /**
     * One-based index sent as pageIndex. A refresh resets it to 1 and a load-more raises it by
     * one.
     */
    private int page = 1;
    /**
     * Chooses whether the next reply replaces or extends the list. It starts true, so the first
     * load fills the list.
     */
    private boolean isRefresh = true;


    /**
     * Stays null until the first refreshing reply succeeds.
     */
    private BaseAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setNavigationOnClickListener((v) -> finish());

        // Pull gestures on the list now call onRefresh and onLoadMore on this activity.
        xListView.setXListViewListener(this);

        // The first load runs with the field defaults, page 1 in refresh mode.
        getData();
    }

    @Override
    public void onRefresh() {
        // Starting again at page 1 in refresh mode makes the reply clear the list before filling
        // it.
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page of 10. With isRefresh false, the response is appended; a failed
        // page is asked for again.
        page++;
        isRefresh = false;
        getData();
    }


    /**
     * With no signed-in user, userid is sent as "0" and username as an empty string. The class ids
     * come from the intent extras.
     */
    private void getData() {
        showProgress();
        Map<String, String> map = new HashMap<>();

        String deviceToken = getDeviceToken();
        StorageUser userInfo = BaseApplication.getAppContext().getUser_2();
        String userid = userInfo != null ? String.valueOf(userInfo.getUserid()) : "0";
        String username = userInfo != null ? String.valueOf(userInfo.getUsername()) : "";
        String kemu_cid = (String) PreferenceUtils.get("subject_cid", "");
        String kemu_sid = (String) PreferenceUtils.get("subject_sid", "");
        String kemu_tid = (String) PreferenceUtils.get("subject_tid", "");

        String classId = getIntent().getStringExtra("class_id");
        String subClassId = getIntent().getStringExtra("subclass_id");
        String threeClassId = getIntent().getStringExtra("threeclass_id");
        // The token is computed from the three class ids, userid, page and device token, in that
        // order. Username, type and GlobalAppType are sent unsigned.
        String paramSign = getParamSign(classId, subClassId, threeClassId, userid, page + "", deviceToken);
        // Kept for the reply, so a refresh started meanwhile does not change how this page is used.
        final boolean refresh = isRefresh;

        map.put("userid", userid);
        map.put("iden", deviceToken);
        map.put("zixuncid", classId);
        map.put("zixunsid", subClassId);
        map.put("zixuntid", threeClassId);
        map.put("token", paramSign);
        map.put("pageIndex", page + "");
        // Page size 10 matches the size checks in onSuccess that decide whether load-more stays
        // enabled.
        map.put("pageSize", "10");
        map.put("username", username);
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "10");


        okManager.doPost(Constant.BASE_URL + "ZiXun/LoadExamZiXunList", map, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeZixun>>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                // Every failure shows the server message as an error toast before the list's
                // loading state is stopped.
                toast(msg, R.drawable.toast_error);
                hideProgress();
                // The failed page is asked for again by the next load-more.
                if (refresh) {
                    xListView.stopRefresh();
                } else {
                    page--;
                    xListView.stopLoadMore(true);
                }
            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeZixun>> response) {
                hideProgress();
                List<ShouYeZixun> temp = response.data;
                if (refresh) {
                    // Clearing and refilling the same list object keeps the adapter's reference to
                    // it valid.
                    listZixun.clear();
                    listZixun.addAll(temp);

                    xListView.stopRefresh();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // convert fills the title, publish date and author. It shows each badge
                        // only when its flag equals 1 and hides it for any other value.
                        adapter = new CommonListViewAdapter<ShouYeZixun>(ZixunListActivity.this, listZixun, R.layout.item_tuijian) {
                            @Override
                            public void convert(CommonListViewHolder helper, final ShouYeZixun item, int position) {
                                helper.setText(R.id.tv_title, item.getTitle());
                                helper.setText(R.id.tv_time, item.getPublish_date());
                                helper.setText(R.id.tv_laiyuan, item.getAuthor());
                                // Visibility is set in both branches, so a row view never keeps a
                                // badge from the item it showed before.
                                if (1 == item.getIshot()) {
                                    helper.getView(R.id.tv_hot).setVisibility(View.VISIBLE);
                                } else {
                                    helper.getView(R.id.tv_hot).setVisibility(View.GONE);
                                }
                                if (1 == item.getIsnew()) {
                                    helper.getView(R.id.tv_new).setVisibility(View.VISIBLE);
                                } else {
                                    helper.getView(R.id.tv_new).setVisibility(View.GONE);
                                }
                                helper.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The user is read when the row is tapped, not when it is
                                        // bound, so the link reflects whoever is signed in at tap
                                        // time.
                                        StorageUser userInfo = BaseApplication.getAppContext().getUser_2();
                                        String userid = userInfo != null ? String.valueOf(userInfo.getUserid()) : "0";
                                        String username = userInfo != null ? String.valueOf(userInfo.getUsername()) : "";

                                        // The link is signed with the article id, userid and
                                        // device token. The device model and username go through
                                        // Uri.encode so reserved characters do not break the query
                                        // string.
                                        String paramSign1 = getParamSign(item.getArticle_id() + "", userid, getDeviceToken());
                                        String url = Constant.BASE_URL + "FaXian/html/ArticleDetail.html?article_id=" + item.getArticle_id()
                                                + "&iden=" + getDeviceToken() + "&GlobalAppType=10&type=" + Uri.encode(getDeviceModel())
                                                + "&userid=" + userid + "&username=" + Uri.encode(username)
                                                + "&token=" + paramSign1;
                                        startActivity(new Intent(mContext, WebActivity.class).putExtra("url", url));
                                    }
                                });

                            }
                        };
                        xListView.setAdapter(adapter);
                    }
                } else {
                    listZixun.addAll(temp);
                    adapter.notifyDataSetChanged();
                    // In append mode, a full page of 10 passes true and any other size passes
                    // false. For example, 7 items on page 3 pass false.
                    if (temp.size() != 10) {
                        xListView.stopLoadMore(false);
                    } else {
                        xListView.stopLoadMore(true);
                    }
                }
                // The same rule holds for both modes. A reply of 4 items after a refresh turns
                // load-more off until a later reply brings 10.
                if (temp.size() == 10) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }

                // The empty view depends on the whole list, not the last reply. An empty page
                // appended after earlier pages leaves it hidden.
                if (listZixun.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_zixun_list;
    }

}
