/*
 * Holds one chat list entry: an id, name and image, a type, an unread count, a message with its
 * date and id, and a thumbnail. Every field is a mutable string. Image and message id have setters
 * but no getters, so a caller cannot read them back from this class. The unread count must be
 * parsed before it is compared with zero.
 */
package com.app.globalgame.model;

public class ChatMessageList {
    private String id;
    private String name;
    private String image;
    private String type;
    private String unreadMessages;
    private String message;
    private String thumbImage;
    private String messageDate;
    private String messageId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(String unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
