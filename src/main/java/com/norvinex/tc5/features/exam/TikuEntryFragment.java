/*
 * Builds the interested-exam list once the view exists and fetches it from
 * user/InterestedExamList.ashx. The adapter shares the exams list, so a reply only replaces that
 * list's contents and notifies. Taps read the shared list by position, so the payload is always
 * the item currently shown there.
 */
package com.norvinex.tc5.features.exam;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.InterestedExamAdapter;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.personal.InterestedExam;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.InterestedExamWrapper;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's interested exams; a tap posts the exam on "interestedItem", back posts
 * "tiku_frag_stack_back" (both heard by TikuFragment).
 */
public class TikuEntryFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.rv_interested)
    RecyclerView rvInterested;

    /**
     * Shared with the adapter; it must be changed in place, not replaced, or the adapter would
     * keep showing the old list.
     */
    private final List<InterestedExam> exams = new ArrayList<>();
    private InterestedExamAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.frag_tiku_entry;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> rxPost("tiku_frag_stack_back", null));
        rvInterested.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new InterestedExamAdapter(mContext, exams);
        adapter.setOnItemClickListener((a, v, position) -> rxPost("interestedItem", exams.get(position)));
        rvInterested.setAdapter(adapter);
        // The request is made each time the view is created, so coming back to this screen fetches
        // the list again.
        requestData();
    }

    private void requestData() {
        Map<String, String> maps = new HashMap<>();
        String iden = getDeviceToken();
        // Signed out, the request carries userid 0 and a token made by getParamSign from the
        // device token; signed in, it carries the user's own id and token.
        maps.put("userid", user != null ? String.valueOf(user.getUserid()) : "0");
        maps.put("iden", iden);
        maps.put("token", user != null ? user.getToken() : getParamSign(iden));
        okManager.doPost(Constant.BASE_URL + "user/InterestedExamList.ashx", maps,
                new OkHttpManager.ResultCallback<BaseResp<InterestedExamWrapper>>() {
                    @Override
                    public void onSuccess(BaseResp<InterestedExamWrapper> resp) {
                        // A reply without data or MyList leaves the shown exams unchanged.
                        if (resp.data == null || resp.data.MyList == null) return;
                        exams.clear();
                        exams.addAll(resp.data.MyList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg, String code, Exception e) {
                        // The server's message is shown as it is, and the list keeps its previous
                        // items.
                        toast(msg);
                    }
                });
    }
}
