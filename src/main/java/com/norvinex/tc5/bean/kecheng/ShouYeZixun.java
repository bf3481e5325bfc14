/*
 * Read-only article row with private fields and getters only, and no setters or logic, so values
 * come only from whatever fills the fields.
 */
package com.norvinex.tc5.bean.kecheng;

/**
 * One news article of the ZiXun lists; ishot and isnew show their badge when 1.
 */
public class ShouYeZixun {
    private int article_id;
    private String title;
    /**
     * The date is kept as the text sent, not parsed.
     */
    private String publish_date;
    private String author;
    private int ishot;
    private int isnew;

    public int getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getAuthor() {
        return author;
    }

    public int getIshot() {
        return ishot;
    }

    public int getIsnew() {
        return isnew;
    }
}
