/*
 * Sorts string arrays ascending by their first element, compared as strings.
 */
package com.alrezo.tornado.model.bean

private class AggregationByDayComparator : Comparator<Array<String>> {
    override fun compare(o1: Array<String>, o2: Array<String>): Int {
        // Throws if either array is empty.
        return compareValues(o1[0], o2[0])
    }
}
