/*
 * Callback that passes a quantity and an id as strings, plus a flag for adding.
 */
package com.app.globalgame.Interface;

public interface QuantityClickListener {
    void onQuantityClickListener(String qty, String id, boolean add);
}
