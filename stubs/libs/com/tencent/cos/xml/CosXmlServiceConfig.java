// Stand-in for the Tencent COS CosXmlServiceConfig: region and https are not used; the host comes
// from the cos.endpoint setting (see CosXmlService).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    public static class Builder {
        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
