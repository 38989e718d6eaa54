/*
 * Connects StaffListActivity's refreshview and staff_list fields to views found under a root view,
 * and sends debounced clicks on the back view to target.back(). unbind reverses both steps. The
 * one-argument constructor uses the window's decor view as that root, so the activity's content
 * view must already be set. A second unbind throws, because the first one clears target.
 */
package com.ixmeren.beedap_user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmeren.beedap_user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh container and the list of StaffListActivity, and its back button.
 */
public class StaffListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private StaffListActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View backView;

  @UiThread
  public StaffListActivity_ViewBinding(StaffListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffListActivity_ViewBinding(final StaffListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    target.staff_list = Utils.findRequiredViewAsType(source, R.id.staff_list, "field 'staff_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so back() does not run twice for a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshview = null;
    target.staff_list = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
