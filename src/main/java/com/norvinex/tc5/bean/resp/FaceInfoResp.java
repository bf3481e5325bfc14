/*
 * Holds a list of Advertisement items, the strings ask and exam, and an int pushCount.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.Advertisement;

import java.util.List;

public class FaceInfoResp {
    public List<Advertisement> RotationFigure;
    public String ask;
    public int pushCount;
    public String exam;
}
