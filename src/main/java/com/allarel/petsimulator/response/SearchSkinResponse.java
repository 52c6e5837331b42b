/*
 * Holds a skin search result; with no setters, Gson fills it from the JSON by field name.
 */
package com.allarel.petsimulator.response;

import java.io.Serializable;
import java.util.List;

/**
 * Skins matching a search. Images are cdnPrefix + skinPath; qq is the customer-service QQ.
 */
public class SearchSkinResponse implements Serializable {
    /**
     * To be joined with each SkinsBean.skinPath to form an image URL.
     */
    private String cdnPrefix;
    private String qq;
    private List<SkinsBean> skins;

    public String getCdnPrefix() {
        return cdnPrefix;
    }

    public String getQq() {
        return qq;
    }

    public List<SkinsBean> getSkins() {
        return skins;
    }

    /**
     * skinBalance (the price) and exchangedNum come as numeric text.
     */
    public static class SkinsBean implements Serializable {
        private long skinId;
        private int tabIndex;
        private String skinName;
        private String skinPath;
        /**
         * Text, not a number, so parse it before any arithmetic.
         */
        private String skinBalance;
        /**
         * Also text; if the JSON omits it, Gson leaves it null.
         */
        private String exchangedNum;

        public long getSkinId() {
            return skinId;
        }

        public int getTabIndex() {
            return tabIndex;
        }

        public String getSkinName() {
            return skinName;
        }

        public String getSkinPath() {
            return skinPath;
        }

        public String getSkinBalance() {
            return skinBalance;
        }

        public String getExchangedNum() {
            return exchangedNum;
        }
    }
}
