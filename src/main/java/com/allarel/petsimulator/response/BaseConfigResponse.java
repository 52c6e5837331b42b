/*
 * Serializable wrapper around one BaseConfigBean held in cfg.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.BaseConfigBean;

import java.io.Serializable;

public class BaseConfigResponse implements Serializable {

    /**
     * This field is null until set. Serializing this object throws NotSerializableException if cfg
     * holds an object that is not Serializable.
     */
    private BaseConfigBean cfg;

    public BaseConfigBean getCfg() {
        return cfg;
    }

    public void setCfg(BaseConfigBean cfg) {
        this.cfg = cfg;
    }
}
