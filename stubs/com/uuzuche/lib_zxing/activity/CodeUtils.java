// Stand-in for com.uuzuche.lib_zxing.activity.CodeUtils of the zxing-library wrapper (com.uuzuche.lib_zxing.activity, not served).
package com.uuzuche.lib_zxing.activity;

public class CodeUtils {
}
