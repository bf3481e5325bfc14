/*
 * Displays Province items through RecycleBaseAdapter as one text row each. Every row uses the
 * item_route_province layout and a VH holder whose setContent writes the province name. Load-more
 * is switched off: needLoadMoreSupport returns false, getMoreHolder returns null and
 * getLoadMoreView returns 0.
 */
package com.norvinex.tc5.features.route;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseLoadMoreViewHolder;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.route.Province;

import java.util.List;

public class ProvinceAdapter extends RecycleBaseAdapter<Province> {

    public ProvinceAdapter(Context mContext, List<Province> mData) {
        super(mContext, mData);
    }

    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View view) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent,
                                                   int mCustomItemId, View view) {
        // mCustomItemId is not consulted, so every custom row gets a VH whatever view type the
        // base adapter passes.
        return new VH(mContext, view);
    }

    @Override
    public int getCustomView(int mCustomItemId) {
        return R.layout.item_route_province;
    }

    @Override
    public boolean needLoadMoreSupport() {
        return false;
    }

    @Override
    public int getLoadMoreView() {
        return 0;
    }

    class VH extends BaseViewHolder<Province>{

        @BindView(R.id.text)
        TextView tv;

        public VH(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(Province data, int position) {
            // setContent writes the item's Province field into the bound TextView.
            tv.setText(data.Province);
        }
    }
}
