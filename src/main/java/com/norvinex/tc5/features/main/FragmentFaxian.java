/*
 * Loads a paged article list from the server into a pull-to-refresh list, and opens a tapped
 * article in WebActivity. onRefresh and onLoadMore set page and isRefresh, then call getData,
 * which posts the request. The reply either replaces the list contents or appends to them,
 * following the flag captured when the request was sent. The adapter is made once, on the first
 * successful refresh, over listZixun, so later replies only change that list and notify the
 * adapter. A page size of 10 decides whether more pages may be pulled.
 */
package com.norvinex.tc5.features.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.ShouYeZixun;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentFaxian extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.zixun_listview)
    XListView xListView;

    /**
     * This same instance is handed to the adapter, so it is cleared and refilled, never replaced.
     */
    private List<ShouYeZixun> listZixun = new ArrayList<ShouYeZixun>();
    // 分页数据
    private int page = 1;
    /**
     * true makes the next reply replace the list; false makes it append.
     */
    private boolean isRefresh = true;

    /**
     * Null until the first successful refresh builds it.
     */
    private BaseAdapter adapter = null;

    @Override
    public int getContentView() {
        return R.layout.fragment_faxian;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        xListView.setXListViewListener(this);
        // The first load counts as a refresh, because page starts at 1 and isRefresh at true.
        getData();
    }

    @Override
    public void onRefresh() {
        // 初始数据
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        isRefresh = false;
        getData();
    }

    /**
     * 网络请求
     */
    private void getData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        String deviceToken = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        String username = "";
        // With no stored user, the request goes out as userid "0" with an empty username.
        if (null != user) {
            userid = String.valueOf(user.getUserid());
            username = String.valueOf(user.getUsername());
        }
        // Subject ids come from preferences; an unset or empty value is sent as "0".
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        if (TextUtils.isEmpty(cid)) {
            cid = "0";
        }
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        if (TextUtils.isEmpty(tid)) {
            tid = "0";
        }
        // The sign is built from the same values sent below as cid, sid, tid, zixuntype, userid,
        // pageIndex and iden, in that order.
        String token = getParamSign(cid, sid, tid, "0", userid, page + "", deviceToken);
        // Kept for the reply, so a refresh started meanwhile does not change how this page is used.
        final boolean refresh = isRefresh;
        map.put("userid", userid);
        map.put("iden", deviceToken);
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("tid", tid);
        map.put("token", token);
        map.put("zixuntype", "0");
        // 查询关键词
        map.put("keyword", "");
        map.put("pageIndex", page + "");
        // The size checks in onSuccess compare against this 10.
        map.put("pageSize", "10");
        map.put("username", username);
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "10");
        // 请求网络数据
        okHttpManager.doPost(Constant.BASE_URL + "ZiXun/LoadZiXunList", map, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeZixun>>>() {
            @Override
            public void onSuccess(BaseResp<List<ShouYeZixun>> response) {
                hideProgress();
                // 返回结果
                final List<ShouYeZixun> listData = response.data;
                if (refresh) {
                    // Clearing and refilling in place lets an existing adapter pick up the new
                    // rows through notifyDataSetChanged.
                    listZixun.clear();
                    listZixun.addAll(listData);
                    xListView.stopRefresh();
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new CommonListViewAdapter<ShouYeZixun>(getActivity(), listZixun, R.layout.item_tuijian) {
                            @Override
                            public void convert(CommonListViewHolder holder, final ShouYeZixun item, int position) {
                                holder.setText(R.id.tv_title, item.getTitle());
                                holder.setText(R.id.tv_time, item.getPublish_date());
                                holder.setText(R.id.tv_laiyuan, item.getAuthor());
                                // Each badge is set in both branches, so a row's badge always
                                // follows its own item's flag.
                                if (1 == item.getIshot()) {
                                    holder.getView(R.id.tv_hot).setVisibility(View.VISIBLE);
                                } else {
                                    holder.getView(R.id.tv_hot).setVisibility(View.GONE);
                                }
                                if (1 == item.getIsnew()) {
                                    holder.getView(R.id.tv_new).setVisibility(View.VISIBLE);
                                } else {
                                    holder.getView(R.id.tv_new).setVisibility(View.GONE);
                                }

                                holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The user is read at tap time, so a login or logout after
                                        // the list loaded is reflected in the link.
                                        StorageUser user = BaseApplication.getAppContext().getUser_2();
                                        String userid = "0";
                                        String username = "";
                                        if (null != user) {
                                            userid = String.valueOf(user.getUserid());
                                            username = String.valueOf(user.getUsername());
                                        }
                                        String token = getParamSign(item.getArticle_id() + "", userid, getDeviceToken());
                                        // Only the device model and username are URL-encoded; the
                                        // other values are appended as they are.
                                        String url = Constant.BASE_URL + "FaXian/html/ArticleDetail.html" + "?article_id=" + item.getArticle_id()
                                                + "&iden=" + getDeviceToken() + "&GlobalAppType=10&type=" + Uri.encode(getDeviceModel()) + "&userid=" + userid
                                                + "&username=" + Uri.encode(username) + "&token=" + token;
                                        startActivity(new Intent(mContext, WebActivity.class).putExtra("url", url));
                                    }
                                });
                            }
                        };
                        xListView.setAdapter(adapter);
                    }
                } else {
                    listZixun.addAll(listData);
                    adapter.notifyDataSetChanged();
                    // A short page ends loading; for example, 7 items gives stopLoadMore(false).
                    if (listData.size() != 10) {
                        xListView.stopLoadMore(false);
                    } else {
                        xListView.stopLoadMore(true);
                    }
                }
                // Exactly 10 items means another page may exist. For example, 10 turns pull-load
                // on, while 7 or 0 turns it off after the last page.
                if (listData.size() == 10) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onError(String message, String code, Exception e) {
                toast(message, R.drawable.toast_error);
                hideProgress();
                // The failed page is asked for again by the next load-more.
                if (refresh) {
                    xListView.stopRefresh();
                } else {
                    // For example, if page 3 fails, page drops back to 2, and the next onLoadMore
                    // asks for 3 again.
                    page--;
                    xListView.stopLoadMore(true);
                }
            }
        });
    }
}
