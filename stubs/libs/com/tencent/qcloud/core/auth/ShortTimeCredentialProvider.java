// Stand-in for the Tencent Cloud ShortTimeCredentialProvider: keeps the key pair and the lifetime
// (seconds); the COS stand-in server checks no signature.
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider {

    private final String secretId;
    private final String secretKey;
    private final long duration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long duration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.duration = duration;
    }
}
