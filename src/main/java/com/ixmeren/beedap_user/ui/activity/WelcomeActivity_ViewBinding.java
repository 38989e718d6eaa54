/*
 * Sets WelcomeActivity.welcome_pager from a root view and sets it back to null in unbind. The root
 * is the decor view when only the activity is passed. A second unbind throws.
 */
package com.ixmeren.beedap_user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmeren.beedap_user.R;

/**
 * Binds the pager of WelcomeActivity.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Throws if R.id.welcome_pager is absent or is not a ViewPager.
    target.welcome_pager = Utils.findRequiredViewAsType(source, R.id.welcome_pager, "field 'welcome_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcome_pager = null;
  }
}
