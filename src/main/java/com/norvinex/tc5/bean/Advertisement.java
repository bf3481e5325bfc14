/*
 * Serializable public-field holder for ad text, type, image and link URLs, and an int view type.
 */
package com.norvinex.tc5.bean;

import java.io.Serializable;

public class Advertisement implements Serializable {
    public String content;
    public String type;
    public String imgUrl;
    public String linkUrl;
    public int typeView;
}
