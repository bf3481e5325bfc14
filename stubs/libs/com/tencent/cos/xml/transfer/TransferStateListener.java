// Stand-in for the Tencent COS TransferStateListener: only the member this app implements.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    /** Called on a background thread. */
    void onStateChanged(TransferState state);
}
