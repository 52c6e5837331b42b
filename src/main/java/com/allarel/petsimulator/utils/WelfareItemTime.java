package com.allarel.petsimulator.utils;

/**
 * Session start for the welfare "use the app" task: set when the class is first used,
 * reset after each claim.
 */
public class WelfareItemTime {
    public static long welfareItemStartTime = System.currentTimeMillis();
}
