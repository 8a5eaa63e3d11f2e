// Stand-in for SecVerify, the MobTech one-tap carrier login SDK (com.mob.secverify, not served): a plain stand-in; the callback of a pre-verification.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public abstract class PreVerifyCallback {
    public abstract void onComplete(Void data);

    public abstract void onFailure(VerifyException e);
}
