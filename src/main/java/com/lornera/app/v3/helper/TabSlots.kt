package com.lornera.app.v3.helper

/**
 * Layout slots of a tab row.
 */
private enum class TabSlots {
    /**
     * Order matters to any code that relies on ordinal or entry order.
     */
    Tabs, Divider, Indicator
}
