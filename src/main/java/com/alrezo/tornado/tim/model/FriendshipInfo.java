package com.alrezo.tornado.tim.model;

import com.alrezo.tornado.utils.LLog;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.FriendshipEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The friends of the logged-in IM user, by friend group. It loads the friend list on first use
 * (and again on use after a failed load) and after every friendship change, then tells its
 * observers.
 */
public class FriendshipInfo extends Observable implements Observer {
    private static final String TAG = "FriendshipInfo";

    private static FriendshipInfo instance;

    /**
     * A LinkedHashMap, so groups keep the order in which their first friend appears in the loaded
     * list. getGroupsArray and the contact list follow that order.
     */
    private final Map<String, List<FriendProfile>> friends = new LinkedHashMap<>();
    /**
     * The same list object for the life of the app, so an adapter may hold it.
     */
    private final List<MultiItemEntity> contactGroupModel = new ArrayList<>();
    /**
     * loaded stays false after a failed load, so the next getInstance tries again.
     */
    private boolean loaded;
    /**
     * While a load is in flight, this stops getInstance from starting a second one.
     */
    private boolean loading;

    private FriendshipInfo() {
        // Any friendship event reloads the whole list through update.
        FriendshipEvent.getInstance().addObserver(this);
    }

    public static synchronized FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        if (!instance.loaded && !instance.loading) {
            instance.refresh();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        refresh();
    }

    private void refresh() {
        loading = true;
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                loading = false;
                LLog.d(TAG, "getFriendList onError code: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                loading = false;
                loaded = true;
                setFriends(profiles);
            }
        });
    }

    /**
     * Rebuilds both the map and the contact list from scratch, so a friend missing from the new
     * list disappears. An empty list leaves no groups. Observers are told only after both are
     * rebuilt.
     */
    private synchronized void setFriends(List<TIMUserProfile> profiles) {
        friends.clear();
        for (TIMUserProfile profile : profiles) {
            FriendProfile friend = new FriendProfile(profile);
            String group = friend.getGroupName();
            List<FriendProfile> list = friends.get(group);
            if (list == null) {
                list = new ArrayList<>();
                friends.put(group, list);
            }
            list.add(friend);
        }
        // Emptied and refilled in place, so that the same object is kept.
        contactGroupModel.clear();
        for (Map.Entry<String, List<FriendProfile>> entry : friends.entrySet()) {
            ContactGroupModel group = new ContactGroupModel(entry.getKey());
            for (FriendProfile friend : entry.getValue()) {
                group.addSubItem(friend);
            }
            contactGroupModel.add(group);
        }
        // Without setChanged, notifyObservers tells nobody.
        setChanged();
        notifyObservers();
    }

    public synchronized boolean isFriend(String identify) {
        return getProfile(identify) != null;
    }

    /**
     * A scan over every group; with duplicates, the first match in group order wins. Before the
     * first load it finds nothing.
     */
    public synchronized FriendProfile getProfile(String identify) {
        for (List<FriendProfile> list : friends.values()) {
            for (FriendProfile friend : list) {
                if (friend.getIdentify().equals(identify)) {
                    return friend;
                }
            }
        }
        return null;
    }

    /**
     * The live map, not a copy: callers see later reloads and should only read it.
     */
    public Map<String, List<FriendProfile>> getFriends() {
        return friends;
    }

    public String[] getGroupsArray() {
        return friends.keySet().toArray(new String[0]);
    }

    public List<MultiItemEntity> getContactGroupModel() {
        return contactGroupModel;
    }

    /**
     * Forgets the friends (on logout); the next use loads them again.
     */
    public synchronized void clear() {
        friends.clear();
        contactGroupModel.clear();
        // The next getInstance starts a fresh load.
        loaded = false;
        setChanged();
        notifyObservers();
    }
}
