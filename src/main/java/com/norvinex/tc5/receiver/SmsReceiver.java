/*
 * Pulls a six-digit verification code out of incoming SMS text and posts it on the EventBus as an
 * EvenBusBean tagged sms_code. Both SMS_RECEIVED and the delivery action lead to handleSms, which
 * joins all PDUs of a message into one text before getSMSCode searches it.
 */
package com.norvinex.tc5.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.manager.LogManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmsReceiver extends BroadcastReceiver {
    private static final String TAG = "SmsReceiver";

    private static final String ACTION_SMS_SEND = "com.SmsService.send";
    private static final String ACTION_SMS_DELIVERY = "com.SmsService.delivery";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver is registered on the default EventBus only for the span of this call and
        // unregistered before returning.
        EventBus.getDefault().register(this);
        int rc = getResultCode();

        if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
            handleSms(intent);
        } else if (ACTION_SMS_DELIVERY.equals(intent.getAction())) {
            // A delivery broadcast is handled only when the result code is RESULT_OK; any other
            // code is ignored.
            switch (rc) {
                case Activity.RESULT_OK:
                    handleSms(intent);
                    break;
            }
        }
        EventBus.getDefault().unregister(this);
    }

    private static String getSMSCode(String msg) {
        // Matches exactly six digits with no digit directly before or after: "code 123456." gives
        // 123456, while "1234567" gives no match and the method returns null.
        String regEx = "(?<![0-9])([0-9]{" + "6" + "})(?![0-9])"; // 通过正则表达式来匹配验证码
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(msg);
        if (m.find()) {
            LogManager.d(TAG, m.group());
            return m.group(0);
        }
        return null;
    }

    private void handleSms(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Object[] smsObjets = (Object[]) bundle.get("pdus");
            StringBuffer content = new StringBuffer();
            if (smsObjets != null) {
                // A long message arrives as several PDUs; appending each body in order rebuilds
                // the full text.
                for (Object obj : smsObjets) {
                    byte[] pdu = (byte[]) obj;
                    SmsMessage sms = SmsMessage.createFromPdu(pdu);
                    // 短信的内容
                    content.append(sms.getDisplayMessageBody());

                }
                String smsInfo = content.toString();
                // A non-empty text with no code still posts an event, with a null code.
                if (!TextUtils.isEmpty(smsInfo))
                    EventBus.getDefault().post(new EvenBusBean("sms_code", getSMSCode(smsInfo)));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {

    }

}
