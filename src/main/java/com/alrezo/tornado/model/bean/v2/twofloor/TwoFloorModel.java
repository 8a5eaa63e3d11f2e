/*
 * A row model for a multi-type list adapter: getItemType returns the row's type code, and only the
 * fields that match that code are filled. The constructor picks the type. A float makes a padding
 * row, a MyFootprintModel makes a history goods item, and a RoomModel makes a history room item.
 * The int forms take any code and, for types 1, 2 and 5, put the list in the matching field, using
 * an empty list for null. Error message, page index, select index and the selection flag are
 * per-row view state that callers set and read through the accessors.
 */
package com.alrezo.tornado.model.bean.v2.twofloor;

import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.tornado.model.bean.XcModel;
import com.alrezo.tornado.model.bean.collect.goods.GoodsContentModel;

import java.util.ArrayList;
import java.util.List;

public class TwoFloorModel extends BaseAbsModel  implements MultiItemEntity {
    /**
     * These are the codes getItemType returns. TYPE_NONE and TYPE_HISTORY_GOODS_TITLE_3 have no
     * data field, so a row built with either through the int constructor leaves every list null.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_PADDING_TOP_0 = 0;
    public static final int TYPE_XC_1 = 1;
    public static final int TYPE_COLLECT_GOODS_2 = 2;
    public static final int TYPE_HISTORY_GOODS_TITLE_3 = 3;
    public static final int TYPE_HISTORY_GOODS_ITEM_4 = 4;
    public static final int TYPE_ATTENTION_ROOM_5 = 5;
    public static final int TYPE_HISTORY_ROOM_ITEM_6 = 6;

    private float paddingTop;
    private List<? extends XcModel> einsteinList;
    private MyFootprintModel footprintModel;

    private List<GoodsContentModel> collectGoodsList;
    private List<RoomModel> attentionList;
    private RoomModel footprint;

    private int type;

    private String errorMessage;

    private int currentPageIndex;
    private int localSelectIndex;
    /**
     * Whether the list of this row has already been scrolled to its selected item.
     */
    private boolean setSelection;

    public TwoFloorModel(float paddingTop) {
        type = TYPE_PADDING_TOP_0;
        this.paddingTop = paddingTop;
    }

    public TwoFloorModel(MyFootprintModel footprintModel) {
        type = TYPE_HISTORY_GOODS_ITEM_4;
        this.footprintModel = footprintModel;
    }

    public TwoFloorModel(RoomModel dingchuangDetailContentModel) {
        type = TYPE_HISTORY_ROOM_ITEM_6;
        this.footprint =  dingchuangDetailContentModel;
    }

    /**
     * For types 1, 2 and 5 this puts a new empty ArrayList in the matching field, so callers can
     * add items later without a null check.
     */
    public TwoFloorModel(int type) {
        this(type, null);
    }

    public TwoFloorModel(int type, List<?> list) {
        this.type = type;
        switch (type) {
            case TYPE_XC_1:
                // The cast is unchecked, so element types are not verified here; a list of the
                // wrong type fails only when one of its elements is read as an XcModel.
                this.einsteinList = list == null ? new ArrayList<>() : (List<? extends XcModel>) list;
                break;
            case TYPE_COLLECT_GOODS_2:
                this.collectGoodsList = list == null ? new ArrayList<>() : (List<GoodsContentModel>) list;
                break;
            case TYPE_ATTENTION_ROOM_5:
                this.attentionList = list == null ? new ArrayList<>() : (List<RoomModel>) list;
                break;
            // Any other type ignores the list argument and keeps every list field null.
            default:
                break;

        }
    }



    public float getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public List<? extends XcModel> getEinsteinList() {
        return einsteinList;
    }

    public void setEinsteinList(List<? extends XcModel> einsteinList) {
        this.einsteinList = einsteinList;
    }

    public MyFootprintModel getFootprintModel() {
        return footprintModel;
    }

    public void setFootprintModel(MyFootprintModel footprintModel) {
        this.footprintModel = footprintModel;
    }

    public List<GoodsContentModel> getCollectGoodsList() {
        return collectGoodsList;
    }

    public void setCollectGoodsList(List<GoodsContentModel> collectGoodsList) {
        // Null becomes an empty list, so getCollectGoodsList stays non-null after this call; the
        // other list setters store null as given.
        this.collectGoodsList = collectGoodsList == null ? new ArrayList<>() : collectGoodsList;
    }

    public List<RoomModel> getAttentionList() {
        return attentionList;
    }

    public void setAttentionList(List<RoomModel> attentionList) {
        this.attentionList = attentionList;
    }

    public RoomModel getFootprint() {
        return footprint;
    }

    public void setFootprint(RoomModel footprint) {
        this.footprint = footprint;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing the type does not move data between fields: switching a row from 1 to 2 leaves
     * collectGoodsList as it was, possibly null.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public int getLocalSelectIndex() {
        return localSelectIndex;
    }

    public void setLocalSelectIndex(int localSelectIndex) {
        this.localSelectIndex = localSelectIndex;
    }

    public boolean isSetSelection() {
        return setSelection;
    }

    public void setSetSelection(boolean setSelection) {
        this.setSelection = setSelection;
    }

    /**
     * Returns the same code as getType; this is the value MultiItemEntity exposes to the adapter.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
