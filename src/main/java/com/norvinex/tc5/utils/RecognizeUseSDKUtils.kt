package com.norvinex.tc5.utils

import com.norvinex.tc5.Constant
import com.norvinex.tc5.base.BaseActivity
import com.norvinex.tc5.bean.RecognizeUseSdkBean
import com.norvinex.tc5.bean.TencentOCRBean
import com.norvinex.tc5.bean.TextDetection
import com.norvinex.tc5.bean.resp.BaseResp
import com.norvinex.tc5.manager.net.OkHttpManager
import java.util.LinkedHashMap

/**
 * 接口说明:
 * 主要用于获取后端的配置,app是否用腾讯的Ocr
 *
 */
class RecognizeUseSDKUtils {

    companion object {
        /**
         *指定是否用腾讯Ocr
         */
        fun getRecognize(): RecognizeUseSdkBean? {
            // An empty string means no stored config; onError writes it, so a failed fetch makes
            // this return null.
            val recognizeUseSdkBeanStr = PreferenceUtils.get("recognize_use_sdk_bean", "") as String
            var bean: RecognizeUseSdkBean? = null
            if (recognizeUseSdkBeanStr.isNotEmpty()) {
                bean = GsonUtils.GsonToBean(
                    recognizeUseSdkBeanStr,
                    RecognizeUseSdkBean::class.java
                )
            }
            return bean
        }

        /**
         *获取是否用腾讯ocr
         */
        fun recognizeUseSdk(activity: BaseActivity) {
            val params = LinkedHashMap<String, String>()
            val deviceToken = activity.getDeviceToken()
            val globalAppType = "10"
            // The signature covers globalAppType and deviceToken, so the same two values must also
            // be sent as GlobalAppType and iden.
            val token = activity.getParamSign(globalAppType, deviceToken)
            params["GlobalAppType"] = globalAppType
            params["token"] = token
            params["iden"] = deviceToken
            OkHttpManager.getInstance().doPost(
                Constant.BASE_URL + "ask/RecogUseSDK",
                params,
                object : OkHttpManager.ResultCallback<BaseResp<RecognizeUseSdkBean>>() {
                    override fun onError(simpleMsg: String?, code: String?, e: Exception?) {
                        // Clearing instead of keeping the last config means getRecognize reports
                        // no config after any failed request.
                        PreferenceUtils.put("recognize_use_sdk_bean", "")
                    }

                    override fun onSuccess(result: BaseResp<RecognizeUseSdkBean>) {
                        val data: RecognizeUseSdkBean = result.data
                        PreferenceUtils.put(
                            "recognize_use_sdk_bean",
                            GsonUtils.GsonString(data)
                        )
                    }
                })
        }

        /**
         *开始识别
         */
        fun startTencentOcr(
            activity: BaseActivity,
            imageUrl: String, TmpSecretId: String, TmpSecretKey: String,
            successBlock: (result: String) -> Unit
        ) {
            val params = LinkedHashMap<String, String>()
            val deviceToken = activity.getDeviceToken()
            val globalAppType = "10"
            // Unlike recognizeUseSdk, this signature also covers imageUrl; the temporary secret id
            // and key are sent but not signed.
            val token = activity.getParamSign(globalAppType, deviceToken, imageUrl)
            params["GlobalAppType"] = globalAppType
            params["imageUrl"] = imageUrl
            params["TmpSecretId"] = TmpSecretId
            params["TmpSecretKey"] = TmpSecretKey
            params["token"] = token
            params["iden"] = deviceToken
            OkHttpManager.getInstance().doPost(
                Constant.BASE_URL + "ask/TencentOcr",
                params,
                object : OkHttpManager.ResultCallback<BaseResp<TencentOCRBean>>() {
                    override fun onError(simpleMsg: String?, code: String?, e: Exception?) {
                        // A failed request reaches successBlock as an empty string, the same
                        // result as an image with no detected text.
                        successBlock("")
                    }

                    override fun onSuccess(result: BaseResp<TencentOCRBean>) {
                        val data: TencentOCRBean? = result.data
                        var finalString = ""
                        if (data != null) {
                            // 识别到的各段文字按行拼接
                            val textDetectionsList: List<TextDetection>? =
                                data.textDetections
                            if (textDetectionsList != null) {
                                // Texts are joined with no trailing newline, e.g. "ab" and "cd"
                                // give "ab\ncd"; a null or empty list gives "".
                                textDetectionsList.forEach { item ->
                                    if (finalString.isEmpty()) {
                                        finalString = item.detectedText
                                    } else {
                                        finalString += "\n" + item.detectedText
                                    }
                                }
                            }
                        }
                        // Each request calls successBlock exactly once, from either onError or
                        // onSuccess.
                        successBlock(finalString)
                    }
                })
        }
    }
}
