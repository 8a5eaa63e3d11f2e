/*
 * Names the tab, divider and indicator slots, visible only within this file.
 */
package com.alrezo.tornado.compose.helper

private enum class TabSlots {
    Tabs,
    Divider,
    Indicator
}
