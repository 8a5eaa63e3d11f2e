/*
 * Declares an empty, deprecated activity with no behaviour beyond the base Activity.
 */
package com.alrezo.vedio.testvedio;

import android.app.Activity;

@Deprecated
public class QRCodeScanActivity extends Activity {
}
