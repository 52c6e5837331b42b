/*
 * Response with a cdnPrefix, a skin list, FakeExchangeBean names and a separate skinBean. It
 * mirrors ClockInSkinListResponse field for field, but shares no type with it or with
 * BaseSkinResponse.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.FakeExchangeBean;
import com.allarel.petsimulator.bean.SkinBean;

import java.util.ArrayList;

public class CollectSkinListResponse {

    private String cdnPrefix;
    /**
     * getSkins hands back the stored list, so changes made through it show up in this response.
     */
    private ArrayList<SkinBean> skins;
    private ArrayList<FakeExchangeBean> names;
    /**
     * This field is separate from skins. Nothing here checks that it is one of the list entries.
     */
    private SkinBean skinBean;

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

    public SkinBean getSkinBean() {
        return skinBean;
    }

    public void setSkinBean(SkinBean skinBean) {
        this.skinBean = skinBean;
    }

    public ArrayList<FakeExchangeBean> getNames() {
        return names;
    }

    public void setNames(ArrayList<FakeExchangeBean> names) {
        this.names = names;
    }
}
