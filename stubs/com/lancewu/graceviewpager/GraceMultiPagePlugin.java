// Stand-in for GraceMultiPagePlugin of GraceViewPager (com.lancewu:graceviewpager, refused by the registry): the
// settings of a pager that shows its neighbouring pages at its sides.
package com.lancewu.graceviewpager;

import androidx.viewpager.widget.ViewPager;

public class GraceMultiPagePlugin {
    final ViewPager viewPager;
    final float pageHeightWidthRatio;
    final int pageHorizontalMinMargin;

    GraceMultiPagePlugin(Builder builder) {
        viewPager = builder.viewPager;
        pageHeightWidthRatio = builder.pageHeightWidthRatio;
        pageHorizontalMinMargin = builder.pageHorizontalMinMargin;
    }

    public static class Builder {
        private final ViewPager viewPager;
        private float pageHeightWidthRatio;
        private int pageHorizontalMinMargin;

        public Builder(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        /** Height over width of a page; 0 leaves the page as high as the pager. */
        public Builder pageHeightWidthRatio(float ratio) {
            pageHeightWidthRatio = ratio;
            return this;
        }

        /** The least room left at each side of the page, where the neighbouring pages show. */
        public Builder pageHorizontalMinMargin(int margin) {
            pageHorizontalMinMargin = margin;
            return this;
        }

        public GraceMultiPagePlugin build() {
            return new GraceMultiPagePlugin(this);
        }
    }
}
