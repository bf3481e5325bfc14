// Stand-in for the Tencent COS CosXmlProgressListener: only the member this app implements.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    /** Bytes sent so far and in all; called on a background thread. */
    void onProgress(long complete, long target);
}
