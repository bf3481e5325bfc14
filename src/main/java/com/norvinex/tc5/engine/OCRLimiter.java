/*
 * Asks a server whether the user may run another image recognition and reports the answer through
 * an OnCheckListner. check posts username, userid, iden and token to the count endpoint and maps
 * the JSON reply to avilable or unavilable. updateRecord posts the same parameters to a second
 * endpoint. While an updateRecord request is pending, check refuses at once, so isOnUpdating is
 * the state the two share.
 */
package com.norvinex.tc5.engine;

import android.content.Context;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.bean.OcrAccessRecord;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.NetUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OCRLimiter
    {
        String url = "ask/ImgRecogCount.ashx";
        private String updateUrl = "ask/IsImgRecog.ashx";
        private OkHttpManager manager;
        private boolean isVip;
        private String time;
        private String msg;
        private Context mContext;
        private int currentCount;
        private StorageUser user;
        private Disposable dis;
        private boolean isOnUpdating;
        private OcrAccessRecord ocr;
        private long userId;
        public OCRLimiter(Context context)
            {
                this.mContext = context;
                manager = OkHttpManager.getInstance();
            }
        public void check(String name, String id, String iden, String token, final OnCheckListner callback)
            {
                // Refused with code 976 and a busy message before onStartCheck, so the caller gets
                // no start event for this attempt.
                if (isOnUpdating)
                    {
                        callback.unavilable("系统正忙", "976");
                        return;
                    }
                callback.onStartCheck();
                // Without a connection no request is made, and the result is code 975 with a
                // network message.
                if (NetUtil.isNetworkConnected(mContext))
                    {
                        Map<String, String> paramMap = getParamMap(name, id, iden, token);
                        manager.doPost(Constant.BASE_URL + url, paramMap, new OkHttpManager.ResultCallback<String>()
                            {
                                @Override
                                public void onError(String message, String code, Exception e)
                                    {
                                        // Server or transport errors pass through with their own
                                        // message and code.
                                        callback.unavilable(message, code);
                                    }
                                @Override
                                public void onSuccess(String s)
                                    {
                                        try
                                            {
                                                JSONObject object = new JSONObject(s);
                                                String key = object.getString("CodeID");
                                                String msg = object.getString("msg");
                                                // Only CodeID "0" allows the action; any other
                                                // CodeID is passed on with the server's msg.
                                                if("0".equals(key))
                                                callback.avilable();
                                                else
                                                callback.unavilable(msg, key);
                                            }
                                        catch (JSONException e)
                                            {
                                            	 // A reply that is not JSON, or lacks CodeID or msg,
                                            	 // lands here and reports code 975, the same code as
                                            	 // no network.
                                            	 e.printStackTrace();
                                            	callback.unavilable("error", "975");
                                            }
                                    }
                            });
                    }
                else
                    callback.unavilable("网络连接不可用", "975");
            }
        private Map<String, String> getParamMap(String name, String id, String iden, String token)
            {
                // Builds a fresh map per call with the four keys sent to both endpoints.
                Map<String, String> map = new HashMap<>();
                map.put("username", name);
                map.put("userid", id);
                map.put("iden", iden);
                map.put("token", token);
                return map;
            }
        public void updateRecord(String name, String id, String iden, String token)
            {
                // Set before the request and cleared in both callbacks, so check is blocked while
                // this post is pending.
                isOnUpdating = true;
                Map<String, String> paramMap = getParamMap(name, id, iden, token);
                manager.doPost(Constant.BASE_URL + updateUrl, paramMap, new OkHttpManager.ResultCallback<String>()
                    {
                        @Override
                        public void onError(String message, String code, Exception e)
                            {
                                isOnUpdating = false;
                            }
                        @Override
                        public void onSuccess(String s)
                            {
                                isOnUpdating = false;
                            }
                    });
            }
        public void setOnShareClickListener(OnCheckListner listener)
            {
                this.listener = listener;
            }
        private  OnCheckListner listener;
        public interface OnCheckListner
            {
                void onStartCheck();
                void avilable();
                void unavilable(String  msg,String code);
            }
    }
