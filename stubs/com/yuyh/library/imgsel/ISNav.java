// Stand-in for com.yuyh.library.imgsel.ISNav of ImageSelector (com.yuyh.library.imgsel, not served).
package com.yuyh.library.imgsel;

public class ISNav {
}
