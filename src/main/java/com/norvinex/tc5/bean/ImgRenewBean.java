/*
 * Plain public-field holder: two texts, an int count, two float prices, a checked flag and an int
 * type.
 */
package com.norvinex.tc5.bean;

public class ImgRenewBean {
    public String title;
    public String info;
    public int times;
    public float costprice;
    public float price;
    public boolean checked;
    public int type;

}
