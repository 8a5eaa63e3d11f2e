package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.BaseSupermarketModel;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GetAreaListModel extends BaseAbsModel {
    /**
     * The big areas sit one level down, in content.content.
     */
    private ContentBeanX content;
    private String error;
    private String result;

    public ContentBeanX getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBeanX extends BaseAbsModel {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * The big areas as expandable list items: each holds its provinces as sub items, and each
         * province its cities.
         */
        public List<MultiItemEntity> getMultiItemEntityList() {
            List<MultiItemEntity> list = new ArrayList<>();
            // With no areas the result is an empty list, never null, so callers can bind it
            // directly.
            if (content == null) {
                return list;
            }
            for (ContentBean contentBean : content) {
                // A big area with no provinces is still added to the list; only the province step
                // is skipped.
                if (contentBean.getProvinceList() != null) {
                    for (ContentBean.ProvinceListBean provinceListBean : contentBean.getProvinceList()) {
                        // The province's sub items are its city list itself, which lets the
                        // adapter expand a province into its cities.
                        provinceListBean.setSubItems(provinceListBean.getCityList());
                    }
                }
                // The area's sub items are its province list as it stands; a null list is passed
                // on as null.
                contentBean.setSubItems(contentBean.getProvinceList());
                // Only the big areas go into the result; provinces and cities are reached through
                // their sub items.
                list.add(contentBean);
            }
            return list;
        }

        /**
         * A big area: item type 0 and level 0, the top of the expandable list.
         */
        public static class ContentBean extends BaseSupermarketModel<ContentBean.ProvinceListBean> {
            private String code;
            /**
             * This is a boxed Boolean, so it can be null as well as true or false. Unboxing a null
             * value throws.
             */
            private Boolean localChecked;
            private String name;
            private List<ProvinceListBean> provinceList;
            // Set by the picker: the item is shown checked but cannot be changed.
            private boolean noEdit;

            public List<ProvinceListBean> getProvinceList() {
                return provinceList;
            }

            public boolean isNoEdit() {
                return noEdit;
            }

            public void setNoEdit(boolean noEdit) {
                this.noEdit = noEdit;
            }

            @Override
            public int getItemType() {
                return 0;
            }

            @Override
            public int getLevel() {
                return 0;
            }

            public String getCode() {
                return code;
            }

            /**
             * May return null; check it before using it as a plain boolean.
             */
            public Boolean isLocalChecked() {
                return localChecked;
            }

            public void setLocalChecked(Boolean localChecked) {
                this.localChecked = localChecked;
            }

            public String getName() {
                return name;
            }

            /**
             * A province: item type 1 and level 1, under its big area.
             */
            public static class ProvinceListBean extends BaseSupermarketModel<ProvinceListBean.CityListBean> {
                private String code;
                private Boolean localChecked;
                private String name;
                // Name of the big area the province belongs to.
                private String region;
                private List<CityListBean> cityList;
                private boolean noEdit;

                public String getRegion() {
                    return region;
                }

                public List<CityListBean> getCityList() {
                    return cityList;
                }

                public boolean isNoEdit() {
                    return noEdit;
                }

                public void setNoEdit(boolean noEdit) {
                    this.noEdit = noEdit;
                }

                @Override
                public int getItemType() {
                    // AreaListBean uses type 1 as well.
                    return 1;
                }

                @Override
                public int getLevel() {
                    return 1;
                }

                public String getCode() {
                    return code;
                }

                public Boolean isLocalChecked() {
                    return localChecked;
                }

                public void setLocalChecked(Boolean localChecked) {
                    this.localChecked = localChecked;
                }

                public String getName() {
                    return name;
                }

                /**
                 * A city. Its districts are in areaList, and they become its sub items only in the
                 * district list.
                 */
                public static class CityListBean extends BaseSupermarketModel<CityListBean.AreaListBean> {
                    private List<AreaListBean> areaList;
                    private String provincecode;
                    private boolean noEdit;

                    public String getProvincecode() {
                        return provincecode;
                    }

                    public boolean isNoEdit() {
                        return noEdit;
                    }

                    public void setNoEdit(boolean noEdit) {
                        this.noEdit = noEdit;
                    }

                    /**
                     * A city is a child row (2) under its province in the province/city list, and a
                     * group row (0) over its districts in the district list, where its areas are
                     * set as its sub items.
                     */
                    @Override
                    public int getItemType() {
                        return getSubItems() != null ? 0 : 2;
                    }

                    @Override
                    public int getLevel() {
                        // The level follows the same test as the item type, so both change
                        // together once sub items are set.
                        return getSubItems() != null ? 0 : 2;
                    }

                    private String code;
                    private int hotCount;
                    private int id;
                    /**
                     * A boxed Boolean like the other levels, so it may be null.
                     */
                    private Boolean localChecked;
                    private String name;
                    private String pinyinInitials;
                    private String provinceName;

                    public List<AreaListBean> getAreaList() {
                        return areaList;
                    }

                    public String getCode() {
                        return code;
                    }

                    public int getHotCount() {
                        return hotCount;
                    }

                    public int getId() {
                        return id;
                    }

                    public Boolean isLocalChecked() {
                        return localChecked;
                    }

                    public void setLocalChecked(Boolean localChecked) {
                        this.localChecked = localChecked;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getPinyinInitials() {
                        return pinyinInitials;
                    }

                    public String getProvinceName() {
                        return provinceName;
                    }

                    /**
                     * A district. It is a leaf: it is a MultiItemEntity but has no sub items.
                     */
                    public static class AreaListBean extends BaseAbsModel implements MultiItemEntity {
                        private String code;
                        private Boolean localChecked;
                        private String name;
                        private String citycode;
                        private boolean noEdit;

                        public String getCitycode() {
                            return citycode;
                        }

                        public boolean isNoEdit() {
                            return noEdit;
                        }

                        public void setNoEdit(boolean noEdit) {
                            this.noEdit = noEdit;
                        }

                        @Override
                        public int getItemType() {
                            // Type 1: the child row under a city that is shown as group row 0.
                            return 1;
                        }

                        public String getCode() {
                            return code;
                        }

                        /**
                         * Named getLocalChecked, unlike isLocalChecked on the other levels. It
                         * returns a boxed value that may be null.
                         */
                        public Boolean getLocalChecked() {
                            return localChecked;
                        }

                        public void setLocalChecked(Boolean localChecked) {
                            this.localChecked = localChecked;
                        }

                        public String getName() {
                            return name;
                        }
                    }
                }
            }
        }
    }
}
