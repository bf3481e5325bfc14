/*
 * Holds one inner Data object with context, title and an int pushtype.
 */
package com.norvinex.tc5.bean.resp;

public class PushBean {
    public Data data;

    public class Data {
        public String context;
        public String title;
        public int pushtype;
    }
}
