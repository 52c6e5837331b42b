/*
 * Serializable base response that holds a list of skins and a cdnPrefix string. IndexDataResponse
 * extends it to add more fields.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.SkinBean;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseSkinResponse implements Serializable {

    private String cdnPrefix;
    /**
     * The field is declared as ArrayList rather than List, so the setter needs an ArrayList. The
     * getter returns the stored list itself, not a copy, so edits made through it change this
     * response.
     */
    private ArrayList<SkinBean> skins;

    public String getCdnPrefix() {
        return cdnPrefix;
    }

    public void setCdnPrefix(String cdnPrefix) {
        this.cdnPrefix = cdnPrefix;
    }

    public ArrayList<SkinBean> getSkins() {
        return skins;
    }

    public void setSkins(ArrayList<SkinBean> skins) {
        this.skins = skins;
    }
}
