/*
 * Links PLTransactionActivity's seven view fields to the inflated layout and back. The
 * constructors locate each id under a source view and store it in the activity's package-private
 * fields; unbind nulls them and may run only once.
 */
package com.app.globalgame.Player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLTransactionActivity_ViewBinding implements Unbinder {
    private PLTransactionActivity target;

    public PLTransactionActivity_ViewBinding(PLTransactionActivity target) {
        // Searches from the window's decor view, so setContentView has to have run first.
        this(target, target.getWindow().getDecorView());
    }

    public PLTransactionActivity_ViewBinding(PLTransactionActivity target, View source) {
        this.target = target;

        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
        target.tvFundDonate = Utils.findRequiredViewAsType(source, R.id.tvFundDonate, "field 'tvFundDonate'", TextView.class);
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
        target.tvSportPass = Utils.findRequiredViewAsType(source, R.id.tvSportPass, "field 'tvSportPass'", TextView.class);
        target.tvShopping = Utils.findRequiredViewAsType(source, R.id.tvShopping, "field 'tvShopping'", TextView.class);
        // Every lookup is required: a missing id or a view of another type throws with the field
        // named, including tvSubscription even when the activity later hides it.
        target.tvSubscription = Utils.findRequiredViewAsType(source, R.id.tvSubscription, "field 'tvSubscription'", TextView.class);
    }

    @Override
    public void unbind() {
        PLTransactionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind throw above rather than repeat
        // the clearing.
        this.target = null;

        target.tvPageTitle = null;
        target.imgBackAppbar = null;
        target.tvFundDonate = null;
        target.tvCommunity = null;
        target.tvSportPass = null;
        target.tvShopping = null;
        target.tvSubscription = null;
    }
}
