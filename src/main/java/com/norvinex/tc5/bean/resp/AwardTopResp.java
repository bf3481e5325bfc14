/*
 * Three lists of text/value Condition pairs; Condition is a non-static inner class.
 */
package com.norvinex.tc5.bean.resp;

import java.util.List;

public class AwardTopResp {
    public List<Condition> CategoryList;
    public List<Condition> lstSort;
    public List<Condition> lstTime;


    public class Condition {
        public String Text;
        public String Value;

    }
}
