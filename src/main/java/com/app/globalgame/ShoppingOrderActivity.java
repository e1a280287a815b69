package com.app.globalgame;

import com.app.globalgame.Player.PLMyOrderDetailActivity;

/**
 * The order CongratsActivity opens (extra order_id): the same screen as the player's order detail.
 */
public class ShoppingOrderActivity extends PLMyOrderDetailActivity {
}
