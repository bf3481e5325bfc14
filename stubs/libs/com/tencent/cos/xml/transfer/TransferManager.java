// Stand-in for the Tencent COS TransferManager: uploads a file to the COS host (see
// CosXmlService.endpoint), only the members this app calls.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {

    public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
    }

    /** Starts a PUT of srcPath to bucket/cosPath; uploadId (resuming an earlier upload) is not used. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(CosXmlService.endpoint() + bucket + "/" + cosPath, srcPath);
        task.start();
        return task;
    }
}
