/*
 * Connects HomeFragment to its layout by id: the constructor assigns eight view fields, two of
 * which, keyword and imgSearch, also get click listeners that call onClick. unbind clears all
 * eight fields and both listeners and refuses a second call.
 */
package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.RecordButton;
import com.norvinex.tc5.widget.RecordWaveView;
import com.norvinex.tc5.widget.VoiceLineView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * fragment fields are cleared.
     */
    private View viewKeyword;
    private View viewImgSearch;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.searchVoice = Utils.findRequiredViewAsType(source, R.id.search_voice, "field 'searchVoice'", RecordButton.class);
        target.waveForm = Utils.findRequiredViewAsType(source, R.id.wave_form, "field 'waveForm'", VoiceLineView.class);
        View view;
        // keyword is looked up once with findRequiredView and then cast with castView, so one view
        // serves both as the TextView field and as the click source; a view of another type makes
        // castView throw.
        view = Utils.findRequiredView(source, R.id.keyword, "field 'keyword' and method 'onClick'");
        target.keyword = Utils.castView(view, R.id.keyword, "field 'keyword'", TextView.class);
        viewKeyword = view;
        // Both listeners are debounced, so a rapid double tap on keyword or imgSearch reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {

                target.onClick(clicked);
            }
        });
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.tvErrorHolder = Utils.findRequiredViewAsType(source, R.id.error_holder, "field 'tvErrorHolder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
        target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageButton.class);
        viewImgSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {

                target.onClick(clicked);
            }
        });
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RelativeLayout.class);
        // Every lookup here is required, so a layout lacking any of these ids fails at bind time
        // rather than later.
        target.record_wave_view = Utils.findRequiredViewAsType(source, R.id.record_wave_view, "field 'record_wave_view'", RecordWaveView.class);

    }


    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw at the check above instead of
        // touching null view fields.
        this.target = null;
        target.searchVoice = null;
        target.waveForm = null;
        target.keyword = null;
        target.hint = null;
        target.tvErrorHolder = null;
        target.imgSearch = null;
        target.search = null;
        target.record_wave_view = null;
        viewKeyword.setOnClickListener(null);
        viewKeyword = null;
        viewImgSearch.setOnClickListener(null);
        viewImgSearch = null;
    }
}
