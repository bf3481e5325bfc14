/*
 * Holds the text of one recognised line, read-only once deserialised.
 */
package com.norvinex.tc5.bean;

public class TextDetection {
    private String detectedText;

    public String getDetectedText() {
        return detectedText;
    }
}
