/*
 * Checked exception holding just a message; marked deprecated.
 */
package com.allarel.atmobad.ad.manager.policy.ex;

@Deprecated
public class RequestAdException extends Exception {
    public RequestAdException(String message) {
        super(message);
    }
}
