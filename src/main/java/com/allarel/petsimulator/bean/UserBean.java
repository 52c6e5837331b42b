/*
 * Serializable holder of a user's balance and diamond counts as two plain ints, read and written
 * through getters and setters with no range checks, so negative values are stored as given.
 */
package com.allarel.petsimulator.bean;

import java.io.Serializable;

/**
 ***********************************************
 *
 * @Name: UserBean
 * @Description: UserBean
 ************************************************
 */
public class UserBean implements Serializable {
    private int balance;
    private int diamonds;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }
}
