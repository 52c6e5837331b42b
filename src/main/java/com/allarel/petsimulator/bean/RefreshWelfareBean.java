/*
 * Empty serializable class whose instances hold no state, only their type.
 */
package com.allarel.petsimulator.bean;

import java.io.Serializable;

/**
 * 刷新适配器
 */
public class RefreshWelfareBean implements Serializable {

    public RefreshWelfareBean() {
    }

}
