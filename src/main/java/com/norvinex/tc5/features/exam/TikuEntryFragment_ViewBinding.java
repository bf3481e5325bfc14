/*
 * Assigns the toolbar and the interested-exam RecyclerView from the source view when constructed,
 * failing at once if either id is missing or of another type; unbind nulls both and forgets the
 * fragment.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class TikuEntryFragment_ViewBinding implements Unbinder {
  private TikuEntryFragment target;

  public TikuEntryFragment_ViewBinding(TikuEntryFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.rvInterested = Utils.findRequiredViewAsType(source, R.id.rv_interested, "field 'rvInterested'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TikuEntryFragment target = this.target;
    // A second unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvInterested = null;
  }
}
