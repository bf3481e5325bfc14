/*
 * Mirrors BaseActivity for fragments, but ties setup to the view's lifetime rather than the
 * fragment's. Views are bound and EventBus is registered in onCreateView, and both are undone in
 * onDestroyView, so a fragment whose view is recreated registers afresh each time. Device token,
 * signing, icon toasts and analytics reuse BaseActivity's static helpers.
 */
package com.norvinex.tc5.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.manager.net.OkHttpManager;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every tab's base: inflates getContentView(), binds its views and, when it has @Subscribe methods,
 * registers it on EventBus while its view lives.
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;
    /** The host activity (every screen is a BaseActivity). */
    public BaseActivity mActivity;
    /** The signed-in user or null; read again on each resume. */
    public StorageUser user;
    public OkHttpManager okManager;
    /**
     * Always the same instance as okManager; both names are set together in onAttach.
     */
    public OkHttpManager okHttpManager;

    private Unbinder unbinder;
    private ProgressDialog progress;

    public abstract int getContentView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        okManager = okHttpManager = OkHttpManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentView(), container, false);
        user = BaseApplication.getAppContext().getUser_2();
        unbinder = ButterKnife.bind(this, view);
        // The scan stops at BaseFragment, so subscribers declared in an intermediate base fragment
        // also trigger registration.
        if (BaseActivity.hasSubscriber(getClass(), BaseFragment.class)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        user = BaseApplication.getAppContext().getUser_2();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only for show and hide made through a fragment transaction, not for onResume or
        // onPause.
        isVisiable(!hidden);
    }

    /** Called when the fragment is shown (true) or hidden (false). */
    public void isVisiable(boolean isVisiable) {
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        // Unregistering here pairs with the registration in onCreateView, so events stop once the
        // view and its bound fields are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    public void showProgress() {
        // If the fragment is not attached or its host is finishing, there is no window to show a
        // dialog in, so the call does nothing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progress == null) {
            progress = new ProgressDialog(getActivity());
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
        // Requires the fragment to be attached, since mContext is set in onAttach.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(String msg, int icon) {
        BaseActivity.toast(mContext, msg, icon);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Calls the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    public String getDeviceToken() {
        // Returns the same id as the host activity's getDeviceToken, because both use the shared
        // helper.
        return BaseActivity.deviceToken(mContext);
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getParamSign(String... args) {
        return BaseActivity.paramSign(args);
    }

    public void rxPost(String tag, Object data) {
        EventBus.getDefault().post(new EvenBusBean(tag, data));
    }

    public void tongjiButton(String eventId) {
        BaseActivity.tongji(mContext, eventId);
    }
}
