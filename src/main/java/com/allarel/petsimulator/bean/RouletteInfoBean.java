/*
 * Describes a prize wheel: a lottery switch, an upper flag, an element id and the list of wheel
 * items, where each item holds a type, a name and an id. RouletteItemType names the item type
 * codes 1 to 3 as a source-retained IntDef. Every field uses a boxed type, so unset values are
 * null rather than false or 0.
 */
package com.allarel.petsimulator.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class RouletteInfoBean {
    /**
     * 转盘抽奖开关
     */
    private Boolean lotteryActive;
    private Boolean upper;
    private Long elementId;
    private ArrayList<RouletteItemBean> elements;

    /**
     * Returns the boxed value. Assigning it to a boolean while the field is still null throws
     * NullPointerException, and the same holds for isUpper.
     */
    public Boolean isLotteryActive() {
        return lotteryActive;
    }

    public void setLotteryActive(Boolean lotteryActive) {
        this.lotteryActive = lotteryActive;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public ArrayList<RouletteItemBean> getElements() {
        return elements;
    }

    public void setElements(ArrayList<RouletteItemBean> elements) {
        this.elements = elements;
    }

    public Boolean isUpper() {
        return upper;
    }

    public void setUpper(Boolean upper) {
        this.upper = upper;
    }

    public Long getElementId() {
        return elementId;
    }

    public void setElementId(Long elementId) {
        this.elementId = elementId;
    }

    /**
     * 转盘中item的信息
     */
    public static class RouletteItemBean {

        /**
         * 道具类型
         */
        private Integer elementType;
        /**
         * 道具名字
         */
        private String elementName;
        /**
         * 道具id
         */
        private Long elementId;

        public Integer getElementType() {
            return elementType;
        }

        /**
         * The IntDef is not applied here, so any Integer is accepted, including values outside 1
         * to 3.
         */
        public void setElementType(Integer elementType) {
            this.elementType = elementType;
        }

        public String getElementName() {
            return elementName;
        }

        public void setElementName(String elementName) {
            this.elementName = elementName;
        }

        public Long getElementId() {
            return elementId;
        }

        public void setElementId(Long elementId) {
            this.elementId = elementId;
        }
    }

    /**
     * 道具类型
     */
    @IntDef({RouletteItemType.GOLD, RouletteItemType.THANKS, RouletteItemType.PIECE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RouletteItemType {
        /**
         * 金币
         */
        int GOLD = 1;
        /**
         * 谢谢惠顾
         */
        int THANKS = 2;
        /**
         * 碎片
         */
        int PIECE = 3;
    }
}
