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
 * Binds the refresh container and the list of ActiListActivity, and its back button.
 */
public class ActiListActivity_ViewBinding implements Unbinder {
  private ActiListActivity target;

  private View backView;

  @UiThread
  public ActiListActivity_ViewBinding(ActiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiListActivity_ViewBinding(final ActiListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    target.message_list = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'message_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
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
    ActiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshview = null;
    target.message_list = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
