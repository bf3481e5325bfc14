/*
 * Wraps a list of Anti_PostAnswer items in a public field named Data.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.Anti_PostAnswer;

import java.util.List;

public class Anti_PostAnswerWrapper {
    public List<Anti_PostAnswer> Data;

    /**
     * The no-arg constructor leaves Data null; the other stores the given list reference as is.
     */
    public Anti_PostAnswerWrapper() {
    }

    public Anti_PostAnswerWrapper(List<Anti_PostAnswer> data) {
        Data = data;
    }
}
