/*
 * Request that bundles the values for a skin exchange: tab index, skin id and skinNam, the aType,
 * aArea and aNickNam values, a fee and two int codes. Each field is a plain value with its own
 * getter and setter, with no checks and no derived values.
 */
package com.allarel.petsimulator.request;

public class ExchangeSkinRequest extends BaseRequest {

    private int tabIndex;
    private long skinId;
    private String skinNam;
    private int aType;
    private int aArea;
    private String aNickNam;
    /**
     * fee is an int and reads as 0 when unset. No range is enforced here.
     */
    private int fee;

    /**
     * activeType and action are plain ints without an IntDef, so unlike ClockInRequest no set of
     * allowed values is declared. Both default to 0.
     */
    private int activeType;

    private int action;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public long getSkinId() {
        return skinId;
    }

    public void setSkinId(long skinId) {
        this.skinId = skinId;
    }

    public String getSkinNam() {
        return skinNam;
    }

    public void setSkinNam(String skinNam) {
        this.skinNam = skinNam;
    }

    /**
     * The accessor names keep the field's lowercase first letter (getaType rather than getAType).
     * Any code that looks up accessors by name depends on this exact spelling.
     */
    public int getaType() {
        return aType;
    }

    public void setaType(int aType) {
        this.aType = aType;
    }

    public int getaArea() {
        return aArea;
    }

    public void setaArea(int aArea) {
        this.aArea = aArea;
    }

    public String getaNickNam() {
        return aNickNam;
    }

    public void setaNickNam(String aNickNam) {
        this.aNickNam = aNickNam;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
