/*
 * Binds the toolbar and the two input fields into PersonalLoginActivity. It attaches a debounced
 * click listener to btn_login that calls onViewClicked. It keeps the button so unbind can remove
 * that listener.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class PersonalLoginActivity_ViewBinding implements Unbinder {
    private PersonalLoginActivity target;
    private View btnLoginView;

    public PersonalLoginActivity_ViewBinding(final PersonalLoginActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        btnLoginView = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        // The debounced listener drops a quick second tap, so one tap of the button starts only
        // one login request.
        btnLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PersonalLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw.
        this.target = null;

        target.toolbar = null;
        target.etPhone = null;
        target.etPwd = null;
        // The listener is removed so the button no longer calls into the closed activity.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
