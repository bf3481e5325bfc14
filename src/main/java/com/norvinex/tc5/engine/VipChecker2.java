/*
 * Checks a user's answer and question-bank rights together with their expiry times, away from the
 * main thread, and reports the outcome to a Callback on the UI thread. check copies the four token
 * strings. A pool thread then decrypts the expiry tokens, parses them as millisecond times into
 * the two fields, compares them with the current time, and matches ps and ps2 against tokens built
 * from the user id. The results reach the UI runnable through a four-slot flag array and the two
 * time fields.
 */
package com.norvinex.tc5.engine;

import android.app.Activity;
import android.text.TextUtils;

import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.utils.AESUtils;

import java.util.Arrays;

public class VipChecker2 {
    long askOverTime;
    long examOverTime;

    /**
     * Calls arrive on the UI thread in a fixed order: the answer result, then the question-bank
     * result, then notVip when neither right is held, then complete.
     */
    public static abstract class Callback {
        public abstract void isAskVipOverdure();

        public abstract void isAskVip(boolean vip, long overTime);

        public abstract void isExamVipOverdure();

        public abstract void isExamVip(boolean vip, long overTime);

        public abstract void notVip();
        public void complete(){}

    }

    public void check(Activity mContext, StorageUser user,Callback callback) {
        // A null user receives only notVip; complete is not called on this path.
        if (user == null) {
            callback.notVip();
            return;
        }
        final String ps = user.ps;//powerask
        final String ps2 = user.ps2;//powerexam
        final String psO = user.psO;//overtimeask
        final String ps2O = user.ps2O;//overtimeexam

        // The slots hold, in order: answer right, question-bank right, answer time passed,
        // question-bank time passed.
        final boolean[] state = new boolean[4];
        Arrays.fill(state, false);
        ThreadManager.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                String psStr = "";
                String ps2Str = "";

                if (!TextUtils.isEmpty(psO)) {
                    psStr = AESUtils.decrypt(psO);
                }
                if (!TextUtils.isEmpty(ps2O)) {
                    ps2Str = AESUtils.decrypt(ps2O);
                }

                try {
                    // Everything from endtime on is cut off and line breaks are removed, so
                    // decrypted text of 5000 followed by endtime parses as 5000.
                    if (psStr.contains("endtime")) {
                        psStr = psStr.substring(0, psStr.indexOf("endtime"));
                    }
                    psStr = psStr.replace("\n", "");
                    if (ps2Str.contains("endtime")) {
                        ps2Str = ps2Str.substring(0, ps2Str.indexOf("endtime"));
                    }

                    ps2Str = ps2Str.replace("\n", "");
                    // Both values must parse. An empty or non-numeric token throws here before
                    // either comparison, which leaves both passed flags false. A time that did not
                    // parse keeps its previous value.
                    askOverTime = Long.parseLong(psStr);
                    examOverTime = Long.parseLong(ps2Str);
                    long nowTime = System.currentTimeMillis();
                    if (nowTime > askOverTime) {
                        state[2] = true;
                    }
                    if (nowTime > examOverTime) {
                        state[3] = true;
                    }
                } catch (NumberFormatException e) {
                    state[2] = false;
                    state[3] = false;
                }

                String answerNeedPs = AESUtils.encrypt("yes" + user.getUserid());//习题查看权限
                // The forever token also grants answer access, and it is reported with -1 as the
                // time instead of askOverTime.
                boolean isForever = AESUtils.encrypt("forever" + user.getUserid()).equals(ps);//永久会员
                if (answerNeedPs.equals(ps) || isForever) {
                    state[0] = true;
                }
                String tikuNeedPs = AESUtils.encrypt("have" + user.getUserid());//题库查看权限
                if (tikuNeedPs.equals(ps2)) {
                    state[1] = true;
                }
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (state[0]) {//有答案查看权限
                            // The passed flag is checked first, so a forever user whose expiry
                            // token holds a past time is still reported through isAskVipOverdure.
                            if(state[2]){
                                callback.isAskVipOverdure();
                            }else{
                                if(isForever) {
                                    callback.isAskVip(true, -1);
                                }else {
                                    callback.isAskVip(true, askOverTime);
                                }
                            }

                        }else{
                            // Without the right, false and a time of 0 are passed.
                            callback.isAskVip(false, 0);
                        }
                        if (state[1]) {//有题库查看权限
                            if(state[3]){
                                callback.isExamVipOverdure();
                            }else {
                                callback.isExamVip(true, examOverTime);
                            }
                        }else{
                            callback.isExamVip(false, 0);
                        }
                        if(!state[0]&&!state[1]){
                            callback.notVip();
                        }
                        callback.complete();
                    }
                });
            }
        });
    }
}
