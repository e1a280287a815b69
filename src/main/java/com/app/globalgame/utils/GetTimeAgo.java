/*
 * Turns a timestamp into a short English phrase telling how long ago it was, such as "5min ago" or
 * "3 weeks ago". The single static method scales the input to milliseconds, takes its distance
 * from the current clock, splits that distance into whole seconds, minutes, hours and days, and
 * picks a phrase from the largest unit that fits.
 */
package com.app.globalgame.utils;

import android.app.Application;

import java.util.concurrent.TimeUnit;

public class GetTimeAgo extends Application {

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final int WEEK_MILLIS = 7 * DAY_MILLIS;
    private static final int MONTH_MILLIS = 4 * WEEK_MILLIS;
    private static final int YEAR_MILLIS = 12 * MONTH_MILLIS;

    public static String getTimeAgo(long time) {
        // values below this threshold are treated as seconds
        if (time < 1000000000000L) {
            // For example, 1,600,000,000 becomes 1,600,000,000,000, while a value already in
            // milliseconds passes through unchanged.
            time *= 1000;
        }
        String time1 = null;

        long now = System.currentTimeMillis();
        final long diff = now - time;
        // A time equal to now or in the future yields null rather than a phrase.
        if (diff <= 0) {
            return time1;
        }

        // TimeUnit truncates, so 119 minutes of difference gives hour 1 and the phrase "1h ago".
        long second = TimeUnit.MILLISECONDS.toSeconds(diff);
        long minute = TimeUnit.MILLISECONDS.toMinutes(diff);
        long hour = TimeUnit.MILLISECONDS.toHours(diff);
        long day = TimeUnit.MILLISECONDS.toDays(diff);

        if (diff < 60) {
            if (second == 1) {
                time1 = "Just now";
            } else {

                time1 = second + "s ago";
            }
        } else if (minute < 60) {
            if (minute == 1) {
                time1 = minute + "min ago";
            } else if (minute == 0) {
                time1 = "A minute "+"ago";
            } else {
                time1 = minute + "min ago";
            }
        } else if (hour < 24) {
            if (hour == 1) {
                time1 = hour + "h ago";
            } else {
                time1 = hour + " hours ago";
            }
        } else if (day >= 7) {
            if (day >= 365) {

                // 400 days gives 400 / 365 = 1, so "1y ago".
                long month = (long) (day / 365);
                if (month == 1) {
                    time1 = month + "y ago";
                } else {
                    time1 = month + " years ago";
                }

            } else if (day >= 30) {

                // 45 days gives 45 / 30 = 1, so "1m ago".
                long month = (long) (day / 30);
                if (month == 1) {
                    time1 = month + "m ago";
                } else {
                    time1 = month + " months ago";
                }

            } else {

                // 20 days gives 20 / 7 = 2, so "2 weeks ago".
                long month = (long) (day / 7);
                if (month == 1) {
                    time1 = month + "w ago";
                } else {
                    time1 = month + " weeks ago";
                }
            }


        } else {
            // Only differences of one to six days reach this branch.
            if (day == 1) {
                time1 = day + "d ago";
            } else {
                time1 = day + " days ago";
            }
        }

        return time1;
    }

}
