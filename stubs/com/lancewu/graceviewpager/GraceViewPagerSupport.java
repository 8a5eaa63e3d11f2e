// Stand-in for GraceViewPagerSupport of GraceViewPager (com.lancewu:graceviewpager, refused by the registry): a
// pager that shows its neighbouring pages in the room that its side padding leaves (pages as high as the pager,
// the only ratio that the app asks for).
package com.lancewu.graceviewpager;

import androidx.viewpager.widget.ViewPager;

public class GraceViewPagerSupport {

    public static void supportMultiPage(ViewPager viewPager, GraceMultiPagePlugin plugin) {
        int margin = plugin.pageHorizontalMinMargin;
        viewPager.setClipToPadding(false);
        viewPager.setPadding(margin, viewPager.getPaddingTop(), margin, viewPager.getPaddingBottom());
        viewPager.setPageMargin(margin / 4);
    }
}
