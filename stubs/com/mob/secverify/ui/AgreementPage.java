// Stand-in for SecVerify, the MobTech one-tap carrier login SDK (com.mob.secverify, not served): a plain stand-in; the page that shows an agreement
// (never reached, since the login page never opens).
package com.mob.secverify.ui;

import android.content.Context;
import android.content.Intent;

public class AgreementPage {
    public void show(Context context, Intent intent) {
    }
}
