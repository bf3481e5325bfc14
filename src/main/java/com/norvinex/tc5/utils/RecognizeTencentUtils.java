/*
 * Uploads a local image file to Tencent COS and then runs Tencent OCR on the uploaded file's URL,
 * handing the trimmed text to a callback. The values from NativeClass.get(5) and get(6) are used
 * for a bucket listing, for short-term upload credentials and for the OCR call. Control runs
 * through nested asynchronous callbacks: the bucket listing succeeds, the upload is set up on the
 * UI thread, the upload result arrives, then OCR runs. Every failure path still calls block, with
 * an empty string, so the caller always gets one answer.
 */
package com.norvinex.tc5.utils;

import com.norvinex.tc5.base.BaseActivity;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.service.GetServiceRequest;
import com.tencent.cos.xml.model.service.GetServiceResult;
import com.tencent.cos.xml.model.tag.ListAllMyBuckets;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import java.io.File;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 *
 * 腾讯产品开发
 *
 */

public class RecognizeTencentUtils {

    /*
    先把图片上传到腾讯COS，再用上传后的地址做腾讯OCR识别
     */
    public static void imgCOS(final  BaseActivity activity, final File file, final Function1<String,Unit> block){
        NativeClass.get(4);
        // secretId and secretKey are captured by every callback below, so all three stages use the
        // same pair.
        final String secretId= NativeClass.get(5);
        final String secretKey= NativeClass.get(6);

        // This service only lists buckets; the upload uses a second service built inside the
        // success callback with its own fixed region.
        CosXmlService service= CosServiceFactory.getCosXmlService(activity,
               secretId, secretKey, false);
        // The bucket list is fetched first, and the upload only starts from its success callback,
        // so a failed listing shows a toast, uploads nothing and hands block an empty string.
        service.getServiceAsync(new GetServiceRequest(), new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
                // The upload task is built and started on the UI thread, but TransferManager
                // performs the transfer asynchronously and reports through the listeners set
                // below.
                activity.runOnUiThread(() -> {

                    // The cast holds because this listener is attached to a GetServiceRequest.
                    ListAllMyBuckets.Bucket bucket = ((GetServiceResult)(result)).listAllMyBuckets.buckets.get(0);
                    //region腾讯云所属的地域，使用https
                    CosXmlServiceConfig configuration = new CosXmlServiceConfig.Builder()
                            .setRegion("ap-beijing")
                            .isHttps(true)
                            .builder();
                    //用secretId,secretKey生成短期凭证
                    ShortTimeCredentialProvider credentialProvider = new ShortTimeCredentialProvider(secretId,
                            secretKey,
                            300);
                    // The credential provider is created with a duration of 300 seconds, so the
                    // upload must start within that window.
                    CosXmlService cosXmlService = new CosXmlService(activity, configuration, credentialProvider);
                    // 初始化 TransferConfig
                    TransferConfig transferConfig = new TransferConfig.Builder().build();
                    //初始化 TransferManager
                    TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

                    Calendar c = Calendar.getInstance();
                    // Month and day are not zero padded, so month 1 day 12 and month 11 day 2 both
                    // give the same folder suffix "112".
                    String date =c.get(Calendar.YEAR) +""+ (c.get(Calendar.MONTH) + 1) +""+ c.get(Calendar.DATE);
                    //存储在cos上路径为sxbapp/日期文件夹中，并以时间戳加文件名命名
                    String cosPath = "sxbapp/"+date+"/"+ c.getTimeInMillis() + file.getName();
                    // 本地文件的路径
                    String srcPath = file.toString();
                    //上传后在cos的唯一标识
                    String uploadId = null;
                    // A null uploadId means no earlier upload is resumed and a fresh one starts.
                    COSXMLUploadTask cosxmlUploadTask = transferManager.upload("sxbimgocr-YOUR_APP_ID", cosPath, srcPath, uploadId);
                    //设置进度回调
                    cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                        @Override
                        public void onProgress(long complete, long target) {

                        }
                    });
                    //设置返回结果回调
                    cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest request, final CosXmlResult result) {

                            // The cast holds because the listener is attached to an upload task.
                            COSXMLUploadTask.COSXMLUploadTaskResult cosxmlUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                            //返回上传后的在线地址
                            String fileUrl= cosxmlUploadTaskResult.accessUrl;
                            // The access URL of the uploaded object is passed to the OCR call
                            // along with the same key pair.
                            RecognizeUseSDKUtils.Companion.startTencentOcr(activity,fileUrl, secretId, secretKey, new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String s) {
                                    // On success, block is called from the OCR callback without
                                    // runOnUiThread, unlike the failure paths.
                                    block.invoke(s.trim());
                                    return null;
                                }
                            });
                        }

                        // An upload failure is logged and reaches block as an empty string, the same
                        // result as a failed recognition.
                        @Override
                        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                            // When the client exception is null, the service exception is the one
                            // printed.
                            if(exception != null) {
                                exception.printStackTrace();
                            } else {
                                serviceException.printStackTrace();
                            }
                            activity.runOnUiThread(() -> block.invoke(""));
                        }
                    });
                    cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
                        @Override
                        public void onStateChanged(TransferState state) {

                        }
                    });

                });

            }

            @Override
            public void onFail(CosXmlRequest request,
                               CosXmlClientException exception, CosXmlServiceException serviceException) {
                // Either exception may be null, so each is checked. block gets an empty string, so
                // the caller goes on.
                activity.runOnUiThread(() -> {
                    // The toast and block both run on the UI thread, and block runs before the
                    // stack traces are printed.
                    PhoneUtils.toast(activity,"获取存储桶列表失败");
                    block.invoke("");
                    if (exception != null) {
                        //客户端异常，如网络异常等
                        exception.printStackTrace();
                    }
                    if (serviceException != null) {
                        //服务端异常，参数错误等
                        serviceException.printStackTrace();
                    }
                });

            }
        });
    }
}
