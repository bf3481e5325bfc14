/*
 * Shows a modal dialog from activity_jiusuo that back-press and outside touches cannot close; only
 * the close icon or the confirm button dismisses it, and only confirm forwards the click to the
 * caller.
 */
package com.norvinex.tc5.features.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvinex.tc5.R;

public class JiuCuoDialog{
    /**
     * Returns the dialog after showing it, so the caller can keep a handle and dismiss it.
     */
    public static Dialog showDialog(Context context, final View.OnClickListener onclickSure) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_jiusuo, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);//是否屏蔽外面点击
        dialog.setCancelable(false);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);

        TextView reminderdialog_sure = (TextView) view.findViewById(R.id.reminderdialog_sure);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        reminderdialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, and the dialog is dismissed even when no
                // listener was given.
                if (onclickSure != null) {
                    onclickSure.onClick(v);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
