/*
 * Looks up FaqDetailActivity's five view fields by id, casting each to its type, and clears them
 * in unbind, where a second call throws.
 */
package com.app.globalgame.faq;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class FaqDetailActivity_ViewBinding implements Unbinder {
  private FaqDetailActivity target;

  @UiThread
  public FaqDetailActivity_ViewBinding(FaqDetailActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqDetailActivity_ViewBinding(FaqDetailActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an exception naming the field.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.tvQue = Utils.findRequiredViewAsType(source, R.id.tvQue, "field 'tvQue'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as done, which the null check above catches on a
    // later call.
    this.target = null;

    target.tvPageTitle = null;
    target.tvQue = null;
    target.tvDesc = null;
    target.imgBackAppbar = null;
    target.webView = null;
  }
}
