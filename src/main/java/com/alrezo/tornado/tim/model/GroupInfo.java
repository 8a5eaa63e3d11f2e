package com.alrezo.tornado.tim.model;

import com.alrezo.tornado.utils.LLog;
import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The groups that the logged-in IM user is in, by group id. They are loaded on first use (and
 * again on use after a failed load).
 */
public class GroupInfo {
    private static final String TAG = "GroupInfo";

    private static GroupInfo instance;

    /**
     * Keyed by group id, in the order of the detail list.
     */
    private final Map<String, GroupProfile> groups = new LinkedHashMap<>();
    /**
     * Stays false after either request fails, so the next getInstance loads again.
     */
    private boolean loaded;
    /**
     * Set from the first request until setGroups or either error, so getInstance never overlaps
     * two loads.
     */
    private boolean loading;

    private GroupInfo() {
    }

    public static synchronized GroupInfo getInstance() {
        if (instance == null) {
            instance = new GroupInfo();
        }
        if (!instance.loaded && !instance.loading) {
            instance.refresh();
        }
        return instance;
    }

    private void refresh() {
        loading = true;
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
                loading = false;
                LLog.d(TAG, "getGroupList onError code: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> baseInfos) {
                // The list only gives ids, so the details are fetched in a second request.
                List<String> ids = new ArrayList<>();
                for (TIMGroupBaseInfo info : baseInfos) {
                    ids.add(info.getGroupId());
                }
                // With no groups the detail request is skipped. An empty map is stored, which
                // still marks the list as loaded.
                if (ids.isEmpty()) {
                    setGroups(new ArrayList<>());
                    return;
                }
                TIMGroupManager.getInstance().getGroupPublicInfo(ids, new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                        loading = false;
                        LLog.d(TAG, "getGroupPublicInfo onError code: " + code + " desc: " + desc);
                    }

                    @Override
                    public void onSuccess(List<TIMGroupDetailInfo> details) {
                        setGroups(details);
                    }
                });
            }
        });
    }

    private synchronized void setGroups(List<TIMGroupDetailInfo> details) {
        groups.clear();
        for (TIMGroupDetailInfo detail : details) {
            groups.put(detail.getGroupId(), new GroupProfile(detail));
        }
        // The flags flip here, under the lock, only once the map is filled.
        loading = false;
        loaded = true;
    }

    public synchronized boolean isInGroup(String groupId) {
        return groups.containsKey(groupId);
    }

    public synchronized GroupProfile getGroupProfile(String groupId) {
        return groups.get(groupId);
    }

    /**
     * The name of a group the user is in, else its id.
     */
    public synchronized String getGroupName(String groupId) {
        GroupProfile profile = groups.get(groupId);
        // Before loading finishes, every group resolves to its id.
        return profile == null ? groupId : profile.getProfile().getGroupName();
    }

    /**
     * The groups of one type ("Public", "Private", "ChatRoom").
     */
    public synchronized List<GroupProfile> getGroups(String type) {
        // A new list on each call; empty if nothing matches or nothing is loaded yet. type must
        // not be null.
        List<GroupProfile> list = new ArrayList<>();
        for (GroupProfile profile : groups.values()) {
            if (type.equals(profile.getProfile().getGroupType())) {
                list.add(profile);
            }
        }
        return list;
    }

    /**
     * Forgets the groups (on logout); the next use loads them again.
     */
    public synchronized void clear() {
        groups.clear();
        loaded = false;
    }
}
