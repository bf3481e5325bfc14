/*
 * Shows a bottom-anchored, full-width dialog with a text field and a two-option radio group, and
 * keeps its views and the chosen option in static fields so callers can read them after
 * confirming. As the user types, the confirm button's color changes; a click runs the caller's
 * listener and dismisses only when the field has text. getContent and getItem read whichever
 * dialog showBiji built last, so they are meant to be called after showBiji, typically from inside
 * onSure.
 */
package com.norvinex.tc5.features.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.utils.PhoneUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;

public class BijiDialog {
    private static RadioButton biji_radiobutton1;
    private static RadioButton biji_radiobutton2;
    private static RadioGroup biji_radiogroup;
    private static EditText et_name;
    private static TextView tv_sure;
    /**
     * Selected option: 1 when biji_radiobutton1 is checked and 0 for any other checked id, reset
     * to 1 on every showBiji call.
     */
    private static int choiceItem = 1;


    public static Dialog showBiji(final Context context, final View.OnClickListener onSure) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_biji, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        // 底部弹出，宽度占满屏幕
        window.setGravity(Gravity.BOTTOM);
        // Multiplying by 1 keeps the full screen width, and changes to wl take effect only through
        // the setAttributes call below.
        wl.width = UIHelper.getScreenWidth(context) * 1;
        wl.alpha = 1.0f;
        window.setAttributes(wl);

        et_name = view.findViewById(R.id.et_name);
        tv_sure = view.findViewById(R.id.tv_sure);
        biji_radiogroup = view.findViewById(R.id.biji_radiogroup);
        biji_radiobutton1 = view.findViewById(R.id.biji_radiobutton1);
        biji_radiobutton2 = view.findViewById(R.id.biji_radiobutton2);
        // Reset here so a value left by an earlier dialog does not carry over when the user never
        // touches the radio group.
        choiceItem = 1; // the layout opens on 公开

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the length is tested, so any character, including a space, switches the
                // button to the main color.
                if (charSequence.length() > 0) {
                    tv_sure.setTextColor(context.getResources().getColor(R.color.main));
                } else {
                    tv_sure.setTextColor(Color.parseColor("#a2a5a6"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With empty text only a toast is shown and the dialog stays open; otherwise
                // onSure runs before dismiss, so it can still call getContent while the views hold
                // the typed text.
                if (StringUtils.isEmpty(et_name.getText().toString())) {
                    PhoneUtils.toast(context, "请输入您的笔记内容");
                } else {
                    if (onSure != null) {
                        onSure.onClick(v);
                    }
                    dialog.dismiss();
                }
            }
        });


        biji_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == biji_radiobutton1.getId()) {
                    choiceItem = 1;
                } else {
                    choiceItem = 0;
                }
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * The text is trimmed, so surrounding spaces are dropped. showBiji must have run first, since
     * et_name is only assigned there.
     */
    public static String getContent() {
        return et_name.getText().toString().trim();
    }


    public static int getItem() {
        return choiceItem;
    }
}
