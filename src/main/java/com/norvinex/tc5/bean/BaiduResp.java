/*
 * Response shape: a result of status fields plus content wrapping a list of strings.
 */
package com.norvinex.tc5.bean;

import java.util.List;

public class BaiduResp {
    /**
     * Inner and non-static, so each Result needs an enclosing BaiduResp instance.
     */
    class Result {
        public String sn;
        public int err_no;
        public String corpus_no;
        public int idx;
        public int res_type;
    }

    public Result result;

    public Item content;

    public class Item {
        public List<String> item;
    }
}
