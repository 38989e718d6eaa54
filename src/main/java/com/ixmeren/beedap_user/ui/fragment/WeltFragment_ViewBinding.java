/*
 * Sets WeltFragment.img from the root view passed in and clears it in unbind. Because target is
 * nulled first, a repeated unbind throws instead of touching the fragment again.
 */
package com.ixmeren.beedap_user.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmeren.beedap_user.R;

/**
 * Binds the image of WeltFragment from the inflated layout.
 */
public class WeltFragment_ViewBinding implements Unbinder {
  private WeltFragment target;

  @UiThread
  public WeltFragment_ViewBinding(WeltFragment target, View source) {
    this.target = target;

    // Fails at bind time if R.id.img is missing from the layout or is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeltFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
