// Stand-in for the Tencent COS CosXmlClientException: a request that failed on this side (network, file, reply format).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
