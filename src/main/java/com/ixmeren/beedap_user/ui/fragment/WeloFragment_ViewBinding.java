/*
 * Assigns WeloFragment.img from the fragment's inflated view and sets it to null in unbind, which
 * throws on a second call. There is no decor-view constructor, so the caller must pass the root
 * view.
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
 * Binds the image of WeloFragment from the inflated layout.
 */
public class WeloFragment_ViewBinding implements Unbinder {
  private WeloFragment target;

  @UiThread
  public WeloFragment_ViewBinding(WeloFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.img or if that view is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeloFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
