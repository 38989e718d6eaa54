/*
 * Fills VersionActivity.version_text from a root view and forwards debounced clicks on the
 * version_btn view to version_btn(), which queues the download. unbind clears the field and
 * removes the listener. The one-argument form binds against the window's decor view.
 */
package com.ixmeren.beedap_user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmeren.beedap_user.R;

/**
 * Binds the version text and the leave button of VersionActivity.
 */
public class VersionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private VersionActivity target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View versionBtnView;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, so a layout mismatch fails at
    // bind time.
    target.version_text = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'version_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_btn, "method 'version_btn'");
    versionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.version_btn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version_text = null;

    versionBtnView.setOnClickListener(null);
    versionBtnView = null;
  }
}
