/*
 * Connects FragmentTuijian to its layout: the constructor looks up banner and rvFind by id and
 * assigns them to the fragment, then puts click listeners on the sign, ranking and test views that
 * all call onViewClicked. unbind undoes this and may run only once.
 */
package com.norvinex.tc5.features.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.youth.banner.Banner;

public class FragmentTuijian_ViewBinding implements Unbinder {
    private FragmentTuijian target;

    /**
     * Kept only so unbind can detach the listeners from these three views.
     */
    private View viewTvSign;
    private View viewRlRanking;
    private View viewRlTest;

    public FragmentTuijian_ViewBinding(final FragmentTuijian target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has another type.
        target.banner = Utils.findRequiredViewAsType(source, R.id.fragment_tuijian_banner, "field 'banner'", Banner.class);
        target.rvFind = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rvFind'", NoScrollGridView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
        viewTvSign = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {

                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ranking, "method 'onViewClicked'");
        viewRlRanking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {

                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_test, "method 'onViewClicked'");
        viewRlTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {

                target.onViewClicked(clicked);
            }
        });
    }


    @Override
    public void unbind() {
        FragmentTuijian target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the views, so a second unbind hits the check above; nulling
        // banner is what makes FragmentTuijian.onResume skip BannnerTop afterwards.
        this.target = null;

        target.banner = null;
        target.rvFind = null;

        viewTvSign.setOnClickListener(null);
        viewTvSign = null;
        viewRlRanking.setOnClickListener(null);
        viewRlRanking = null;
        viewRlTest.setOnClickListener(null);
        viewRlTest = null;
    }
}
