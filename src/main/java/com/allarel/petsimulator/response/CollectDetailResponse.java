/*
 * Response with remains, a list of CollectClockInInfoBean entries, boxCost, a RouletteInfoBean, an
 * int array and two flags. Its scalars are boxed, so each one can be null when it was never set.
 * CollectRewardResponse extends this class and adds a user field.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.CollectClockInInfoBean;
import com.allarel.petsimulator.bean.RouletteInfoBean;

import java.util.ArrayList;

public class CollectDetailResponse {

    /**
     * The boxed Long, Integer and Boolean fields default to null rather than 0 or false. This lets
     * callers tell an unset value apart from a real zero or false.
     */
    private Long remains;
    private ArrayList<CollectClockInInfoBean> spotWelfares;
    private Integer boxCost;
    private RouletteInfoBean round;
    /**
     * getHeroChips returns the stored array itself, so a caller that writes into it changes this
     * response.
     */
    private int[] heroChips;
    private Boolean canObtainActive;
    private Boolean boxBtnActive;

    public Long getRemains() {
        return remains;
    }

    public void setRemains(Long remains) {
        this.remains = remains;
    }

    public ArrayList<CollectClockInInfoBean> getSpotWelfares() {
        return spotWelfares;
    }

    public void setSpotWelfares(ArrayList<CollectClockInInfoBean> spotWelfares) {
        this.spotWelfares = spotWelfares;
    }

    public Integer getBoxCost() {
        return boxCost;
    }

    public void setBoxCost(Integer boxCost) {
        this.boxCost = boxCost;
    }

    public RouletteInfoBean getRound() {
        return round;
    }

    public void setRound(RouletteInfoBean round) {
        this.round = round;
    }

    public int[] getHeroChips() {
        return heroChips;
    }

    public void setHeroChips(int[] heroChips) {
        this.heroChips = heroChips;
    }

    /**
     * This returns a Boolean that may be null. Assigning it to a boolean unboxes it, which throws
     * NullPointerException when the value is null.
     */
    public Boolean isCanObtainActive() {
        return canObtainActive;
    }

    public void setCanObtainActive(Boolean canObtainActive) {
        this.canObtainActive = canObtainActive;
    }

    /**
     * The same null rule applies here as for isCanObtainActive.
     */
    public Boolean isBoxBtnActive() {
        return boxBtnActive;
    }

    public void setBoxBtnActive(Boolean boxBtnActive) {
        this.boxBtnActive = boxBtnActive;
    }
}
