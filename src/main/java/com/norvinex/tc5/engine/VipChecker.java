/*
 * Decides a user's membership rights by encrypting a fixed prefix plus the user id with AESUtils.
 * The result is compared with the tokens stored on the user: ps for answer access and ps2 for
 * question-bank access.
 */
package com.norvinex.tc5.engine;

import android.content.Context;

import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.utils.AESUtils;

public class VipChecker {

    public static boolean isAnswerVip(Context context, StorageUser user){
        boolean isAnswerVip = false;
        if(user!=null) {
            String answerNeedPs = AESUtils.encrypt("yes"+user.getUserid());//习题查看权限
            String answerNeedPsForever = AESUtils.encrypt("forever"+user.getUserid());//永久会员
            // Either the yes token or the forever token grants answer access. A null user always
            // yields false.
            if (answerNeedPs.equals(user.ps)||answerNeedPsForever.equals(user.ps)) {
                isAnswerVip = true;
            }
        }

        return isAnswerVip;
    }
    public static boolean isTikuVip(Context context, StorageUser user){
        if(user!=null) {
            String tikuNeedPs = AESUtils.encrypt("have"+user.getUserid());//题库查看权限
            if (tikuNeedPs.equals(user.ps2)) {
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
    //有答案查看权限但无题库会员
    public static boolean onlyAskVip(Context context, StorageUser user){
        // True only when the answer check passes and the question-bank check fails.
        return isAnswerVip(context,user)&&!isTikuVip(context,user);
    }
}
