// Stand-in for com.zyyoona7.wheel.adapter.ArrayWheelAdapter of WheelView (com.zyyoona7.wheel.adapter, not served).
package com.zyyoona7.wheel.adapter;

public class ArrayWheelAdapter {
}
