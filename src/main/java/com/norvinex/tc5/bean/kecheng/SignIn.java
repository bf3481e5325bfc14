/*
 * Carries a sign-in flag and a push count as a mutable bean; hasSignIn is false and pushCount is 0
 * until their setters run.
 */
package com.norvinex.tc5.bean.kecheng;

public class SignIn {
    private boolean hasSignIn;

    public boolean isHasSignIn() {
        return hasSignIn;
    }

    public void setHasSignIn(boolean hasSignIn) {
        this.hasSignIn = hasSignIn;
    }

    public int getPushCount() {
        return pushCount;
    }

    public void setPushCount(int pushCount) {
        this.pushCount = pushCount;
    }

    private int pushCount;


}
