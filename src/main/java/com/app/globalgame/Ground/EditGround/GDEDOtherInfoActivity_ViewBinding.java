/*
 * Finds the description field and Next button in the activity's layout, puts the field on the
 * activity and routes Next clicks to its btnNext; unbind reverses all of it.
 */
package com.app.globalgame.Ground.EditGround;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * Binds the views and clicks of GDEDOtherInfoActivity; hand-written in the form ButterKnife generates.
 */
public class GDEDOtherInfoActivity_ViewBinding implements Unbinder {
  private GDEDOtherInfoActivity target;

  private View btnNextView;

  public GDEDOtherInfoActivity_ViewBinding(GDEDOtherInfoActivity target) {
    // Searches the window's decor view, which holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public GDEDOtherInfoActivity_ViewBinding(final GDEDOtherInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of another type; the quoted text names the member in that
    // error.
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    btnNextView = view;
    // DebouncingOnClickListener drops repeated taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDEDOtherInfoActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDesc = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
