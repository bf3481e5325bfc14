/*
 * Static string helpers: letter and index conversion for A to Z, phone number masking, a click
 * throttle, and splitting or joining by a separator. The click throttle keeps its last timestamp
 * in one static field that every caller shares.
 */
package com.norvinex.tc5.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 1000;
    //设置A B C D E等
    private static char charc[] ={'A','B','C','D','E','F','G','H','I','J', 'K','L','M','N','O'
             ,'P','Q','R','S','T','U','V','W','X','Y','Z'};

    //得到A B C D E等
    public static String getCharactorIndex(int index){
        // Only 0 to 25 map to letters, for example 2 gives "C". Any other value gives the literal
        // text "NULL".
        if (index>=0&&index<=25){
            return String.valueOf(charc[index]);
        }else {
            return "NULL";
        }
    }
    //得到对应A B C D E下角标  得到0123
    public static int getNumIndex(char index){
        for (int i=0;i<charc.length;i++){
            // Adding 32 gives the ASCII lowercase letter, so both 'c' and 'C' return 2. Any other
            // character returns -1.
            if (index==charc[i]||index==charc[i]+32){
                return i;
            }
        }
        return -1;
    }
    /**
     * 字符串是否为空
     */
    public static boolean isEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }
    /**
     * 脱敏手机号码
     */
    public static String desenPhoneNumber(String phone) {
        String pureNumber;
        if (isEmpty(phone)) {
            return "";
        }
        if (!isPhoneNumber(phone)) {
            return phone;
        }
        pureNumber = phone.replace("-", "").replace(" ", "");
        // For "13812345678" this keeps the first three and the last four digits, giving
        // "138****5678".
        return pureNumber.substring(0, 3) + "****" + pureNumber.substring(7, 11);
    }
    public static boolean isPhoneNumber(String number) {
        String reg = "^(13[0-9]|14[5|7]|15[0|1|2|3|5|6|7|8|9]|18[0|1|2|3|5|6|7|8|9])\\d{8}$";
        return isMatch(reg, number);
    }
    private static boolean isMatch(String regex, String str) {
        if(str == null || str.trim().equals("")){
            return false;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
    /**
     * 防重复点击。返回值为false代表在短时间内是无效点击。
     * @return 是否允许点击
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // The first call is always allowed because lastClickTime starts at 0. Since the timestamp
        // is updated even on rejected calls, taps less than 1000 ms apart keep getting rejected.
        boolean isAllowClick =  (currentTime  - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime  =  currentTime;
        return isAllowClick;
    } 
    public static List<String> getList(String str,String flag){
        List<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(str)){
            // split treats flag as a regular expression and drops trailing empty parts, so "a,b,,"
            // with "," gives [a, b].
            for (String string:str.split(flag)) {
                list.add(string);
            }
        }
        return list;
    }
    public static String listToString(List<String> list, String flag) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // first becomes true after the first element, so the separator only goes between items:
        // ["a","b"] with "," gives "a,b", and an empty list gives "".
        boolean first = false;
        for (String string : list) {
            if (first) {
                result.append(flag);
            } else {
                first = true;
            }
            result.append(string);
        }
        return result.toString();
    }
}
