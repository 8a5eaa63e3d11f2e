// Stand-in for MobPush of the MobTech push SDK (com.mob.pushsdk, not served): a plain stand-in without a push
// backend: messages arrive only as broadcasts to MobPushMessageReceiver, and the registration id is empty; tags
// are kept locally and reported to the receivers (operation 0 = get, 1 = add, 2 = delete, 3 = clean).
package com.mob.pushsdk;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MobPush {
    private static final List<MobPushReceiver> receivers = new ArrayList<>();
    private static final Set<String> tags = new LinkedHashSet<>();
    private static int notifyIcon;
    private static boolean showBadge;
    private static boolean foregroundHidden;

    public static void initMobPush() {
    }

    public static void setAppForegroundHiddenNotification(boolean hidden) {
        foregroundHidden = hidden;
    }

    public static void setNotifyIcon(int resId) {
        notifyIcon = resId;
    }

    public static void setShowBadge(boolean show) {
        showBadge = show;
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    /** The receivers that a message is handed to (MobPushMessageReceiver). */
    static List<MobPushReceiver> receivers() {
        return new ArrayList<>(receivers);
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        callback.onCallback("");
    }

    private static void reportTags(String[] changed, int operation) {
        for (MobPushReceiver receiver : receivers) {
            // Answered at once with error code 0, while the SDK answers only after a server round
            // trip.
            receiver.onTagsCallback(MobSDK.getContext(), changed, operation, 0);
        }
    }

    public static void getTags() {
        reportTags(tags.toArray(new String[0]), 0);
    }

    public static void addTags(String[] newTags) {
        tags.addAll(Arrays.asList(newTags));
        reportTags(newTags, 1);
    }

    public static void cleanTags() {
        String[] old = tags.toArray(new String[0]);
        tags.clear();
        reportTags(old, 3);
    }

    public static void deleteTags(String[] oldTags) {
        tags.removeAll(Arrays.asList(oldTags));
        reportTags(oldTags, 2);
    }
}
