/*
 * Looks up the six views FindFragmentNew needs in its inflated layout and stores them in its
 * fields. Each lookup throws, with a message naming the field, if the id is missing or the view
 * has another type. unbind then drops those references so the fragment no longer holds the views.
 */
package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class FindFragmentNew_ViewBinding implements Unbinder {
  private FindFragmentNew target;

  public FindFragmentNew_ViewBinding(FindFragmentNew target, View source) {
    this.target = target;

    target.fragment2Radio1 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio1, "field 'fragment2Radio1'", RadioButton.class);
    target.fragment2Radio2 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio2, "field 'fragment2Radio2'", RadioButton.class);
    target.fragment2RadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment2_radioGroup, "field 'fragment2RadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment2_mViewPager, "field 'mViewPager'", ViewPager.class);
    target.fragment2Line1 = Utils.findRequiredViewAsType(source, R.id.fragment2_line1, "field 'fragment2Line1'", ImageView.class);
    target.fragment2Line2 = Utils.findRequiredViewAsType(source, R.id.fragment2_line2, "field 'fragment2Line2'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindFragmentNew target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which marks the binding as used even though the local
    // copy is still being emptied.
    this.target = null;

    target.fragment2Radio1 = null;
    target.fragment2Radio2 = null;
    target.fragment2RadioGroup = null;
    target.mViewPager = null;
    target.fragment2Line1 = null;
    target.fragment2Line2 = null;
  }
}
