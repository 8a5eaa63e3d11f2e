// Stand-in for com.uis.stretch.OnStretchListener of StretchPager (com.uis.stretch, not served).
package com.uis.stretch;

public interface OnStretchListener {
}
