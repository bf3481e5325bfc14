/*
 * Wraps a list of NewNotifyMsg entries in the MsgList field.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.notify.NewNotifyMsg;

import java.util.List;

public class NewNotifyMsgWrapper {
    public List<NewNotifyMsg> MsgList;
}
