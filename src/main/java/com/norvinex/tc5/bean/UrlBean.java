/*
 * Pairs a URL string with a haslore flag; the boolean getter uses the is prefix.
 */
package com.norvinex.tc5.bean;

public class UrlBean {
    private boolean haslore;
    private String url;

    public boolean isHaslore() {
        return haslore;
    }

    public void setHaslore(boolean haslore) {
        this.haslore = haslore;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
