package com.norvinex.tc5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

import com.norvinex.tc5.R;

/**
 * The screens' title bar: a Toolbar whose navigation button is a back arrow unless the layout
 * names another icon; screens hang their back action on it with setNavigationOnClickListener.
 */
public class CustomToolbar extends Toolbar {

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getNavigationIcon() == null) {
            setNavigationIcon(R.drawable.custom_toolbar_back);
            setNavigationContentDescription("返回");
        }
    }
}
