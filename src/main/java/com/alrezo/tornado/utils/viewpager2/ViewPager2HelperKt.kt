/*
 * Extension shorthands that let either side start the binding; both delegate to
 * ViewPager2Helper.bind with the same pair.
 */
package com.alrezo.tornado.utils.viewpager2

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

fun MagicIndicator.bind(viewPager: ViewPager2) = ViewPager2Helper.bind(this, viewPager)

fun ViewPager2.bind(magicIndicator: MagicIndicator) = ViewPager2Helper.bind(magicIndicator, this)
