/*
 * Lists question search results, rendering each QuestionSubject's title and content from HTML.
 * Rows whose item has isAddBanner set show ad_container and get a new banner AdView on every bind.
 * The banner uses the cached INFOID and is sized at a 20:3 width-to-height ratio of the screen's
 * shorter side. No banner is added when the cached APPLYID or INFOID is empty. setKeyword stores a
 * keyword, but nothing in this class reads it.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.bean.ques.QuestionSubject;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.CacheUtils;

import java.util.List;

import org.json.JSONObject;

public class SearchQuestionAdapter extends BaseRecycleLoadmoreAdapter<QuestionSubject> {

    private String keyword;
    /**
     * Holds the context that bindBannerView uses for the cache lookups, the AdView and the window
     * service.
     */
    private Context mContext;
    /**
     * Holds the same list reference given to the superclass; it is not read in this class.
     */
    private List<QuestionSubject> mData;

    public SearchQuestionAdapter(Context context, List<QuestionSubject> mList) {
        super(context, mList);
        this.mData = mList;
        this.mContext = context;
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup group, int viewType, View view) {
        return new VH(mContext,view);
    }

    /**
     * Only delegates to the superclass, so view types are unchanged.
     */
    @Override
    public int getCustomViewType(int position) {
        return super.getCustomViewType(position);
    }

    /**
     * Wradio and Hradio give the banner's width-to-height ratio; the only call passes 20 and 3.
     */
    private void bindBannerView(RelativeLayout container, String infoID, int Wradio, int Hradio) {//20_3 横版
        // Returns without adding a banner when either cached value is empty.
        if (StringUtils.isEmpty(CacheUtils.getString(mContext,"APPLYID")) ||
                StringUtils.isEmpty(CacheUtils.getString(mContext,"INFOID"))) return;

        // A new AdView is created on every bind of a banner row.
        AdView adView = new AdView(mContext, infoID);
        // Each callback only logs, and ad clicks are ignored.
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdSwitch() {
                Log.e("SearchQuestionAdapter", "onAdSwitch");
            }

            @Override
            public void onAdShow(JSONObject info) {
                Log.e("SearchQuestionAdapter", "onAdShow " + info.toString());
            }

            @Override
            public void onAdReady(AdView adView) {
                Log.e("SearchQuestionAdapter", "onAdReady " + adView);
            }

            @Override
            public void onAdFailed(String reason) {
                Log.e("SearchQuestionAdapter", "onAdFailed " + reason);
            }

            @Override
            public void onAdClick(JSONObject info) {
            }

            @Override
            public void onAdClose(JSONObject info) {
                Log.e("SearchQuestionAdapter", "onAdClose");
            }

        });

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // The smaller dimension gives the portrait width in either orientation; for example,
        // 1080x1920 gives 1080.
        int screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        // Multiplying before dividing keeps precision: 1080 * 3 / 20 = 162, truncated by integer
        // division.
        int adHeight = screenWidth * Hradio / Wradio;

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(screenWidth, adHeight);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // A rebound row gets its new banner in place of the old one.
        container.removeAllViews();
        container.addView(adView, rlp);
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_search_question;
    }

    class VH extends BaseViewHolder<QuestionSubject> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.ad_container)
        RelativeLayout ad_container;

        VH(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(QuestionSubject data, int position) {
            title.setText(Html.fromHtml(data.title));
            des.setText(Html.fromHtml(data.content));

            // Rows without the flag hide the container, so a recycled banner row does not show an
            // old ad.
            if (data.isAddBanner){
                ad_container.setVisibility(View.VISIBLE);
                // INFOID is read from the cache again here, and bindBannerView checks it once more
                // before use.
                bindBannerView(ad_container, CacheUtils.getString(SearchQuestionAdapter.this.mContext,"INFOID"), 20, 3);
            }else {
                ad_container.setVisibility(View.GONE);
            }

        }
    }
}
