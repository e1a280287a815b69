/*
 * Fills FeedbackActivity's five view fields by id and clears them on unbind. The one-argument
 * constructor searches the activity window's decor view, while the other accepts any root view.
 * findRequiredViewAsType fails if an id is missing or has the wrong type, naming the quoted field
 * in its message.
 */
package com.app.globalgame;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", MaterialButton.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.etReview, "field 'etReview'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // unbind works once. target is nulled next, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.imgBackAppbar = null;
    target.btnNext = null;
    target.rating = null;
    target.etReview = null;
  }
}
