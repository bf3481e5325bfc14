/*
 * Fills the title from argument third_name once the view exists and turns a title tap into an
 * rxToSelectFrag post with no payload; nothing else is loaded here.
 */
package com.norvinex.tc5.features.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseFragment;

/**
 * The chosen exam's page (arguments from TikuFragment.init); its title opens the exam picker.
 */
public class ExamSingleTypeFragment extends BaseFragment {

    @BindView(R.id.tv_exam_title)
    TextView tvTitle;

    @Override
    public int getContentView() {
        return R.layout.frag_exam_single_type;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // No arguments and no third_name both give an empty title rather than null.
        tvTitle.setText(args != null ? args.getString("third_name", "") : "");
        tvTitle.setOnClickListener(v -> rxPost("rxToSelectFrag", null));
    }
}
