package com.alrezo.tornado.utils.magicindicator;

import android.content.Context;

/**
 * The app's line indicator for tab strips; it draws like the magic indicator's line indicator.
 */
public class LinePagerIndicator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator {
    /**
     * Only the context constructor exists, so this view cannot be inflated from XML.
     */
    public LinePagerIndicator(Context context) {
        super(context);
    }
}
