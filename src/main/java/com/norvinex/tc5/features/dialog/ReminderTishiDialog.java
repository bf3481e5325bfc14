/*
 * Builds three modal confirm dialogs that back-press and outside touches cannot close; each shows
 * itself and returns the Dialog. showReminderDialog1 fills the title, buttons and body from a
 * XieyiPathBean and turns the first two link entries into tappable spans that open
 * WebPictureActivity with that entry's path and name. showReminderDialog2 has two buttons with
 * caller text, and showReminderDialog3 has a single button. In all three the caller's listener
 * runs before dismiss, and a null listener just dismisses.
 */
package com.norvinex.tc5.features.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.XieyiPathBean;
import com.norvinex.tc5.features.settings.WebPictureActivity;

public class ReminderTishiDialog {

    /**
     * xieyiPathBean's link list must hold at least two entries: indexes 0 and 1 are read directly,
     * so a shorter list throws IndexOutOfBoundsException before the dialog is shown.
     */
    public static Dialog showReminderDialog1(final Context context, final View.OnClickListener onclickCancel, final View.OnClickListener onclickSure, final XieyiPathBean xieyiPathBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_reminder, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);//是否屏蔽外面点击
        dialog.setCancelable(false);

        TextView reminderdialog_title = (TextView) view.findViewById(R.id.reminderdialog_title);
        TextView reminderdialog_content = (TextView) view.findViewById(R.id.reminderdialog_content);//内容
        TextView reminderdialog_cancel = (TextView) view.findViewById(R.id.reminderdialog_cancel);
        TextView reminderdialog_sure = (TextView) view.findViewById(R.id.reminderdialog_sure);

        reminderdialog_title.setText(xieyiPathBean.getTitle());
        reminderdialog_sure.setText(xieyiPathBean.getAgreebuttontext());
        reminderdialog_cancel.setText(xieyiPathBean.getDisagreebuttontext());


        // Welcome text and content are joined with no separator between them, so "Hi" and "text"
        // read as "Hitext".
        final SpannableString s1 = new SpannableString(xieyiPathBean.getWelcome() + xieyiPathBean.getContent());

        //Linklist 添加点击事件
        final SpannableString s2 = new SpannableString(xieyiPathBean.getLinklist().get(0).getXieyiname());
        // Only the name strings s2 and s4 get click spans; the descriptions s3 and s5 stay plain
        // text after them.
        final SpannableString s3 = new SpannableString(xieyiPathBean.getLinklist().get(0).getDesc());
        final SpannableString s4 = new SpannableString(xieyiPathBean.getLinklist().get(1).getXieyiname());
        final SpannableString s5 = new SpannableString(xieyiPathBean.getLinklist().get(1).getDesc());

        s2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Path and name are read from the bean when the span is tapped, not when it is
                // built, so the Intent carries the bean's values at the moment of the tap.
                String xieyipath = xieyiPathBean.getLinklist().get(0).getXieyipath();
                String xieyiname = xieyiPathBean.getLinklist().get(0).getXieyiname();
                context.startActivity(new Intent(context, WebPictureActivity.class)
                        .putExtra("url", xieyipath)
                        .putExtra("title", xieyiname));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.main));//链接颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s4.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                String xieyipath = xieyiPathBean.getLinklist().get(1).getXieyipath();
                String xieyiname = xieyiPathBean.getLinklist().get(1).getXieyiname();
                context.startActivity(new Intent(context, WebPictureActivity.class)
                        .putExtra("url", xieyipath)
                        .putExtra("title", xieyiname));
            }


            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.main));//链接颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 0, s4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置内容
        reminderdialog_content.append(s1);
        reminderdialog_content.append(s2);
        reminderdialog_content.append(s3);
        reminderdialog_content.append(s4);
        reminderdialog_content.append(s5);
        reminderdialog_content.setMovementMethod(LinkMovementMethod.getInstance());//必须设置否则点击无效
        reminderdialog_content.setHighlightColor(Color.parseColor("#00000000"));//去掉背景


        reminderdialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickCancel != null) {
                    onclickCancel.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // Both buttons forward and then dismiss, so the dialog closes after either choice whether
        // or not a listener was given.
        reminderdialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickSure != null) {
                    onclickSure.onClick(v);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Here onclickSure comes before onclickCancel in the parameter list, the reverse of
     * showReminderDialog1.
     */
    public static Dialog showReminderDialog2(final Context context, String title, String content, String sure, String cancel, final View.OnClickListener onclickSure, final View.OnClickListener onclickCancel) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_reminder2, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);//是否屏蔽外面点击
        dialog.setCancelable(false);
        TextView reminderdialog_title = (TextView) view.findViewById(R.id.reminderdialog_title);
        TextView reminderdialog_content = (TextView) view.findViewById(R.id.reminderdialog_content);
        TextView reminderdialog_cancel = (TextView) view.findViewById(R.id.reminderdialog_cancel);
        TextView reminderdialog_sure = (TextView) view.findViewById(R.id.reminderdialog_sure);
        reminderdialog_title.setText(title);

        // Plain setText, so this body carries no clickable links, unlike showReminderDialog1.
        reminderdialog_content.setText(content);

        reminderdialog_sure.setText(sure);
        reminderdialog_cancel.setText(cancel);
        reminderdialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickCancel != null) {
                    onclickCancel.onClick(v);
                }
                dialog.dismiss();
            }
        });
        reminderdialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickSure != null) {
                    onclickSure.onClick(v);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * One-button variant built from activity_reminder3; since it cannot be cancelled, the sure
     * button or the returned Dialog is the only way to close it.
     */
    public static Dialog showReminderDialog3(final Context context, String title, String content, String sure, final View.OnClickListener onclickSure) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_reminder3, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);//是否屏蔽外面点击
        dialog.setCancelable(false);
        TextView reminderdialog_title = (TextView) view.findViewById(R.id.reminderdialog_title);
        TextView reminderdialog_content = (TextView) view.findViewById(R.id.reminderdialog_content);
        TextView reminderdialog_sure = (TextView) view.findViewById(R.id.reminderdialog_sure);
        reminderdialog_title.setText(title);
        reminderdialog_content.setText(content);
        reminderdialog_sure.setText(sure);

        reminderdialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
