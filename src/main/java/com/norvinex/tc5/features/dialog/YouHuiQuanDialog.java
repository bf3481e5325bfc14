/*
 * Shows a modal dialog with an image Glide loads from imageUrl, 300dp wide and with its height
 * scaled to the given imgW and imgH ratio. Tapping the image forwards to the caller and closes the
 * dialog; the close icon only closes it.
 */
package com.norvinex.tc5.features.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norvinex.tc5.R;
import com.norvinex.tc5.utils.UIHelper;

//卡券优惠弹窗
public class YouHuiQuanDialog {
    public static Dialog showDialog(Context context, final View.OnClickListener onclickSure, String imageUrl, int imgW, int imgH) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_youhuiquan, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);//是否屏蔽外面点击
        dialog.setCancelable(false);
        ImageView iv_cover = view.findViewById(R.id.iv_cover);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);

        Glide.with(context).load(imageUrl).into(iv_cover);
        ViewGroup.LayoutParams layoutParams = iv_cover.getLayoutParams();
        layoutParams.width = UIHelper.dip2px(context,300);
        // The height is scaled only when both sizes are nonzero, which also keeps imgW from being
        // a zero divisor; otherwise the layout's own height stays. If 300dp is 900 px, imgW 600
        // and imgH 400 give 900*400/600 = 600 px, with integer division dropping any remainder.
        if (imgH!=0&&imgW!=0){
            layoutParams.height = (UIHelper.dip2px(context,300)*imgH)/imgW;
        }
        iv_cover.setLayoutParams(layoutParams);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickSure != null) {
                    // The listener runs before dismiss; a null listener makes the tap only close
                    // the dialog.
                    onclickSure.onClick(v);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
