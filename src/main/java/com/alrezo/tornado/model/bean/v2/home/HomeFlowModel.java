/*
 * Describes one row of a list that mixes several view kinds; homeType picks the kind and
 * getItemType returns it, so an adapter built on MultiItemEntity can choose a layout per row. The
 * three constructors cover three cases: a bare type with a column span of 4, a commodity row whose
 * grid or list type follows a flag, and a goods banner row holding a background image and an ad
 * list. All other state is plain fields with getters and setters; most lists stay null until set,
 * and some fields start from non-zero defaults.
 */
package com.alrezo.tornado.model.bean.v2.home;

import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.EinsteinContentListModel;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel;

import java.util.List;

public class HomeFlowModel extends BaseAbsModel implements MultiItemEntity {
    /**
     * Every TYPE_ value is distinct because getItemType hands homeType straight to the adapter; a
     * new constant must avoid -10, -9, -8, -7, -6, -5, -4, -1, 1, 4, 6, 7 and 8.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_BANNER = 1;
    /**
     * NavFilterModel has a constant of the same name with the value 1, so the two sets of
     * constants are not interchangeable.
     */
    public static final int TYPE_SUB_CLASS = -7;
    public static final int TYPE_SPECIAL_EVENT = 4;
    public static final int TYPE_AGENCY_AD = 8;
    public static final int TYPE_XC_HEADLINES = 6;
    public static final int TYPE_INDUSTRY = 7;

    public static final int TYPE_COMMODITY_OPTION = -8;
    public static final int TYPE_COMMODITY_TITLE_MORE = -9;
    public static final int TYPE_COMMODITY_TITLE_NEW = -4;
    //商品列表的网格展示
    public static final int TYPE_COMMODITY_GRID = -5;
    //商品的列表展示
    public static final int TYPE_COMMODITY_LIST = -6;


    //商品页面的无Banner背景图
    public static final int TYPE_GOODS_BANNER = -10;


    public String getImaged() {
        return imaged;
    }

    public void setImaged(String imaged) {
        this.imaged = imaged;
    }

    /**
     * Set by each constructor and by setHomeType, with no check that the value matches a TYPE_
     * constant.
     */
    private int homeType;
    private String homeTypeName;
    private int valid;
    /**
     * The 5 by 2 ratio and the slogan row count of 4 apply to every instance, whichever
     * constructor built it, until a setter replaces them.
     */
    private int horizontalRatio = 5;
    private int verticalRatio = 2;
    /**
     * Lists here have no initializer, so their getters return null until set, and setters keep the
     * caller's list reference rather than a copy.
     */
    private List<AdInfosContentModel> banners;
    private List<AdInfosContentModel> customBanners;
    private List<String> slogan;
    private int sloganRowCount = 4;
    /**
     * Only the HomeFlowModel(int) constructor sets this, to 4; the other two constructors leave it
     * at 0.
     */
    private int columnSpan;
    private String image;
    private String imaged;//暗黑图

    private String url;
    private String webUrl;
    private String intentUrl;
    private String pushUrl;
    private String miniPath;

    private int bhId;
    private List<EinsteinContentListModel.ContentBean> list;

    private List<GoodsSystemModel.ContentBean> localGoodsSystemContents;


    private List<AdInfosContentModel> localAdInfoList;

    private List<IndustryModel> localIndustryList;

    public List<AdInfosContentModel> getLocalAdInfoList() {
        return localAdInfoList;
    }

    public void setLocalAdInfoList(List<AdInfosContentModel> localAdInfoList) {
        this.localAdInfoList = localAdInfoList;
    }

    public List<IndustryModel> getLocalIndustryList() {
        return localIndustryList;
    }

    public void setLocalIndustryList(List<IndustryModel> localIndustryList) {
        this.localIndustryList = localIndustryList;
    }

    public boolean isLocalGrid() {
        return localGrid;
    }

    public void setLocalGrid(boolean localGrid) {
        this.localGrid = localGrid;
    }

    public boolean isLocalShowShop() {
        return localShowShop;
    }

    public void setLocalShowShop(boolean localShowShop) {
        this.localShowShop = localShowShop;
    }

    /**
     * Starts true, so a row built by HomeFlowModel(int) or HomeFlowModel(String, List) reports
     * grid mode; the commodity constructor overwrites it with its argument.
     */
    private boolean localGrid = true;
    private boolean localShowShop;
    private boolean localShowMore;
    private boolean localShowed;

    public boolean isLocalShowMore() {
        return localShowMore;
    }

    public void setLocalShowMore(boolean localShowMore) {
        this.localShowMore = localShowMore;
    }

    /**
     * Still stored and returned; the flag starts false and only setLocalShowed changes it.
     */
    @Deprecated
    public boolean isLocalShowed() {
        return localShowed;
    }

    @Deprecated
    public void setLocalShowed(boolean localShowed) {
        this.localShowed = localShowed;
    }

    private String localSort;
    private String localOrder;

    public String getLocalSort() {
        return localSort;
    }

    public void setLocalSort(String localSort) {
        this.localSort = localSort;
    }

    public String getLocalOrder() {
        return localOrder;
    }

