/*
 * Reply holder that gives the recognised lines as a list of TextDetection, in the order the reply
 * lists them.
 */
package com.norvinex.tc5.bean;

import java.util.List;

/**
 * The reply of ask/TencentOcr: the detected texts, one a line.
 */
public class TencentOCRBean {
    private List<TextDetection> textDetections;

    public List<TextDetection> getTextDetections() {
        return textDetections;
    }
}
