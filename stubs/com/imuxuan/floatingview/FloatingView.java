// Stand-in for com.imuxuan.floatingview.FloatingView of FloatingView (com.imuxuan.floatingview, not served).
package com.imuxuan.floatingview;

public class FloatingView {
}
