// Stand-in for com.zyyoona7.wheel.listener.OnItemSelectedListener of WheelView (com.zyyoona7.wheel.listener, not served).
package com.zyyoona7.wheel.listener;

public interface OnItemSelectedListener {
}
