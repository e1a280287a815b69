/*
 * Holds one chat message with read-only id, sender, type, text and creation date. checked has a
 * setter but no getter, while showCheckbox is a public field read and written directly.
 */
package com.app.globalgame.model;

public class ChatMessages {
    private String id;
    private String sender;
    private String type;
    private String message;
    private String createdDate;
    private boolean checked;
    public boolean showCheckbox;

    public String getId() {
        return id;
    }

    public String getSender() {
        return sender;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
