/*
 * Second-based time constants: a minute is 60, an hour 3600 and a day 86400 seconds.
 */
package org.cocos2dx.lib.time;

public interface TimeUnits {

    public static final int SECONDS_PER_MINUTE = 60;
    public static final int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
    public static final int ONE_SECOND = 1;
    public static final int SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;


}
