package com.allarel.petsimulator.bean;

import java.io.Serializable;

/**
 * A game area (or a group of areas). Equal by area alone, so a bean built from an area id finds
 * its row in the adapter.
 */
public class GameAreaBean implements Serializable {
    private int area;
    private String areaName;

    public GameAreaBean(int area) {
        this.area = area;
    }

    public GameAreaBean(int area, String areaName) {
        this.area = area;
        this.areaName = areaName;
    }

    public int getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GameAreaBean && ((GameAreaBean) o).area == area;
    }

    @Override
    public int hashCode() {
        return area;
    }
}
