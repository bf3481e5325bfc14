/*
 * Lists customer classes fetched from the server, lets the user pick one, and continues to
 * SubjectListActivity for the next choice. onCreate calls getData, which posts the user, the
 * device and the stored subject_sid; onSuccess hands the returned class list to setListView, which
 * builds one row per class. Tapping a row opens SubjectListActivity with request code 100. When
 * that screen answers with result code 100, onActivityResult saves cid, sid, tid and tname in
 * preferences, then either returns them to this screen's caller or opens MainActivity, finishing
 * in both cases.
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
import com.norvinex.tc5.bean.CustomerClass;
import com.norvinex.tc5.bean.StorageUser;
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

public class CandidateActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.can_listview)
    ListView canListview;

    @Override
    public int getContentView() {
        return R.layout.activity_candidate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(view -> finish());
        getData();
    }

    private void getData() {
        // showProgress is paired with hideProgress in both callbacks, so the spinner clears
        // whether the request fails or succeeds.
        showProgress();
        Map<String,String> maps = new HashMap<>();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String subject_sid = (String) PreferenceUtils.get("subject_sid", "");
        // An empty or missing stored sid is sent as "0"; a signed-out user is sent as userid "0"
        // with an empty username.
        String sid = TextUtils.isEmpty(subject_sid)?"0":subject_sid;
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String name = user != null ? String.valueOf(user.getUsername()) : "";
        String iden = getDeviceToken();
        // The token is computed by getParamSign from the same device identifier that is sent as
        // iden.
        String token = getParamSign(iden);

        maps.put("username", name);
        maps.put("userid", userId);
        maps.put("iden", iden);
        maps.put("type", getDeviceModel());
        maps.put("token", token);
        maps.put("GlobalAppType", "10");
        maps.put("sid", sid);

        okManager.doPost(Constant.BASE_URL + "AppSubClass/LoadAppCustomerClassList", maps, new OkHttpManager.ResultCallback<BaseResp<CustomerClass>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<CustomerClass> response) {
                hideProgress();
                // Each successful reply builds a new adapter over the returned list, replacing any
                // earlier one.
                setListView(response.data.getClassList());
            }
        });
    }

    private void setListView(List<CustomerClass.ClassListBean> classList) {
        canListview.setAdapter(new CommonListViewAdapter<CustomerClass.ClassListBean>(this, classList, R.layout.item_candidate) {
            @Override
            public void convert(CommonListViewHolder holder, final CustomerClass.ClassListBean item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                // The row background is chosen by exact class name: the three listed names map to
                // home_level1, home_level2 and home_level3, and any other name falls back to
                // home_level1.
                switch (item.getName()) {
                    case "专升本":
                        holder.setImageResource(R.id.iv_bg, R.drawable.home_level1);
                        break;
                    case "高升专":
                        holder.setImageResource(R.id.iv_bg, R.drawable.home_level2);
                        break;
                    case "高升本":
                        holder.setImageResource(R.id.iv_bg, R.drawable.home_level3);
                        break;
                    default:
                        holder.setImageResource(R.id.iv_bg, R.drawable.home_level1);
                        break;
                }
                //跳转专业选择
                holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Appending "" turns each id into its text form, so a missing id becomes
                        // "null".
                        bundle.putString("cid", item.getCid() + "");
                        bundle.putString("sid", item.getSid() + "");
                        bundle.putString("tid", item.getTid() + "");


                        // The chosen class name is saved in preferences before the next screen is
                        // launched with request code 100, which onActivityResult checks.
                        PreferenceUtils.put("subject_parent_name", item.getName()+"");
                        openActivity(SubjectListActivity.class, bundle,100);
                    }
                });
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the launch above (request 100) that reports result 100 is handled;
        // any other return leaves this screen open with nothing saved.
        if(requestCode == 100&&resultCode==100){
            // Appending "" stores a missing extra as the text "null" rather than as null.
            PreferenceUtils.put("subject_cid", data.getExtras().getString("cid")+"");
            PreferenceUtils.put("subject_sid", data.getExtras().getString("sid")+"");
            PreferenceUtils.put("subject_tid", data.getExtras().getString("tid")+"");
            PreferenceUtils.put("subject_name", data.getExtras().getString("tname")+"");

            Intent intent = getIntent();
            String type = intent.getStringExtra("type");
            // The launch type "qiehuan" is what ChoiceZhuanyeActivity passes: the choice is copied
            // into a fresh intent and returned with result code 100. A missing or different type
            // opens MainActivity instead.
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
            // finish runs on both branches, so this screen always closes after a handled choice.
            finish();
        }

    }
}
