// Stand-in for the Tencent COS TransferState: the states an upload of this stand-in goes through.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    IN_PROGRESS, COMPLETED, FAILED
}
