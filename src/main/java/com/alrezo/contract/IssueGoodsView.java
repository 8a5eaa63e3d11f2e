/*
 * Binds AbstractBaseView to BaseModel and declares no members of its own.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface IssueGoodsView extends AbstractBaseView<BaseModel>{
}
