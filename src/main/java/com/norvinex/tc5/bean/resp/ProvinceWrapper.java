/*
 * Wraps a list of Province entries in a field named RotationFigure.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.route.Province;

import java.util.List;

public class ProvinceWrapper {
    public List<Province> RotationFigure;
}
