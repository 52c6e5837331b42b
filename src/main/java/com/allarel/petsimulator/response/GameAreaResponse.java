/*
 * Serializable response that holds a list of GameAreaBean areas.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.GameAreaBean;

import java.io.Serializable;
import java.util.List;

public class GameAreaResponse implements Serializable {


    /**
     * The field is typed as List, so any List implementation can be set. The getter returns the
     * stored reference, which is null until set.
     */
    private List<GameAreaBean> areas;

    public List<GameAreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<GameAreaBean> areas) {
        this.areas = areas;
    }
}
