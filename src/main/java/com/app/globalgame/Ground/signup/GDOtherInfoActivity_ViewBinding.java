/*
 * Connects GDOtherInfoActivity to its layout. The description input is stored in the activity's
 * etDesc, and a debounced click listener on the next button calls btnNext, which reads that input.
 * unbind clears the field and removes the listener, and throws if it is called a second time.
 */
package com.app.globalgame.Ground.signup;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDOtherInfoActivity_ViewBinding implements Unbinder {
  private GDOtherInfoActivity target;

  private View btnNext;

  public GDOtherInfoActivity_ViewBinding(GDOtherInfoActivity target) {
    // The decor view holds the views only after setContentView, which is why ButterKnife.bind in
    // onCreate comes after it.
    this(target, target.getWindow().getDecorView());
  }

  public GDOtherInfoActivity_ViewBinding(final GDOtherInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDOtherInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDesc = null;

    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
