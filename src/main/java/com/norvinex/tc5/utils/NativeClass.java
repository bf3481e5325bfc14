/*
 * Returns indexed strings from a string-array resource; each call reads the array again, and an
 * index past its end throws ArrayIndexOutOfBoundsException.
 */
package com.norvinex.tc5.utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;

/**
 * Stand-in for the app's native key library: the values come from the string-array setting
 * R.array.native_values (res/values/settings.xml); get(i) returns entry i.
 */
public class NativeClass {
    public static String get(int i) {
        return BaseApplication.getAppContext().getResources().getStringArray(R.array.native_values)[i];
    }
}
