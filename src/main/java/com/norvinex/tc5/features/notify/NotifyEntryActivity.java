/*
 * Lists notification channels. Each time the screen resumes it posts a signed request, and a
 * non-empty reply replaces the list shown in a RecyclerView whose adapter is built once. Tapping a
 * row calls tongjiButton with a code for types 0 and 2, then opens NotifyMsgActivity with the
 * row's type and title. onCreate posts "hideTmp" and "msg2PersonalFrag" events through rxPost
 * before any data loads.
 */
package com.norvinex.tc5.features.notify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.NotifyMsgEntryAdapter;
import com.norvinex.tc5.adapter.recycle.LinearLayoutDivider;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.notify.NotifyEntryBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.NotifyEntryWrapper;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotifyEntryActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.notify)
    RecyclerView notify;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;

    OkHttpManager okManager;


    NotifyMsgEntryAdapter adapter;
    /**
     * The same list object is handed to the adapter, so clearing and refilling it here changes
     * what the adapter shows.
     */
    List<NotifyEntryBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();

        list = new ArrayList<>();
        okManager = OkHttpManager.getInstance();


        // These two events are posted once per creation, not on every resume.
        rxPost("hideTmp", "");
        rxPost("msg2PersonalFrag", "hide");
    }

    private void requestList() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + "user/Com_AppPushMsgindex.ashx", prepareParam(), new OkHttpManager.ResultCallback<BaseResp<NotifyEntryWrapper>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // The no-data view appears only if no list has been shown yet. Later failures show
                // the message as a toast instead.
                if (adapter == null) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    toast(msg);
                }
            }

            @Override
            public void onSuccess(BaseResp<NotifyEntryWrapper> response) {
                hideProgress();
                // A null or empty MsgList leaves the current items in place. The no-data view
                // appears only if nothing has been shown yet.
                List<NotifyEntryBean> msgList = response.data.MsgList;
                if (msgList != null && msgList.size() > 0) {
                    // Cleared only here, so the items shown stay until a reply replaces them.
                    list.clear();
                    list.addAll(msgList);
                    configAdapter();
                } else {
                    if (adapter == null) {
                        rlNodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private void configAdapter() {
        // The layout manager, adapter, divider and click listener are set up only on the first
        // reply. Later replies only notify, so dividers are not added again on each reload.
        if (adapter == null) {
            adapter = new NotifyMsgEntryAdapter(mContext, list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            notify.setLayoutManager(layoutManager);
            notify.setAdapter(adapter);
            LinearLayoutDivider decoration = new LinearLayoutDivider(mContext, LinearLayoutManager.VERTICAL);
            decoration.setDividerStyle(1, getResources().getColor(R.color.PersonalDivider));
            notify.addItemDecoration(decoration);

            adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, long itemId) {
                    // position indexes the shared list, which holds the same items the adapter
                    // displays.
                    NotifyEntryBean Bean = list.get(position);
                    // Types other than 0 and 2 open the message screen without a tongjiButton
                    // call.
                    if (Bean.type == 0) {
                        tongjiButton("4062");
                    } else if (Bean.type == 2) {
                        tongjiButton("4063");
                    }
                    Intent intent = new Intent(mContext, NotifyMsgActivity.class);
                    intent.putExtra("channelMsgtype", Bean.type);
                    intent.putExtra("title", Bean.title);
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private Map<String, String> prepareParam() {
        Map<String, String> params = new HashMap<>();
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String deviceToken = getDeviceToken();
        // Only userid and device token are signed. The device model is sent unsigned.
        String token = getParamSign(userId, deviceToken);
        params.put("userid", userId);
        params.put("iden", deviceToken);
        params.put("type", getDeviceModel());
        params.put("token", token);
        return params;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate fetches the list again each time the screen
        // comes back to the front.
        requestList();
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }


    @Override
    public int getContentView() {
        return R.layout.activity_notify_entry;
    }

}
