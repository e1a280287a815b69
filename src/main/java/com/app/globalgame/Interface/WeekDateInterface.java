/*
 * Callback that reports the position of a selected week date.
 */
package com.app.globalgame.Interface;

public interface WeekDateInterface {
    void weekDateSelect( int pos);
}
