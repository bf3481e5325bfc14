/*
 * Single-flag reply; useSdk stays false unless the reply sets it.
 */
package com.norvinex.tc5.bean;

/**
 * The reply of ask/RecogUseSDK: whether photo recognition (Tencent OCR) is offered.
 */
public class RecognizeUseSdkBean {
    private boolean useSdk;

    public boolean isUseSdk() {
        return useSdk;
    }
}
