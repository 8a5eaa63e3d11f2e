package com.alrezo.tornado.utils.snaphelper;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps a horizontal gallery so that one item settles in place after a fling.
 */
public class GallerySnapHelper extends LinearSnapHelper {
}
