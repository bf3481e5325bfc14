/*
 * Stores the container FrameLayout in TikuFragment's field and clears it in unbind, which throws
 * if called a second time.
 */
package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class TikuFragment_ViewBinding implements Unbinder {
  private TikuFragment target;

  @UiThread
  public TikuFragment_ViewBinding(TikuFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no container of that type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TikuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
