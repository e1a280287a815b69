package com.app.globalgame.Ground.notification;

import com.app.globalgame.Player.notification.PLNotificationListActivity;

/**
 * The ground owner's notifications, opened from his home's bell: the player's notification list
 * (getNotificationList page by page, mark all as read), which serves every role alike.
 */
public class GDNotificationListActivity extends PLNotificationListActivity {
}
