// Stand-in for the unserved com.mcxtzhang AnimShopButton library: the add/delete listener of the count button.
package com.mcxtzhang.lib;

public interface IOnAddDelListener {
    enum FailType {
        COUNT_MAX, COUNT_MIN
    }

    void onAddSuccess(int count);

    void onAddFailed(int count, FailType failType);

    void onDelSuccess(int count);

    void onDelFaild(int count, FailType failType);
}
