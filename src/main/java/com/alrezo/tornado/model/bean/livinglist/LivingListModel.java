package com.alrezo.tornado.model.bean.livinglist;

import com.alrezo.tornado.model.bean.AbsBaseModel;

/**
 * The viewing windows that are live now, as the group-buying list's living page reads them.
 */
public class LivingListModel extends AbsBaseModel<LivingListContentModel> {
}
