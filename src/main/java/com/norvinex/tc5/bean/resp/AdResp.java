/*
 * Holds one advertisement entry as a Serializable bean. It has string fields for id, name, image
 * URL, title, link URL, type, valuation method and subtitle, plus one boolean flag. Each field is
 * read and written through a plain getter and setter. No value is checked, converted or defaulted,
 * so nulls pass through unchanged.
 */
package com.norvinex.tc5.bean.resp;

import java.io.Serializable;

public class AdResp implements Serializable {
    private String Id;
    private String Name;
    private String ImageUrl;
    private String AdTitle;
    private String AdlinkUrl;
    private String Type;
    /**
     * The valuation method id is kept as a string and is never parsed here.
     */
    private String ValuationMethodID;
    private String AdSubtitle;
    private boolean IsTuiJian;

    /**
     * JavaBeans introspection derives a property named tuiJian from isTuiJian/setTuiJian, not
     * IsTuiJian, so bean-based tools see that name.
     */
    public boolean isTuiJian() {
        return IsTuiJian;
    }

    public void setTuiJian(boolean tuiJian) {
        IsTuiJian = tuiJian;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getAdTitle() {
        return AdTitle;
    }

    public void setAdTitle(String adTitle) {
        AdTitle = adTitle;
    }

    public String getAdlinkUrl() {
        return AdlinkUrl;
    }

    public void setAdlinkUrl(String adlinkUrl) {
        AdlinkUrl = adlinkUrl;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getValuationMethodID() {
        return ValuationMethodID;
    }

    public void setValuationMethodID(String valuationMethodID) {
        ValuationMethodID = valuationMethodID;
    }

    public String getAdSubtitle() {
        return AdSubtitle;
    }

    public void setAdSubtitle(String adSubtitle) {
        AdSubtitle = adSubtitle;
    }
}
