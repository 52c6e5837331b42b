/*
 * Response that holds a UserBean, a list of NameBean entries, a list of WelfareItemBean welfares,
 * two int amounts and a rules string. NameBean pairs a name with a balance, both kept as strings.
 * The lists are ArrayList-typed and returned by reference, so edits made through a getter change
 * this response.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.UserBean;
import com.allarel.petsimulator.bean.WelfareItemBean;

import java.io.Serializable;
import java.util.ArrayList;

public class WelfareResponse implements Serializable {

    private UserBean user;
    private ArrayList<NameBean> names;
    private ArrayList<WelfareItemBean> welfares;
    /**
     * requiredDiamonds and barteringGold are primitive ints that read as 0 when unset, which
     * cannot be told apart from a real 0.
     */
    private int requiredDiamonds;
    private int barteringGold;
    private String rules;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public ArrayList<NameBean> getNames() {
        return names;
    }

    public void setNames(ArrayList<NameBean> names) {
        this.names = names;
    }

    public ArrayList<WelfareItemBean> getWelfares() {
        return welfares;
    }

    public void setWelfares(ArrayList<WelfareItemBean> welfares) {
        this.welfares = welfares;
    }

    public int getRequiredDiamonds() {
        return requiredDiamonds;
    }

    public void setRequiredDiamonds(int requiredDiamonds) {
        this.requiredDiamonds = requiredDiamonds;
    }

    public int getBarteringGold() {
        return barteringGold;
    }

    public void setBarteringGold(int barteringGold) {
        this.barteringGold = barteringGold;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    /**
     * This type is static and Serializable like the outer class, so the names list can be
     * serialized along with it.
     */
    public static class NameBean implements Serializable {

        private String name;
        /**
         * balance is a String, so numeric use needs parsing. Integer.parseInt throws
         * NumberFormatException on a null or non-numeric value.
         */
        private String balance;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