    public void setLocalOrder(String localOrder) {
        this.localOrder = localOrder;
    }

    public int getLocalSaleType() {
        return localSaleType;
    }

    public void setLocalSaleType(int localSaleType) {
        this.localSaleType = localSaleType;
    }

    public String getLocalKeyword() {
        return localKeyword;
    }

    public void setLocalKeyword(String localKeyword) {
        this.localKeyword = localKeyword;
    }

    //0为自营，1为代售
    private int localSaleType;
    private String localKeyword;
    private GroupListModel.ContentBean localContentBean;
    private String backgroundImage;//背景图

    /**
     * Example: new HomeFlowModel(TYPE_BANNER) gives homeType 1 and columnSpan 4, with every other
     * field at its declared default.
     */
    public HomeFlowModel(int type) {
        homeType = type;
        setColumnSpan(4);
    }

    /**
     * Picks the view type from localGrid: true gives TYPE_COMMODITY_GRID (-5), false gives
     * TYPE_COMMODITY_LIST (-6). The flag is stored too, so isLocalGrid agrees with the type unless
     * setHomeType or setLocalGrid runs later; columnSpan stays 0.
     */
    public HomeFlowModel(GroupListModel.ContentBean contentBean, boolean localGrid, boolean localShowShop) {
        if (localGrid) homeType = TYPE_COMMODITY_GRID;
        else homeType = TYPE_COMMODITY_LIST;
        localContentBean = contentBean;
        this.localGrid = localGrid;
        this.localShowShop = localShowShop;
    }


    /**
     * The list argument goes into localAdInfoList, not customBanners, so getLocalAdInfoList
     * returns it while getCustomBanners stays null; homeType becomes TYPE_GOODS_BANNER (-10).
     */
    public HomeFlowModel(String backgroundImage, List<AdInfosContentModel> customBanners) {
        homeType = TYPE_GOODS_BANNER;
        this.backgroundImage = backgroundImage;
        this.localAdInfoList = customBanners;
    }

    public int getHomeType() {
        return homeType;
    }

    /**
     * Changing homeType after construction also changes getItemType, so the row is treated as
     * another view kind from then on; localGrid is not updated to match.
     */
    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    /**
     * Starts true, and localSpanCount below starts at 5; no constructor changes either.
     */
    private boolean localCanCollapse = true;

    private int localSpanCount = 5;

    public int getLocalSpanCount() {
        return localSpanCount;
    }

    public void setLocalSpanCount(int localSpanCount) {
        this.localSpanCount = localSpanCount;
    }

    public boolean isLocalCanCollapse() {
        return localCanCollapse;
    }

    public void setLocalCanCollapse(boolean localCanCollapse) {
        this.localCanCollapse = localCanCollapse;
    }

    /**
     * Returns homeType unchanged, the same value getHomeType gives.
     */
    @Override
    public int getItemType() {
        return homeType;
    }

    public int getBhId() {
        return bhId;
    }

    public void setBhId(int bhId) {
        this.bhId = bhId;
    }

    public String getHomeTypeName() {
        return homeTypeName;
    }

    public void setHomeTypeName(String homeTypeName) {
        this.homeTypeName = homeTypeName;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public int getHorizontalRatio() {
        return horizontalRatio;
    }

    public void setHorizontalRatio(int horizontalRatio) {
        this.horizontalRatio = horizontalRatio;
    }

    public int getVerticalRatio() {
        return verticalRatio;
    }

    public void setVerticalRatio(int verticalRatio) {
        this.verticalRatio = verticalRatio;
    }

    public List<AdInfosContentModel> getBanners() {
        return banners;
    }

    public void setBanners(List<AdInfosContentModel> banners) {
        this.banners = banners;
    }

    public List<AdInfosContentModel> getCustomBanners() {
        return customBanners;
    }

    public void setCustomBanners(List<AdInfosContentModel> customBanners) {
        this.customBanners = customBanners;
    }

    public List<String> getSlogan() {
        return slogan;
    }

    public void setSlogan(List<String> slogan) {
        this.slogan = slogan;
    }

    public int getSloganRowCount() {
        return sloganRowCount;
    }

    public void setSloganRowCount(int sloganRowCount) {
        this.sloganRowCount = sloganRowCount;
    }

    public int getColumnSpan() {
        return columnSpan;
    }

    public void setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getIntentUrl() {
        return intentUrl;
    }

    public void setIntentUrl(String intentUrl) {
        this.intentUrl = intentUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public List<EinsteinContentListModel.ContentBean> getList() {
        return list;
    }

    public void setList(List<EinsteinContentListModel.ContentBean> list) {
        this.list = list;
    }

    public List<GoodsSystemModel.ContentBean> getLocalGoodsSystemContents() {
        return localGoodsSystemContents;
    }

    public void setLocalGoodsSystemContents(List<GoodsSystemModel.ContentBean> localGoodsSystemContents) {
        this.localGoodsSystemContents = localGoodsSystemContents;
    }

    public GroupListModel.ContentBean getLocalContentBean() {
        return localContentBean;
    }

    public void setLocalContentBean(GroupListModel.ContentBean localContentBean) {
        this.localContentBean = localContentBean;
    }
}
