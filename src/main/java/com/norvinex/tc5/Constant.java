/*
 * Exposes the server base address as a static field; it is computed at class load and is null if
 * the class loads before the application instance exists.
 */
package com.norvinex.tc5;

import com.norvinex.tc5.base.BaseApplication;

/**
 * App-wide constants. BASE_URL is the setting R.string.base_url (res/values/settings.xml); BaseApplication
 * sets it on create.
 */
public class Constant {
    public static String BASE_URL = BaseApplication.getAppContext() == null ? null
            : BaseApplication.getAppContext().getString(R.string.base_url);
}
