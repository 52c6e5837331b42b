/*
 * Checked exception carrying only a message; marked deprecated.
 */
package com.allarel.atmobad.ad.manager.policy.ex;

@Deprecated
public class BlockAdException extends Exception {
    public BlockAdException(String message) {
        super(message);
    }
}
