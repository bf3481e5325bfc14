/*
 * Gives the fragment_test layout as its content view and binds that layout's list, refresh widget,
 * title row and icons into fields. Nothing in this class reads or changes them after binding.
 */
package com.norvinex.tc5.features.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.widget.NewSwipeRefresh;

/**
 * The old exam tab, which no tab shows any more (TestFragmentNew took its place).
 */
public class TestFragment extends BaseFragment {
    @BindView(R.id.recycler_test)
    RecyclerView recycler_test;
    @BindView(R.id.swipe)
    NewSwipeRefresh swipeRefresh;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_allow)
    ImageView iv_allow;
    @BindView(R.id.ll_test_title)
    LinearLayout ll_test_title;
    @BindView(R.id.iv_title_find)
    ImageView iv_title_find;
    @BindView(R.id.iv_mkds)
    ImageView iv_mkds;

    @Override
    public int getContentView() {
        // This layout must contain every id bound above, since each binding is required.
        return R.layout.fragment_test;
    }
}
