package com.alrezo.tornado.ui.main.dingchuang.fragments;

/**
 * The third page of the group-buying list (history): the camera list of MonitoringListFragment, which the
 * list screen's search on this page (position 2) names as its monitoringListFragment.
 */
public class HistoryDingchuangListFragment extends MonitoringListFragment {
}
