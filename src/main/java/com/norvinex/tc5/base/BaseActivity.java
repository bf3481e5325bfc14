/*
 * Each screen is set up in a fixed order in onCreate: services and user first, then AppManager
 * registration, the layout, the status bar colour, view binding and, only for subclasses that
 * declare @Subscribe methods, EventBus registration. onDestroy undoes these in turn: the dialog,
 * EventBus, the bindings, then AppManager. The static helpers for tokens, signing, toasts and
 * analytics are shared with BaseFragment, so both bases behave alike.
 */
package com.norvinex.tc5.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.manager.AppManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.UUID;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen's base: inflates getContentView(), binds its views, registers it on EventBus when it has
 * @Subscribe methods and keeps it in AppManager while it lives.
 */
public abstract class BaseActivity extends FragmentActivity {

    public Context mContext;
    /** The signed-in user or null; read again on each resume. */
    public StorageUser user;
    public OkHttpManager okManager;

    private Unbinder unbinder;
    /**
     * Created on the first showProgress and reused afterwards; it is dismissed in onDestroy so no
     * dialog stays showing after the activity is gone.
     */
    private ProgressDialog progress;

    public abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        okManager = OkHttpManager.getInstance();
        user = BaseApplication.getAppContext().getUser_2();
        AppManager.getInstance().add(this);
        // The layout must be set before the binding below, or Butter Knife would find none of the
        // views.
        setContentView(getContentView());
        int color = colorfulStatuesBar();
        if (color != 0) {
            getWindow().setStatusBarColor(color);
        }
        unbinder = ButterKnife.bind(this);
        // EventBus.register throws for a subscriber with no @Subscribe methods, so registration is
        // gated on this scan.
        if (hasSubscriber(getClass(), BaseActivity.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on resume, so a sign-in or sign-out made on another screen is seen here.
        user = BaseApplication.getAppContext().getUser_2();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        // The check is needed because screens without @Subscribe methods were never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        AppManager.getInstance().remove(this);
        super.onDestroy();
    }

    /** Whether a class from c up to (not including) stop declares an @Subscribe method. */
    static boolean hasSubscriber(Class<?> c, Class<?> stop) {
        // Walks up the hierarchy, so a subscriber in an intermediate base also counts: for C
        // extends B extends BaseActivity, C and B are scanned, but BaseActivity and its supers are
        // not.
        for (; c != null && c != stop; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The status bar colour of this screen; 0 keeps the theme's. */
    public int colorfulStatuesBar() {
        return 0;
    }

    /** Dark status bar text when dark is true, light text otherwise. */
    public void changeStatusBarTextColor(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only the light-status-bar bit and keeps the other system UI flags; that
        // flag gives dark icons on a light bar.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showProgress() {
        // Showing a dialog on a finishing activity can fail for lack of a valid window, so the
        // call is skipped.
        if (isFinishing()) {
            return;
        }
        if (progress == null) {
            progress = new ProgressDialog(this);
            progress.setMessage("加载中...");
        }
        progress.show();
    }

    public void hideProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(String msg, int icon) {
        toast(this, msg, icon);
    }

    /** A toast showing icon beside msg. */
    static void toast(Context context, String msg, int icon) {
        // 12dp in pixels: at density 3.0 this is 36 px, used both as the padding and as the gap
        // between icon and text.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC333333);
        text.setPadding(pad, pad, pad, pad);
        text.setCompoundDrawablePadding(pad);
        text.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public String getDeviceToken() {
        return getDeviceToken(false);
    }

    /**
     * This device's id: Settings.Secure.ANDROID_ID, or a UUID kept in preference sxb_iden where there is
     * none. The same in both forms.
     */
    public String getDeviceToken(boolean isLogin) {
        return deviceToken(this);
    }

    static String deviceToken(Context context) {
        // The system ANDROID_ID is preferred; the stored UUID is used only when that id comes back
        // empty.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = (String) PreferenceUtils.get("sxb_iden", "");
        // The UUID is generated once and saved, so later calls return the same 32-character hex
        // string: a UUID with its four dashes removed.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtils.put("sxb_iden", id);
        }
        return id;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /** md5 of the joined values and the signing key, as RegistLoginHelper.getParamSign. */
    public String getParamSign(String... args) {
        return paramSign(args);
    }

    static String paramSign(String... args) {
        // A null varargs array yields null; a null element is appended as the text "null".
        if (args == null) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        // Values are joined in argument order with no separator, e.g. ("12", "ab") becomes "12ab"
        // before the key is appended.
        for (String arg : args) {
            joined.append(arg);
        }
        return AESUtils.md5(joined.toString() + NativeClass.get(2));
    }

    public void rxPost(String tag, Object data) {
        // Wraps tag and data so that subscribers taking EvenBusBean can filter on the tag.
        EventBus.getDefault().post(new EvenBusBean(tag, data));
    }

    /** Counts a click event in Umeng analytics. */
    public void tongjiButton(String eventId) {
        tongji(this, eventId);
    }

    static void tongji(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
