package com.norvinex.tc5.features.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.youth.banner.Banner;

/**
 * Binds FragmentTuijian's banner and grid fields and routes clicks on the three entries to
 * onViewClicked.
 */
public class FragmentTuijian_ViewBinding implements Unbinder {
    private FragmentTuijian target;

    private View view7f090525;
    private View view7f0903b5;
    private View view7f0903b8;

    public FragmentTuijian_ViewBinding(final FragmentTuijian target, View source) {
        this.target = target;

        target.fragment1_banner = Utils.findRequiredViewAsType(source, R.id.fragment_tuijian_banner, "field 'fragment1_banner'", Banner.class);
        target.rvFind = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rvFind'", NoScrollGridView.class);
        View view;
        // findRequiredView throws if the id is absent from the inflated view, so every id bound
        // here must exist in that layout.
        view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
        view7f090525 = view;
        // The debouncing listener ignores a second click arriving before the first is handled, so
        // a double tap does not open two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ranking, "method 'onViewClicked'");
        view7f0903b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_test, "method 'onViewClicked'");
        view7f0903b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
    }


    @Override
    public void unbind() {
        // A second unbind throws. Clearing the listeners drops the views' references back to the
        // fragment.
        FragmentTuijian target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fragment1_banner = null;
        target.rvFind = null;

        view7f090525.setOnClickListener(null);
        view7f090525 = null;
        view7f0903b5.setOnClickListener(null);
        view7f0903b5 = null;
        view7f0903b8.setOnClickListener(null);
        view7f0903b8 = null;
    }
}
