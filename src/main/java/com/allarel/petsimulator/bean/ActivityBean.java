/*
 * Plain data holder for one activity entry: an int type code, a name and a sub-name, an exchange
 * count, a picture string and an extra string. Each field is read and written through a matching
 * getter and setter with no checks, so unset ints stay 0 and unset strings stay null.
 */
package com.allarel.petsimulator.bean;

public class ActivityBean {

    private int baseType;
    private String baseName;
    private String subBaseName;
    private int exchangeNum;
    private String pic;
    private String extra;

    public int getBaseType() {
        return baseType;
    }

    public void setBaseType(int baseType) {
        this.baseType = baseType;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public String getSubBaseName() {
        return subBaseName;
    }

    public void setSubBaseName(String subBaseName) {
        this.subBaseName = subBaseName;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
