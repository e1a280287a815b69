package com.app.globalgame.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The one progress dialog of the app: appLoader(ctx, msg).show() shows it and
 * appLoader(ctx, "").dismiss() hides the same dialog again. A call from another context closes
 * the old dialog and makes a new one for that context.
 */
public class AppLoader {

    private static Dialog dialog;
    /**
     * The context the current dialog belongs to, compared by identity.
     */
    private static Context dialogContext;

    public static Dialog appLoader(Context context, String msg) {
        // A different context closes the old dialog before replacing it, so no dialog is left
        // behind on an earlier screen.
        if (dialog == null || dialogContext != context) {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = new LoaderDialog(context);
            dialogContext = context;
        }
        return dialog;
    }

    private static class LoaderDialog extends Dialog {

        private final Context owner;

        LoaderDialog(Context context) {
            super(context);
            owner = context;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(new ProgressBar(context));
            // Back cannot close the loader; only dismiss() hides it.
            setCancelable(false);
        }

        @Override
        public void show() {
            // Showing a dialog for a finishing or destroyed activity throws, so show() does
            // nothing in that case.
            if (owner instanceof Activity && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed())) {
                return;
            }
            super.show();
        }

        @Override
        public void dismiss() {
            // Only a visible dialog is dismissed. The IllegalArgumentException raised when its
            // window is already detached is caught and logged.
            if (isShowing()) {
                try {
                    super.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
