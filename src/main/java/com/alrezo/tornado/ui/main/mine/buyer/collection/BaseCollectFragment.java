package com.alrezo.tornado.ui.main.mine.buyer.collection;

import com.alrezo.tornado.listener.ItemClickLisenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;

/**
 * One tab of the collection screen, listing collected items of one kind; {@link CollecteActivity}
 * loads the pages and hands each one to {@link #onNotiftDataChange}. Rows are opened by a tap and
 * removed from the collection after a long press and the delete dialog.
 */
public abstract class BaseCollectFragment<T> extends BaseFragment implements ItemClickLisenter, DeleteDialogFragment.DialogClickLisenter {

    /**
     * A loaded page, or null when loading failed.
     */
    public abstract void onNotiftDataChange(T t);
}
