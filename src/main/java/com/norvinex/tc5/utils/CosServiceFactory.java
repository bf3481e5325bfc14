/*
 * Builds a COS client for the default region over http or https. Each call makes a new service,
 * whose credential provider signs requests from the given key pair with a key lifetime of
 * CREDENTIAL_SECONDS.
 */
package com.norvinex.tc5.utils;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

public class CosServiceFactory {
    private static final String DEFAULT_REGION = "ap-beijing";
    private static final long CREDENTIAL_SECONDS = 300;

    /** A COS service in the default region, signed with short-term credentials from the key pair. */
    public static CosXmlService getCosXmlService(Context context, String secretId, String secretKey, boolean isHttps) {
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setRegion(DEFAULT_REGION)
                .isHttps(isHttps)
                .builder();
        return new CosXmlService(context, config,
                new ShortTimeCredentialProvider(secretId, secretKey, CREDENTIAL_SECONDS));
    }
}
