/*
 * Mutable bean holding two int type codes and seven string identifiers (package, vendor and
 * several ID fields), each behind a plain getter and setter with no checks or defaults.
 */
package com.norvinex.tc5.bean;

public class BaiduBanner {
    /**
     * Fields keep an upper-case first letter, so anything mapping by field name sees keys like
     * GlobalAppType and ApplyID, while JavaBeans property names derived from the accessors come
     * out as globalAppType and applyID.
     */
    private int GlobalAppType;
    private int ClientType;
    private String PackageName;
    private String VendorName;
    /**
     * The String fields stay null until set, while the two int fields default to 0.
     */
    private String ApplyID;
    private String StartID;
    private String InfoID;
    private String PlugID;
    private String BannerID;

    public int getGlobalAppType() {
        return GlobalAppType;
    }

    public void setGlobalAppType(int GlobalAppType) {
        this.GlobalAppType = GlobalAppType;
    }

    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int ClientType) {
        this.ClientType = ClientType;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String PackageName) {
        this.PackageName = PackageName;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String VendorName) {
        this.VendorName = VendorName;
    }

    public String getApplyID() {
        return ApplyID;
    }

    public void setApplyID(String ApplyID) {
        this.ApplyID = ApplyID;
    }

    public String getStartID() {
        return StartID;
    }

    public void setStartID(String StartID) {
        this.StartID = StartID;
    }

    public String getInfoID() {
        return InfoID;
    }

    public void setInfoID(String InfoID) {
        this.InfoID = InfoID;
    }

    public String getPlugID() {
        return PlugID;
    }

    public void setPlugID(String PlugID) {
        this.PlugID = PlugID;
    }

    public String getBannerID() {
        return BannerID;
    }

    public void setBannerID(String BannerID) {
        this.BannerID = BannerID;
    }
}
