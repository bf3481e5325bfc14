// Stand-in for the Tencent Cloud ShortTimeCredentialProvider: the key pair and the lifetime
// (seconds) are not used, as the COS stand-in server checks no signature.
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider {

    public ShortTimeCredentialProvider(String secretId, String secretKey, long duration) {
    }
}
