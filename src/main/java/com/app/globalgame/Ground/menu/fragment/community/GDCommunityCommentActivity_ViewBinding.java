/*
 * Connects the comment screen's layout views to its fields and routes taps on the send button to
 * ivSent, then undoes both on unbind. The one-argument constructor searches the window's decor
 * view, and each lookup fails at once if an id is missing or the view has another type. unbind
 * nulls every field, removes the click listener and may run only once.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDCommunityCommentActivity_ViewBinding implements Unbinder {
  private GDCommunityCommentActivity target;

  private View ivSentView;

  @UiThread
  public GDCommunityCommentActivity_ViewBinding(GDCommunityCommentActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GDCommunityCommentActivity_ViewBinding(final GDCommunityCommentActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvFeed = Utils.findRequiredViewAsType(source, R.id.tvFeed, "field 'tvFeed'", TextView.class);
    target.ivUserProf = Utils.findRequiredViewAsType(source, R.id.ivUserProf, "field 'ivUserProf'", ImageView.class);
    // The field name differs from the id here: rvComments is bound to the view with id rvComment.
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComments'", RecyclerView.class);
    target.tvCommentLength = Utils.findRequiredViewAsType(source, R.id.tvCommentLength, "field 'tvCommentLength'", TextView.class);
    target.tvLikeLength = Utils.findRequiredViewAsType(source, R.id.tvLikeLength, "field 'tvLikeLength'", TextView.class);
    target.ivIsLike = Utils.findRequiredViewAsType(source, R.id.ivIsLike, "field 'ivIsLike'", ImageView.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    // The send button has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ivSent, "method 'ivSent'");
    ivSentView = view;
    // DebouncingOnClickListener ignores further taps until its re-enable step runs on the main
    // thread, so a fast double tap reaches ivSent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GDCommunityCommentActivity target = this.target;
    // Nulling target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.imgBackAppbar = null;
    target.tvMsg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvFeed = null;
    target.ivUserProf = null;
    target.rvComments = null;
    target.tvCommentLength = null;
    target.tvLikeLength = null;
    target.ivIsLike = null;
    target.img_profile = null;
    target.nestedScroll = null;
    target.etComment = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    ivSentView.setOnClickListener(null);
    ivSentView = null;
  }
}
