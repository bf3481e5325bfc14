/*
 * Shows two swipeable pages under a pair of radio tabs, each tab with an indicator image beneath
 * it. onViewCreated attaches a two-page adapter to the pager, then wires the radio group and the
 * pager to each other. Choosing a tab moves to its page, and swiping to a page checks its tab.
 * Both paths show the matching indicator and hide the other. The bound view fields are filled by
 * FindFragmentNew_ViewBinding and must be set before onViewCreated uses them.
 */
package com.norvinex.tc5.features.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseFragment;

public class FindFragmentNew extends BaseFragment {
    @BindView(R.id.fragment2_radio1)
    RadioButton fragment2Radio1;
    @BindView(R.id.fragment2_radio2)
    RadioButton fragment2Radio2;
    @BindView(R.id.fragment2_radioGroup)
    RadioGroup fragment2RadioGroup;
    @BindView(R.id.fragment2_mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.fragment2_line1)
    ImageView fragment2Line1;
    @BindView(R.id.fragment2_line2)
    ImageView fragment2Line2;
    /**
     * Created once in onViewCreated and kept only as the pager's adapter.
     */
    private TabFragmentPagerAdapter mAdapter;

    @Override
    public int getContentView() {
        return R.layout.fragment_findnew;
    }
    private class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Kept from the constructor but not read anywhere in this class.
         */
        private androidx.fragment.app.FragmentManager fm;

        public TabFragmentPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        /**
         * POSITION_NONE tells ViewPager that every page has moved, so a notifyDataSetChanged call
         * makes it drop and rebuild each page.
         */
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 build a page; getCount limits the pager to those two, so the
            // null return is not reached through it.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new FragmentTuijian();
                    // Only the first page gets an arguments Bundle, and it is empty.
                    fragment.setArguments(new Bundle());
                    break;
                case 1:
                    fragment = new FragmentFaxian();
                    break;
            }
            return fragment;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager nests both pages inside this fragment's own lifecycle.
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 covers both pages, so neither page is torn down while the other is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0, true);
        // This click runs before the listener below is attached, so the first tab is checked
        // without running the tab-switch code.
        fragment2Radio1.performClick();

        fragment2RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == fragment2Radio1.getId()) {
                    fragment2Radio1.performClick();
                    mViewPager.setCurrentItem(0, true);
                    fragment2Line1.setVisibility(View.VISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                } else {
                    fragment2Radio2.performClick();
                    mViewPager.setCurrentItem(1, true);
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Checking a tab here fires onCheckedChanged, which asks for the page already
            // selected, so tab and page stay in step.
            public void onPageSelected(int position) {
                if (position == 0) {
                    fragment2Radio1.performClick();
                    fragment2Line1.setVisibility(View.VISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                } else {
                    // Reports the fixed code "4040" only when the second page is reached by a page
                    // change.
                    tongjiButton("4040");
                    fragment2Radio2.performClick();
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
