/*
 * Wraps a list of ImgRenewBean entries in the PhotoNumber field.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.ImgRenewBean;

import java.util.List;

public class ImgRenewBeanWrapper {
    public List<ImgRenewBean> PhotoNumber;
}
