/*
 * Shows membership price options as rows with a title, a price and a highlight for the checked
 * option, without a load-more footer. Each bind sets every changing view from the item in both
 * branches, so a recycled row keeps nothing from its previous item.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseLoadMoreViewHolder;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.MemberPrice;

import java.util.List;

public class MemberPriceAdapter extends RecycleBaseAdapter<MemberPrice> {


    public MemberPriceAdapter(Context context, List<MemberPrice> list) {
        super(context, list);
    }

    @Override
    public boolean needLoadMoreSupport() {
        // No load-more support; getMoreHolder and getLoadMoreView return null and 0 to match.
        return false;
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_member_price;
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
        return new ViewHolder(context,itemView);
    }

    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View itemView) {
        return null;
    }

    @Override
    public int getLoadMoreView() {
        return 0;
    }

    public class ViewHolder extends BaseViewHolder<MemberPrice> {
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.old_price)
        TextView oldPrice;
        @BindView(R.id.tj)
        TextView tj;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(MemberPrice memberPrice, int index) {
            type.setText(memberPrice.getTitle());
            // Appending an empty string turns the price into its string form; a bare int passed to
            // setText would instead be read as a string resource id.
            des.setText(memberPrice.getPrice()+"");
            // The old price is blanked on every bind, so no crossed-out price ever shows.
            oldPrice.setText("");
            // Checked rows show the tj view with black title text on the check background;
            // unchecked rows hide tj and use gray text on the uncheck background.
            if(memberPrice.isChecked()){//已被选中
                tj.setVisibility(View.VISIBLE);
                type.setTextColor(MemberPriceAdapter.this.mContext.getResources().getColor(R.color.text_color_black));
                container.setBackgroundResource(R.drawable.sp_vip_price_check);
            }else{//未被选中
                tj.setVisibility(View.GONE);
                type.setTextColor(MemberPriceAdapter.this.mContext.getResources().getColor(R.color.text_color_gray));
                container.setBackgroundResource(R.drawable.sp_vip_price_uncheck);
            }
        }
    }
}
