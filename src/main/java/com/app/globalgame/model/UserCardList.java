/*
 * One saved card with an id, holder name, number, month, year and a full URL string, all read-only
 * and null until filled from outside.
 */
package com.app.globalgame.model;

public class UserCardList {
    private String id;
    private String holder_name;
    private String number;
    private String month;
    private String year;
    private String fullurl;

    public String getId() {
        return id;
    }

    public String getHolder_name() {
        return holder_name;
    }

    public String getNumber() {
        return number;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getFullurl() {
        return fullurl;
    }
}
