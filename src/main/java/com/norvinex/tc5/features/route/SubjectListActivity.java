/*
 * Fetches a list of subjects from the server and returns the one the user taps to the screen that
 * started it. onCreate makes the toolbar's back button finish the screen, then starts getData.
 * getData shows progress and posts the device, user and selection parameters. On success each
 * row's name becomes tappable. On error the progress is hidden, a toast is shown, and the list
 * stays empty.
 */
package com.norvinex.tc5.features.route;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.exam.search.ExamBean;
import com.norvinex.tc5.bean.exam.search.ExamBeanWrapper;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the subjects of the level CandidateActivity passes (cid, tid) in the major ChoiceZhuanyeActivity
 * stored (subject_sid_zy). The tapped one goes back with result 100 and its cid, sid, tid and name (tname).
 */
public class SubjectListActivity extends BaseActivity {
    /**
     * Set by SubjectListActivity_ViewBinding. onCreate uses toolbar right after super.onCreate, so
     * the binding must have run by then.
     */
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.subject_listview)
    ListView listView;

    @Override
    public int getContentView() {
        return R.layout.activity_subject_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back ends the screen without calling setResult, so the caller gets no subject data.
        toolbar.setNavigationOnClickListener(view -> finish());
        getData();
    }

    private void getData() {
        showProgress();
        Map<String, String> maps = new HashMap<>();
        String iden = getDeviceToken();
        // With no signed-in user, the request sends userid "0".
        maps.put("userid", user != null ? String.valueOf(user.getUserid()) : "0");
        maps.put("iden", iden);
        maps.put("type", getDeviceModel());
        // The token is built from the same iden value sent above, so both must come from this one
        // getDeviceToken call.
        maps.put("token", getParamSign(iden));
        maps.put("GlobalAppType", "10");
        // cid and tid are passed on as the caller put them, and a missing extra puts null into the
        // map.
        maps.put("cid", getIntent().getStringExtra("cid"));
        maps.put("sid", (String) PreferenceUtils.get("subject_sid_zy", "0")); // the major ChoiceZhuanyeActivity stored
        maps.put("tid", getIntent().getStringExtra("tid"));
        okManager.doPost(Constant.BASE_URL + "AppSubClass/LoadAppSubjectList", maps, new OkHttpManager.ResultCallback<BaseResp<ExamBeanWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<ExamBeanWrapper> response) {
                hideProgress();
                // A new adapter is set on each success and replaces any earlier list; each row
                // uses the item_choice_zhuanye layout.
                listView.setAdapter(new CommonListViewAdapter<ExamBean>(mContext, response.data.plist, R.layout.item_choice_zhuanye) {
                    @Override
                    public void convert(CommonListViewHolder holder, final ExamBean item, int position) {
                        holder.setText(R.id.tv_name, item.Sname);
                        // Only the name view takes the click. The numeric ids are turned into
                        // strings with + "", so the caller reads them with getStringExtra, in the
                        // same form as cid and tid arrived.
                        holder.getView(R.id.tv_name).setOnClickListener(v -> {
                            Intent data = new Intent();
                            data.putExtra("cid", item.cid + "");
                            data.putExtra("sid", item.sid + "");
                            data.putExtra("tid", item.tid + "");
                            data.putExtra("tname", item.Sname);
                            // The caller must check for result code 100; no other code is ever set
                            // here.
                            setResult(100, data);
                            finish();
                        });
                    }
                });
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }
}
