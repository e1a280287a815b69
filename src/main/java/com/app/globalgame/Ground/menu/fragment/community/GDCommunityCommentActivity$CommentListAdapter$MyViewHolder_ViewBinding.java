/*
 * Connects each comment row's layout views to the fields of the row holder and later detaches
 * them. The constructor looks up every required view by id inside the row's root view and casts it
 * to the field's type, failing at once if an id is missing or the view has another type. unbind
 * reverses this by nulling each field and may run only once.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDCommunityCommentActivity$CommentListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GDCommunityCommentActivity.CommentListAdapter.MyViewHolder target;

  @UiThread
  public GDCommunityCommentActivity$CommentListAdapter$MyViewHolder_ViewBinding(GDCommunityCommentActivity.CommentListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the id is absent or the
    // view is of the wrong type.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivUserProf = Utils.findRequiredViewAsType(source, R.id.ivUserProf, "field 'ivUserProf'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDCommunityCommentActivity.CommentListAdapter.MyViewHolder target = this.target;
    // Reading target into a local and nulling the member first makes a second unbind call throw
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.tvName = null;
    target.ivUserProf = null;
    target.tvTime = null;
    target.tvComment = null;
  }
}
