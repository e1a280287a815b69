/*
 * Callback that reports the position of a clicked plan title.
 */
package com.app.globalgame.Interface;

public interface PlanTitleClickListener {
    void onPlanTitleClicked(int position);
}
