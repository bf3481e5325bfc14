// Stand-in for the Tencent COS CosXmlService: lists the buckets of the COS host named by the
// cos.endpoint setting (the stand-in server's /cos/ store by default), only the members this app calls.
package com.tencent.cos.xml;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norvinex.tc5.Constant;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.service.GetServiceRequest;
import com.tencent.cos.xml.model.service.GetServiceResult;
import com.tencent.cos.xml.model.tag.ListAllMyBuckets;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class CosXmlService {

    public CosXmlService(Context context, CosXmlServiceConfig config, ShortTimeCredentialProvider credentialProvider) {
    }

    /**
     * The COS host, ending with "/": System property cos.endpoint, else the app's server
     * (Constant.BASE_URL, read now) + "cos/". An object lives at host + bucket + "/" + key.
     */
    public static String endpoint() {
        String endpoint = System.getProperty("cos.endpoint");
        return endpoint != null ? endpoint : Constant.BASE_URL + "cos/";
    }

    /** GETs the bucket list on a background thread and tells the listener there. */
    public void getServiceAsync(final GetServiceRequest request, final CosXmlResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetServiceResult result = new GetServiceResult();
                String url = endpoint();
                try {
                    // Sends an unsigned GET and reads JSON; the real service signs the request
                    // with the credentials and parses the XML reply from COS.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        int code = connection.getResponseCode();
                        if (code / 100 != 2) {
                            listener.onFail(request, null, new CosXmlServiceException("GET " + url + ": HTTP " + code));
                            return;
                        }
                        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                            result.listAllMyBuckets = new Gson().fromJson(reader, ListAllMyBuckets.class);
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException | JsonParseException e) {
                    listener.onFail(request, new CosXmlClientException("GET " + url + ": " + e, e), null);
                    return;
                }
                listener.onSuccess(request, result);
            }
        }).start();
    }
}
