/*
 * Serializable object with no fields that carries nothing but its type.
 */
package com.allarel.petsimulator.bean;

import java.io.Serializable;

public class RefreshTaskBean implements Serializable {

    public RefreshTaskBean() {
    }

}
