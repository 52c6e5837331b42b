/*
 * Response that holds a list of FakeExchangeBean names, a list of skins, one separate skinBean and
 * a cdnPrefix. It has the same four fields as CollectSkinListResponse, but the two classes share
 * no type.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.FakeExchangeBean;
import com.allarel.petsimulator.bean.SkinBean;

import java.util.ArrayList;

/**
 * Unlike the Serializable responses here, this class does not implement Serializable.
 */
public class ClockInSkinListResponse {

    private ArrayList<FakeExchangeBean> names;
    private ArrayList<SkinBean> skins;
    /**
     * This is a lone SkinBean kept apart from the skins list. Nothing here ties it to an entry of
     * that list.
     */
    private SkinBean skinBean;
    private String cdnPrefix;

    public ArrayList<FakeExchangeBean> getNames() {
        return names;
    }

    public void setNames(ArrayList<FakeExchangeBean> names) {
        this.names = names;
    }

    public ArrayList<SkinBean> getSkins() {
        return skins;
    }

    public void setSkins(ArrayList<SkinBean> skins) {
        this.skins = skins;
    }

    public SkinBean getSkinBean() {
        return skinBean;
    }

    public void setSkinBean(SkinBean skinBean) {
        this.skinBean = skinBean;
    }

    public String getCdnPrefix() {
        return cdnPrefix;
    }

    public void setCdnPrefix(String cdnPrefix) {
        this.cdnPrefix = cdnPrefix;
    }
}
