/*
 * Checked exception that only wraps a message; marked deprecated.
 */
package com.allarel.atmobad.ad.manager.policy.ex;

@Deprecated
public class CountDownException extends Exception {
    public CountDownException(String s) {
        super(s);
    }
}
