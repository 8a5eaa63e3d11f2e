/*
 * Sorts string arrays ascending by their first element, compared as plain strings.
 */
package com.alrezo.tornado.model.bean

private class AggregationByMonthComparator : Comparator<Array<String>> {
    override fun compare(o1: Array<String>, o2: Array<String>): Int {
        return compareValues(o1[0], o2[0])
    }
}
