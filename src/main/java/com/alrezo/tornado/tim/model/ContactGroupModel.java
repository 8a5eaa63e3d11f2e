package com.alrezo.tornado.tim.model;

import com.alrezo.tornado.tim.adapter.ContactGroupBRVAHAdapter;
import com.chad.old.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;

/**
 * A friend group of the contact list, with its friends as sub items.
 */
public class ContactGroupModel extends AbstractExpandableItem<FriendProfile> implements MultiItemEntity {

    private final String groupName;

    public ContactGroupModel(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Level and type come from ContactGroupBRVAHAdapter, so this item and the adapter agree on
     * what a group row is.
     */
    @Override
    public int getLevel() {
        return ContactGroupBRVAHAdapter.LEVEL_GROUP;
    }

    @Override
    public int getItemType() {
        return ContactGroupBRVAHAdapter.TYPE_GROUP;
    }
}
