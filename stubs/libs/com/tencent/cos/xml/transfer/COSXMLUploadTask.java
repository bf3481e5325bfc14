// Stand-in for the Tencent COS COSXMLUploadTask: one PUT of a file on a background thread, with
// progress, state and result listeners; only the members this app calls.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Listeners are called on the upload thread. The result goes to the result listener set when
 * the upload ends, or, if none is set yet, to the one set later, so a listener set right after
 * TransferManager.upload returns always hears it.
 */
public class COSXMLUploadTask {

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        /** The uploaded object's URL. */
        public String accessUrl;
    }

    private final String url;
    private final String srcPath;
    private final CosXmlRequest request = new CosXmlRequest();
    private volatile CosXmlProgressListener progressListener;
    private volatile TransferStateListener stateListener;
    private CosXmlResultListener resultListener;
    private boolean done;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(String url, String srcPath) {
        this.url = url;
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        deliver();
    }

    void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }).start();
    }

    private void upload() {
        // States go only from IN_PROGRESS to COMPLETED or FAILED; the library also reports others,
        // such as WAITING before the transfer starts.
        changeState(TransferState.IN_PROGRESS);
        try (InputStream in = new FileInputStream(srcPath)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                long total = new File(srcPath).length();
                // Sends one unsigned PUT of the whole file; the library signs its requests and
                // uploads large files in parts as a multipart upload.
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(total);
                try (OutputStream out = connection.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    long sent = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        sent += n;
                        CosXmlProgressListener listener = progressListener;
                        if (listener != null) {
                            listener.onProgress(sent, total);
                        }
                    }
                }
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    finish(null, null, new CosXmlServiceException("PUT " + url + ": HTTP " + code));
                    return;
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            finish(null, new CosXmlClientException("PUT " + url + ": " + e, e), null);
            return;
        }
        COSXMLUploadTaskResult uploaded = new COSXMLUploadTaskResult();
        uploaded.accessUrl = url;
        finish(uploaded, null, null);
    }

    private void changeState(TransferState state) {
        TransferStateListener listener = stateListener;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    private synchronized void finish(CosXmlResult result, CosXmlClientException clientException,
                                     CosXmlServiceException serviceException) {
        this.result = result;
        this.clientException = clientException;
        this.serviceException = serviceException;
        done = true;
        changeState(result != null ? TransferState.COMPLETED : TransferState.FAILED);
        deliver();
    }

    /** Hands the result, once the upload has ended, to the result listener set now. */
    private void deliver() {
        if (done && resultListener != null) {
            CosXmlResultListener listener = resultListener;
            resultListener = null;
            if (result != null) {
                listener.onSuccess(request, result);
            } else {
                listener.onFail(request, clientException, serviceException);
            }
        }
    }
}
