/*
 * Callback that hands the tapped UserCardList to the implementer.
 */
package com.app.globalgame.Interface;

import com.app.globalgame.model.UserCardList;

public interface CardClickListener {
    void onCardClicked(UserCardList selectedCard);
}
