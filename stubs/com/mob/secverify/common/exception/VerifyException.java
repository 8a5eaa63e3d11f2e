// Stand-in for SecVerify, the MobTech one-tap carrier login SDK (com.mob.secverify, not served): a plain stand-in; the error of a verification.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
