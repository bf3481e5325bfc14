/*
 * Groups five integer ids in one mutable bean, each with a getter and setter that store and return
 * the value unchanged.
 */
package com.norvinex.tc5.bean.kecheng;

public class SpeciaConfig {

    /**
     * Every field is a primitive int, so an id that was never set reads as 0, and callers cannot
     * tell it apart from a stored 0.
     */
    private int enroll_article_id;
    private int score_article_id;
    /**
     * The three zixun ids are stored independently; nothing here checks that they are consistent
     * with one another.
     */
    private int zixun_class_id;
    private int zixun_subclass_id;
    private int zixun_threeclass_id;

    public int getEnroll_article_id() {
        return enroll_article_id;
    }

    public void setEnroll_article_id(int enroll_article_id) {
        this.enroll_article_id = enroll_article_id;
    }

    public int getScore_article_id() {
        return score_article_id;
    }

    public void setScore_article_id(int score_article_id) {
        this.score_article_id = score_article_id;
    }

    public int getZixun_class_id() {
        return zixun_class_id;
    }

    public void setZixun_class_id(int zixun_class_id) {
        this.zixun_class_id = zixun_class_id;
    }

    public int getZixun_subclass_id() {
        return zixun_subclass_id;
    }

    public void setZixun_subclass_id(int zixun_subclass_id) {
        this.zixun_subclass_id = zixun_subclass_id;
    }

    public int getZixun_threeclass_id() {
        return zixun_threeclass_id;
    }

    public void setZixun_threeclass_id(int zixun_threeclass_id) {
        this.zixun_threeclass_id = zixun_threeclass_id;
    }
}
