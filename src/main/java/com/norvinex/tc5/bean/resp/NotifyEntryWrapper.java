/*
 * Wraps a list of NotifyEntryBean entries in the MsgList field.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.notify.NotifyEntryBean;

import java.util.List;

public class NotifyEntryWrapper {
    public List<NotifyEntryBean> MsgList;
}
