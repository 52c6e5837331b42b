/*
 * Fieldless serializable object that carries no data beyond its type.
 */
package com.allarel.petsimulator.bean;

import java.io.Serializable;

/**
 * 刷新我的页面
 */
public class RefreshUserBean implements Serializable {

    public RefreshUserBean() {
    }

}
