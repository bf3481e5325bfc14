/*
 * Fetches a list of provinces, lets the user pick one, and returns it to the caller. onCreate
 * calls requestData; on success its callback appends the server's RotationFigure list to provinces
 * and builds the list in initAdapter, while an error or empty reply shows the empty state. Tapping
 * a row posts that province under the key city_choose through rxPost. It also returns the province
 * as a Parcelable extra named data with RESULT_OK, then finishes.
 */
package com.norvinex.tc5.features.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ProvinceWrapper;
import com.norvinex.tc5.bean.route.Province;
import com.norvinex.tc5.engine.DefaultRecycleViewSetter;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.EmptyRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvinceListActivity extends BaseActivity {

    @BindView(R.id.empty_rl)
    EmptyRelativeLayout emptyRelativeLayout;
    @BindView(R.id.cities)
    RecyclerView cities;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    private List<Province> provinces;

    @Override
    public int getContentView() {
        return R.layout.activity_province_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before any views are inflated.
        setTheme(R.style.MainTheme);
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(view -> finish());
        // The list is created before the request so the callback, the adapter and the click
        // handler all share it; click positions index straight into it.
        provinces = new ArrayList<>();
        changeStatusBarTextColor(false);
        requestData();
    }

    public void requestData() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_ExamSelectArea.ashx", prepareParam(), new OkHttpManager.ResultCallback<BaseResp<ProvinceWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(e.getMessage());
                emptyRelativeLayout.showNoData();
            }

            @Override
            public void onSuccess(BaseResp<ProvinceWrapper> province) {
                hideProgress();
                // A null response or an error reply (no data) shows the empty state and builds no adapter.
                if (province == null || province.data == null) {
                    emptyRelativeLayout.showNoData();
                    return;
                }
                emptyRelativeLayout.hideNoData();
                // Rows are appended rather than replaced, so each successful requestData adds to
                // the list and builds a new adapter over the larger list.
                provinces.addAll(province.data.RotationFigure);
                initAdapter();
            }
        });
    }

    private Map<String, String> prepareParam() {
        Map<String, String> maps = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        // A signed-in user sends its stored token; otherwise the token is a signature computed
        // from the device identifier.
        String token = user != null ? user.getToken() : getParamSign(iden);

        maps.put("userid", userId);
        maps.put("iden", iden);
        maps.put("token", token);
        maps.put("type", getDeviceModel());

        return maps;
    }

    private void initAdapter() {
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(mContext, provinces);
        DefaultRecycleViewSetter default_recycle_view_setter = new DefaultRecycleViewSetter(mContext,
                cities, provinceAdapter);
        default_recycle_view_setter.set();

        provinceAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                rxPost("city_choose",provinces.get(position));
                Intent intent = new Intent();
                // The cast requires Province to implement Parcelable; the caller reads the result
                // back under the key data.
                intent.putExtra("data", (Parcelable) provinces.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

}
