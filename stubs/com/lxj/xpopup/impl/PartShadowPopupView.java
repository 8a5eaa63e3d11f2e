// Stand-in for PartShadowPopupView of XPopup (com.lxj.xpopup, not served): a popup that drops down from its anchor.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    /**
     * Draws no partial shadow, unlike XPopup's.
     */
    public PartShadowPopupView(Context context) {
        super(context);
    }
}
