/*
 * Lists subject classes from the server for the stored sid, lets the user pick one, and passes
 * through CandidateActivity to finish the choice. getData posts the user, the device and the sid;
 * onSuccess gives the list to setListView. Tapping a name saves its sid and opens
 * CandidateActivity with request code 100 and type "qiehuan", so CandidateActivity replies with
 * result code 100 and the chosen cid, sid, tid and tname. onActivityResult stores those in
 * preferences, then passes them on or opens MainActivity, depending on how this screen itself was
 * launched.
 */
package com.norvinex.tc5.features.route;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.SubClass;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.main.MainActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceZhuanyeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.can_listview)
    ListView canListview;

    @Override
    public int getContentView() {
        return R.layout.activity_choice_zhuanye;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(view -> finish());
        getData();
    }

    private void getData() {
        showProgress();
        Map<String,String> maps = new HashMap<>();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String subject_cid = (String) PreferenceUtils.get("subject_cid", "");
        String subject_sid = (String) PreferenceUtils.get("subject_sid", "");
        String subject_tid = (String) PreferenceUtils.get("subject_tid", "");
        // All three stored ids default to "0" when empty, but only sid is added to the request.
        subject_cid = TextUtils.isEmpty(subject_cid) ? "0" : subject_cid;
        subject_sid = TextUtils.isEmpty(subject_sid)?"0":subject_sid;
        subject_tid = TextUtils.isEmpty(subject_tid) ? "0" : subject_tid;
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String name = user != null ? String.valueOf(user.getUsername()) : "";
        String iden = getDeviceToken();
        // The token is a signature of the same device identifier that is sent as iden.
        String token = getParamSign(iden);

        maps.put("username", name);
        maps.put("userid", userId);
        maps.put("iden", iden);
        maps.put("type", getDeviceModel());
        maps.put("token", token);
        maps.put("GlobalAppType", "10");
        maps.put("sid", subject_sid);

        okManager.doPost(Constant.BASE_URL + "AppSubClass/LoadAppSubClassList", maps, new OkHttpManager.ResultCallback<BaseResp<SubClass>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<SubClass> response) {
                hideProgress();
                // Each successful reply builds a new adapter over the returned list, replacing any
                // earlier one.
                setListView(response.data.getClassList());
            }
        });
    }

    private void setListView(List<SubClass.ClassListBean> classList) {
        canListview.setAdapter(new CommonListViewAdapter<SubClass.ClassListBean>(this, classList, R.layout.item_choice_zhuanye) {
            @Override
            public void convert(CommonListViewHolder holder, final SubClass.ClassListBean item, int position) {
                holder.setText(R.id.tv_name, item.getSname());
                // The listener is on the name text view rather than the whole row, so only taps on
                // the text start the selection.
                holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen sid is kept under subject_sid_zy. subject_sid itself is
                        // overwritten only when a completed selection returns through
                        // onActivityResult.
                        PreferenceUtils.put("subject_sid_zy", item.getSid()+"");
                        Bundle bundle = new Bundle();
                        // cid and tid go out as "0" and sid carries the tapped class. Type
                        // "qiehuan" makes CandidateActivity return its choice here instead of
                        // opening MainActivity.
                        bundle.putString("cid", "0");
                        bundle.putString("sid", item.getSid() + "");
                        bundle.putString("tid", "0");
                        bundle.putString("type","qiehuan");
                        openActivity(CandidateActivity.class, bundle,100);
                        PreferenceUtils.put("subject_parent_name", item.getSname()+"");
                    }
                });

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CandidateActivity's return for request 100 with result 100 is handled; a cancelled
        // return leaves this screen open.
        if(requestCode == 100&&resultCode==100){
            PreferenceUtils.put("subject_cid", data.getExtras().getString("cid")+"");
            PreferenceUtils.put("subject_sid", data.getExtras().getString("sid")+"");
            PreferenceUtils.put("subject_tid", data.getExtras().getString("tid")+"");
            PreferenceUtils.put("subject_name", data.getExtras().getString("tname")+"");

            Intent intent = getIntent();
            String type = intent.getStringExtra("type");
            // This is the same hand-off as in CandidateActivity. If this screen was opened with
            // type "qiehuan", the four values go back to its caller with result code 100;
            // otherwise MainActivity opens. Either way this screen finishes.
            if ("qiehuan".equals(type)){
                Intent intent1 = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("cid",data.getExtras().getString("cid"));
                bundle.putString("sid",data.getExtras().getString("sid"));
                bundle.putString("tid",data.getExtras().getString("tid"));
                bundle.putString("tname",data.getExtras().getString("tname"));
                intent1.putExtras(bundle);
                setResult(100,intent1);
            }else {
                openActivity(MainActivity.class);
            }
            finish();
        }
    }
}
