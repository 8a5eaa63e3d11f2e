package com.alrezo.tornado.model.bean;

import androidx.lifecycle.MutableLiveData;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.http.MyAppService;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A kind of shop (its code, name and icon). The list of all kinds is loaded once from the server
 * into sShopTypeModel; screens look a kind up by its code with getShopTypeModelWith.
 */
public class ShopTypeModel extends BaseAbsModel {

    /**
     * Shared by all screens, and its value is null until the first load succeeds. setValue must
     * run on the main thread, which observeOn below ensures.
     */
    public static final MutableLiveData<List<ShopTypeModel>> sShopTypeModel = new MutableLiveData<>();

    private int id;
    private String shopType;
    private String shopTypeName;
    private String shopTypeIcon;
    /**
     * Only for a pick list on screen; not part of the server's data.
     */
    private transient boolean check;

    /**
     * Loads the list of shop kinds; a failure leaves the previous list in place.
     */
    public static void refreshShopTypeModel() {
        MyAppService.myAppService.shopTypeModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // A success result with null content is skipped too, so this never publishes a
                    // null list.
                    if ("success".equals(model.getResult()) && model.getContent() != null) {
                        sShopTypeModel.setValue(model.getContent());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * The kind with this code, or an empty one (no name, no icon) when the list is not loaded or
     * holds no such code.
     */
    public static ShopTypeModel getShopTypeModelWith(String shopType) {
        // Reads the current value without observing it. A list that arrives later is not seen by
        // this call.
        List<ShopTypeModel> models = sShopTypeModel.getValue();
        if (models != null && shopType != null) {
            for (ShopTypeModel model : models) {
                if (shopType.equals(model.getShopType())) return model;
            }
        }
        // A new instance on each miss, with every field null or 0. Changing it does not touch the
        // cached list.
        return new ShopTypeModel();
    }

    public int getId() {
        return id;
    }

    public ShopTypeModel setId(int id) {
        this.id = id;
        return this;
    }

    public String getShopType() {
        return shopType;
    }

    public ShopTypeModel setShopType(String shopType) {
        this.shopType = shopType;
        return this;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public ShopTypeModel setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
        return this;
    }

    public String getShopTypeIcon() {
        return shopTypeIcon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
