package com.allarel.petsimulator.utils;

/**
 * Session start for the sign-in online reward: set when the class is first used,
 * reset after each claim.
 */
public class SigninOnlineTime {
    public static long signinOnlineStartTime = System.currentTimeMillis();
}
