package com.alrezo.tornado.model.bean

// Orders maps by their "index" value, largest first.
private class AggregationByAngleComparator : Comparator<Map<*, *>> {
    override fun compare(o1: Map<*, *>, o2: Map<*, *>): Int {
        // The cast throws if "index" is missing or not a Double, so every map needs a Double
        // there.
        return compareValues(o2["index"] as Double, o1["index"] as Double)
    }
}
