/*
 * Looks up every view the stadium fragment uses in the inflated layout and stores each in the
 * matching fragment field. It also wires the two clickable labels, tvAddFeed and lblView, to the
 * fragment's onClick through a debouncing listener. The constructor does all of this in one pass
 * and needs a layout that already holds every listed id. unbind reverses it by nulling each field
 * and detaching both listeners, and a second call throws.
 */
package com.app.globalgame.Ground.ground_details.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * Binds the views and clicks of GDStadiumFragment; hand-written in the form ButterKnife generates.
 */
public class GDStadiumFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings are already cleared.
   */
  private GDStadiumFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach this view to detach its
   * listener after that field has been set to null.
   */
  private View tvAddFeedView;

  /**
   * Kept for the same reason as tvAddFeedView, for the lblView label.
   */
  private View lblViewView;

  /**
   * Each findRequired or cast call throws when the id is missing or the view has another type, and
   * names the field in its message. A layout lacking any of these ids therefore fails here at bind
   * time, not later on a null field.
   */
  public GDStadiumFragment_ViewBinding(final GDStadiumFragment target, View source) {
    this.target = target;

    // Temporary holder for the two views that need both a field and a click listener.
    View view;
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.moreImg, "field 'moreImg'", ImageView.class);
    target.moreImg1 = Utils.findRequiredViewAsType(source, R.id.moreImg1, "field 'moreImg1'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.cardViewFeed = Utils.findRequiredViewAsType(source, R.id.cardViewFeed, "field 'cardViewFeed'", CardView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    // Looked up as a plain View first so the same object can take the cast into the field and also
    // the listener.
    view = Utils.findRequiredView(source, R.id.tvAddFeed, "field 'tvAddFeed' and method 'onClick'");
    target.tvAddFeed = Utils.castView(view, R.id.tvAddFeed, "field 'tvAddFeed'", TextView.class);
    tvAddFeedView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both labels call the same onClick and pass the tapped view as its argument.
        target.onClick(p0);
      }
    });
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerViewImage, "field 'recyclerViewImage'", RecyclerView.class);
    target.tvOverView = Utils.findRequiredViewAsType(source, R.id.tvOverView, "field 'tvOverView'", TextView.class);
    target.rvStadium = Utils.findRequiredViewAsType(source, R.id.rvStadium, "field 'rvStadium'", RecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvCategoryShape = Utils.findRequiredViewAsType(source, R.id.tvCategoryShape, "field 'tvCategoryShape'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.tvSportGame = Utils.findRequiredViewAsType(source, R.id.tvSportGame, "field 'tvSportGame'", TextView.class);
    // Bound the same way as tvAddFeed: field, stored view and debounced click.
    view = Utils.findRequiredView(source, R.id.lblView, "field 'lblView' and method 'onClick'");
    target.lblView = Utils.castView(view, R.id.lblView, "field 'lblView'", TextView.class);
    lblViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblFollowers = Utils.findRequiredViewAsType(source, R.id.lblFollowers, "field 'lblFollowers'", TextView.class);
    target.recycleFollower = Utils.findRequiredViewAsType(source, R.id.recycleFollower, "field 'recycleFollower'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  /**
   * Must be called at most once, after the fragment's views are no longer used.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work. Any later
    // call then sees null and throws.
    GDStadiumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.moreImg = null;
    target.moreImg1 = null;
    target.txtName = null;
    target.cardViewFeed = null;
    target.txtTime = null;
    target.txtDescription = null;
    target.tvAddFeed = null;
    target.recyclerViewImage = null;
    target.tvOverView = null;
    target.rvStadium = null;
    target.tvSize = null;
    target.tvCategoryShape = null;
    target.tvCategoryName = null;
    target.tvSportGame = null;
    target.lblView = null;
    target.lblFollowers = null;
    target.recycleFollower = null;
    target.tv_message = null;

    // Listeners are removed through the stored views because the fragment fields were nulled just
    // above.
    tvAddFeedView.setOnClickListener(null);
    tvAddFeedView = null;
    lblViewView.setOnClickListener(null);
    lblViewView = null;
  }
}
