/*
 * Binds the pager, title bar and tab indicator of a MineFragment layout into the fragment's
 * fields, and unbind nulls the same three fields, after which a second unbind throws.
 */
package com.alrezo.tornado.uiv2.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The ViewPager is found under view_pager_mine, while the title bar uses the
    // template_blur_title id that the other fragments' layouts share. Each lookup searches only
    // this source view, so the shared id causes no clash.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_mine, "field 'mViewPager'", ViewPager.class);
    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTemplateBlurTitle = null;
    target.mMagicIndicator = null;
  }
}
