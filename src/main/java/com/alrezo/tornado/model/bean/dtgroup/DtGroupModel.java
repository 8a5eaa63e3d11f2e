package com.alrezo.tornado.model.bean.dtgroup;

import com.alrezo.tornado.model.bean.AbsBaseModel;

import java.util.List;

/**
 * A page of a merchant's group-buying goods, as the group-buying list reads it.
 */
public class DtGroupModel extends AbsBaseModel<List<DtGroupContentModel>> {
}
