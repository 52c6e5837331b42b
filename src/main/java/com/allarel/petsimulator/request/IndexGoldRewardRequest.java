/*
 * Request that holds two values for a gold reward claim: obtainFirst as an int code and
 * obtainAward as a boolean.
 */
package com.allarel.petsimulator.request;

public class IndexGoldRewardRequest extends BaseRequest {

    /**
     * 1首次领取
     */
    private int obtainFirst;
    /**
     * A primitive boolean defaults to false, so it cannot express "unset".
     */
    private boolean obtainAward;

    public int getObtainFirst() {
        return obtainFirst;
    }

    public void setObtainFirst(int obtainFirst) {
        this.obtainFirst = obtainFirst;
    }

    public boolean isObtainAward() {
        return obtainAward;
    }

    public void setObtainAward(boolean obtainAward) {
        this.obtainAward = obtainAward;
    }
}
