/*
 * onCreate either sends a first run to the subject choice or wires the radio group and checks the
 * first tab, and the listener then shows tab 0. showTab hides the current fragment and adds or
 * shows the chosen one in one transaction, keeping current in step. No tab is ever removed, so
 * each keeps its state across switches.
 */
package com.norvinex.tc5.features.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.features.dialog.ReminderTishiDialog;
import com.norvinex.tc5.features.route.ChoiceZhuanyeActivity;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher. A first run (no stored subject) goes to the subject choice; otherwise the bottom
 * radio group switches the five tabs of FragmentManager, shown and hidden in one container.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_radio_group)
    RadioGroup radioGroup;

    private Fragment current;

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty((String) PreferenceUtils.get("subject_sid", ""))) {
            openActivity(ChoiceZhuanyeActivity.class);
            // Finishing and returning before the radio group is wired keeps this screen from
            // showing any tab.
            finish();
            return;
        }
        // The tab number is the checked button's place among the group's children, so the buttons
        // must stay direct children in tab order.
        radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                showTab(group.indexOfChild(group.findViewById(checkedId))));
        // Checking triggers the listener, which shows tab 0.
        radioGroup.check(R.id.main_tab0);
    }

    private void showTab(int position) {
        Fragment fragment = FragmentManager.getFragment(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // Each tab is added on its first showing and only shown and hidden after that.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment);
        }
        // Committed at once so isAdded is already true on the next switch; allowing state loss
        // avoids an exception when a switch follows a saved state.
        transaction.commitNowAllowingStateLoss();
        current = fragment;
    }

    /** UpdateService downloaded a package this app may not install yet: offer the setting. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxSetting(EvenBusBean evenBusBean) {
        // Every EvenBusBean reaches this method; only rx_setting is acted on.
        if (!evenBusBean.isTag("rx_setting")) return;
        // The setting opens on this package's own entry; cancel does nothing.
        ReminderTishiDialog.showReminderDialog2(this, "安装新版本", "安装新版本需要允许本应用安装未知应用，是否去设置？",
                "去设置", "取消", v -> startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + getPackageName()))), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the tabs belong to this screen; a new one makes its own
        FragmentManager.clear();
    }
}
