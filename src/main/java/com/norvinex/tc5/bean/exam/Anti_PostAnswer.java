package com.norvinex.tc5.bean.exam;

/**
 * An answer item of Anti_PostAnswerWrapper.Data; no code reads its fields.
 */
public class Anti_PostAnswer {
}
