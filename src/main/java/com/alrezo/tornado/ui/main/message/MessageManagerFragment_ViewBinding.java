/*
 * Binds the title bar, view pager and tab indicator of MessageManagerFragment from a root view
 * passed in by the caller. There are no click handlers, so unbind only checks that it has not
 * already run and then drops the three field references.
 */
package com.alrezo.tornado.ui.main.message;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageManagerFragment_ViewBinding implements Unbinder {
    private MessageManagerFragment target;

    public MessageManagerFragment_ViewBinding(MessageManagerFragment target, View source) {
        this.target = target;

        // Each lookup also checks the view against the given class, and it throws with the field
        // name in its message if the id is missing or the type does not match.
        target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        MessageManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target makes a repeated unbind fail at the check above.
        this.target = null;

        target.mTemplateBlurTitle = null;
        target.mViewPager = null;
        target.mMagicIndicator = null;
    }
}
