/*
 * Binds FullScreenVideoActivity's video view, progress bar and back area, and routes back-area
 * taps to onClick through a debouncing listener. The back area is looked up once and used both as
 * the relativeBack field and as the click target. unbind nulls the fields, detaches the listener,
 * and throws if it runs twice.
 */
package com.app.globalgame;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FullScreenVideoActivity_ViewBinding implements Unbinder {
  private FullScreenVideoActivity target;

  private View relativeBackClickView;

  public FullScreenVideoActivity_ViewBinding(FullScreenVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenVideoActivity_ViewBinding(final FullScreenVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    View view;
    // A single lookup serves both bindings. The description names the field and the method, so a
    // missing id reports both in its error.
    view = Utils.findRequiredView(source, R.id.relativeBack, "field 'relativeBack' and method 'onClick'");
    // castView checks that the view found is a RelativeLayout before storing it in the field.
    target.relativeBack = Utils.castView(view, R.id.relativeBack, "field 'relativeBack'", RelativeLayout.class);
    relativeBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FullScreenVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.relativeBack = null;
    target.progressbar = null;

    // The listener is removed separately because the click view reference is kept apart from the
    // activity's fields.
    relativeBackClickView.setOnClickListener(null);
    relativeBackClickView = null;
  }
}
