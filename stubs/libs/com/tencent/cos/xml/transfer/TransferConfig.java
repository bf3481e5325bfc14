// Stand-in for the Tencent COS TransferConfig: no settings are used, uploads go in one request.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
