/*
 * Wraps a list of ErrorSubject entries in the public stjiexilist field.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.personal.ErrorSubject;

import java.util.List;

public class ErrorSubjectWrapper {
    public List<ErrorSubject> stjiexilist;
}
