/*
 * Shows the notification messages of one channel type in a list, and lets the user open a message
 * or select several and delete them. The channel type and title come from the launching intent,
 * and the list is fetched from the server once when the activity is created. Selection state is
 * kept in two places that must agree: each message's isSelected flag, which the adapter draws, and
 * prepareDeleteList, which the delete request reads. The edit button cycles through entering edit
 * mode, selecting all and clearing the selection. The back key leaves edit mode before it closes
 * the screen.
 */
package com.norvinex.tc5.features.notify;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.NotifyMsgAdapter;
import com.norvinex.tc5.adapter.recycle.LinearLayoutDivider;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.notify.NewNotifyMsg;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.NewNotifyMsgWrapper;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotifyMsgActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.delete)
    ImageView ivDelete;
    @BindView(R.id.edit)
    TextView tvEdit;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.recycle_msg)
    RecyclerView recycleMsg;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;

    /**
     * Channel message type read from the intent; it is -1 when the extra is absent, and it is sent
     * with both the list and the delete requests.
     */
    private int type;
    private String titleStr;
    private NotifyMsgAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified, so
     * it must not be replaced with a new list.
     */
    private List<NewNotifyMsg> listMsg;
    private OkHttpManager okmanager;
    /**
     * Messages currently marked for deletion; it holds the same objects as listMsg, so removing by
     * identity in doDeleteMsg finds them.
     */
    private List<NewNotifyMsg> prepareDeleteList;


    @Override
    public int getContentView() {
        return R.layout.activity_notify_msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initToolbar, which puts titleStr into the title view.
        getIntentData();
        initToolbar();

        // Both lists must exist before requestmsgList, which clears prepareDeleteList.
        listMsg = new ArrayList<>();
        prepareDeleteList = new ArrayList<>();
        okmanager = OkHttpManager.getInstance();
        requestmsgList();
    }


    /**
     * 请求消息列表
     */
    private void requestmsgList() {
        // Any previous selection is dropped, because the ids it held may not match the list that
        // comes back.
        prepareDeleteList.clear();
        okmanager.doPost(
                Constant.BASE_URL + "user/Com_AppPushMsgList.ashx",
                prepareParam(),
                new OkHttpManager.ResultCallback<BaseResp<NewNotifyMsgWrapper>>() {
                    @Override
                    public void onError(String message, String errorCode, Exception e) {
                        hideProgress();
                        // With no adapter nothing has been shown yet, so the empty view replaces
                        // the list; once a list is on screen it stays and only the message is
                        // shown.
                        if (adapter == null) {
                            rlNodata.setVisibility(View.VISIBLE);
                            tvEdit.setVisibility(View.GONE);
                        } else {
                            toast(message);
                        }
                    }

                    @Override
                    public void onSuccess(final BaseResp<NewNotifyMsgWrapper> response) {
                        hideProgress();
                        List<NewNotifyMsg> listMsgTemp = response.data.MsgList;
                        if (listMsgTemp != null && listMsgTemp.size() > 0) {
                            // New messages are appended to what listMsg already holds, and a fresh
                            // adapter is then built over the combined list.
                            listMsg.addAll(listMsgTemp);
                            configAdapter();
                        } else if (adapter == null || listMsg.size() == 0) {
                            rlNodata.setVisibility(View.VISIBLE);
                            tvEdit.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public boolean needVarifyResult() {
                        return true;
                    }
                });
    }


    //设置消息列表的adapter
    private void configAdapter() {
        // Builds the adapter, layout manager, a 30-unit transparent divider and the animator, and
        // wires item clicks; it runs each time a non-empty list arrives.
        adapter = new NotifyMsgAdapter(this, listMsg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycleMsg.setLayoutManager(linearLayoutManager);
        recycleMsg.setAdapter(adapter);
        LinearLayoutDivider decoration = new LinearLayoutDivider(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDividerStyle(30, getResources().getColor(R.color.transparent));
        recycleMsg.addItemDecoration(decoration);
        recycleMsg.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, long id) {
                // In edit mode a tap toggles the item's selection and keeps prepareDeleteList in
                // step with the flag; the contains checks stop the same message from being added
                // twice.
                if (adapter.isEdting()) {
                    NewNotifyMsg msg = listMsg.get(position);
                    msg.isSelected = !msg.isSelected;
                    if (msg.isSelected) {
                        if (!prepareDeleteList.contains(msg)) {
                            prepareDeleteList.add(msg);
                        }
                    } else {
                        if (prepareDeleteList.contains(msg)) {
                            prepareDeleteList.remove(msg);
                        }
                    }
                    adapter.notifyItemChanged(position);
                } else {
                    // Outside edit mode a tap opens the detail screen, passing the read state the
                    // message had before this tap.
                    NewNotifyMsg msg = listMsg.get(position);
                    Intent intent = new Intent(NotifyMsgActivity.this, NotifyContentActivity.class);
                    intent.putExtra("msg", msg);
                    intent.putExtra("isRead", msg.isRead);
                    startActivity(intent);
                    // Marks the message read locally only, so the row redraws as read without
                    // another request.
                    msg.isRead = 1;
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }


    /**
     * 请求相应类型消息的参数
     */
    private Map<String, String> prepareParam() {
        Map<String, String> params = new HashMap<>();
        // Falls back to the user id "0" when no one is logged in.
        String userId = "0";
        if (user != null) {
            userId = String.valueOf(user.getUserid());
        }

        String typestr = String.valueOf(type);
        String iden = getDeviceToken();
        // The list request signs the device token alone; prepareDeleteParam signs more fields.
        String token = getParamSign(iden);
        String typeDevice = getDeviceModel();
        params.put("userid", userId);
        params.put("channelMsgtype", typestr);
        params.put("iden", iden);
        params.put("type", typeDevice);
        params.put("token", token);
        return params;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("channelMsgtype", -1);
        titleStr = intent.getStringExtra("title");
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode and clears the selection; only a second press closes the
        // activity.
        if (adapter != null && adapter.isEdting()) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    //退出编辑模式
    private void exitEditMode() {
        tvEdit.setText("编辑");
        ivDelete.setVisibility(View.GONE);
        // Resets edit mode, the select-all flag, every item's flag and the delete list together,
        // so the next edit session starts empty.
        adapter.edit(false);
        adapter.setSelectedAll(false);
        for (NewNotifyMsg msg : listMsg) {
            msg.isSelected = false;
        }
        adapter.notifyDataSetChanged();
        prepareDeleteList.clear();
    }

    private void initToolbar() {
        title.setText(titleStr);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon does nothing while no message is selected, which also keeps
                // getPrepareDeleteMsgIds from seeing an empty list.
                if (prepareDeleteList.size() > 0) {
                    new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                            .setTitle("删除警告")
                            .setMessage("确认删除？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String ids = getPrepareDeleteMsgIds(prepareDeleteList);
                                    if (!TextUtils.isEmpty(ids)) {
                                        doDeleteMsg(ids);
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    if (adapter.isEdting()) {
                        // The label names the next action: while not all are selected it reads
                        // "select all"; after the tap it reads "cancel select all" and every
                        // message is marked.
                        if (!adapter.isSelectedAll()) {
                            tvEdit.setText("取消全选");
                            for (NewNotifyMsg msg : listMsg) {
                                msg.isSelected = true;
                            }
                            adapter.setSelectedAll(true);
                            prepareDeleteList.clear();
                            // Copies the whole list, so deleting after select-all removes every
                            // message.
                            prepareDeleteList.addAll(listMsg);
                        } else {
                            tvEdit.setText("全选");
                            for (NewNotifyMsg msg : listMsg) {
                                msg.isSelected = false;
                            }
                            adapter.setSelectedAll(false);
                            prepareDeleteList.clear();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // The first tap only enters edit mode and shows the delete icon; selection
                        // starts on later taps.
                        adapter.edit(true);
                        tvEdit.setText("全选");
                        ivDelete.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    private void doDeleteMsg(String ids) {
        LogManager.e("待删除的ids : " + ids);
        showProgress();
        okmanager.doPost(
                Constant.BASE_URL + "user/Com_AppPushMsgdelete.ashx",
                prepareDeleteParam(ids),
                new OkHttpManager.ResultCallback<BaseResp<String>>() {
                    @Override
                    public void onError(String message, String errorCode, Exception e) {
                        hideProgress();
                        toast(message);
                    }

                    @Override
                    public void onSuccess(BaseResp<String> response) {
                        hideProgress();
                        // The local list is only trimmed after the server confirms the deletion,
                        // so a failed request leaves the screen unchanged.
                        for (int i = 0; i < prepareDeleteList.size(); i++) {
                            NewNotifyMsg msg = prepareDeleteList.get(i);
                            if (listMsg.contains(msg)) {
                                listMsg.remove(msg);
                            }
                        }
                        prepareDeleteList.clear();
                        adapter.notifyDataSetChanged();
                        // When nothing is left, edit mode is switched off and the edit and delete
                        // controls are hidden, since there is nothing to act on.
                        if (listMsg.size() == 0) {
                            rlNodata.setVisibility(View.VISIBLE);
                            adapter.setSelectedAll(false);
                            adapter.edit(false);
                            tvEdit.setVisibility(View.GONE);
                            ivDelete.setVisibility(View.GONE);
                        }

                        toast("删除消息成功!");
                    }


                    @Override
                    public boolean needVarifyResult() {
                        return true;
                    }
                });
    }


    private Map<String, String> prepareDeleteParam(String ids) {
        Map<String, String> params = new HashMap<>();
        String userId = "0";
        if (user != null) {
            userId = String.valueOf(user.getUserid());
        }
        //消息类型
        String typestr = String.valueOf(type);
        String iden = getDeviceToken();
        String token;
        // A logged-in user sends their own session token; without a login the token is a signature
        // over the user id, ids, type and device token.
        if (user != null) {
            token = user.getToken();
        } else {
            //未登录时用参数签名
            token = getParamSign(userId, ids, typestr, iden);
        }
        String typeDevice = getDeviceModel();
        params.put("userid", userId);
        params.put("ids", ids);
        // The message type goes under "msgtype" here, while the list request sends it as
        // "channelMsgtype".
        params.put("msgtype", typestr);
        params.put("iden", iden);
        params.put("type", typeDevice);
        params.put("token", token);
        return params;
    }

    /**
     * Joins the selected message ids with commas, for example ids 12 and 15 give "12,15,", and the
     * trailing comma is then cut to leave "12,15"; the list must not be empty, because with no ids
     * the delete would start at index -1 and throw.
     */
    private String getPrepareDeleteMsgIds(List<NewNotifyMsg> list) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i).msgid + ",");
        }
        buffer.delete(buffer.length() - 1, buffer.length());
        return buffer.toString();
    }
}
