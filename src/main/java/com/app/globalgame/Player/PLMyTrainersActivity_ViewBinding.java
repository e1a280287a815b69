/*
 * Finds the screen's title, back button, empty-message text and trainer list under the given root
 * view, and stores each in the matching field of PLMyTrainersActivity. unbind sets the same four
 * fields back to null once.
 */
package com.app.globalgame.Player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLMyTrainersActivity_ViewBinding implements Unbinder {
  private PLMyTrainersActivity target;

  public PLMyTrainersActivity_ViewBinding(PLMyTrainersActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after setContentView
    // has run, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PLMyTrainersActivity_ViewBinding(PLMyTrainersActivity target, View source) {
    this.target = target;

    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.rvMyTrainers = Utils.findRequiredViewAsType(source, R.id.rvMyTrainers, "field 'rvMyTrainers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PLMyTrainersActivity target = this.target;
    // target is cleared first, so any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.imgBackAppbar = null;
    target.tv_message = null;
    target.rvMyTrainers = null;
  }
}
