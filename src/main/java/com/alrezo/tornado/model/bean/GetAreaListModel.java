package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GetAreaListModel extends BaseAbsModel {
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

        public static class ContentBean extends BaseAbsModel {
            private String code;
            private Boolean localChecked;
            private String name;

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

            public static class ProvinceListBean extends BaseAbsModel {
                private String code;
                private Boolean localChecked;
                private String name;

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

                public static class CityListBean extends BaseAbsModel {
                    private List<AreaListBean> areaList;
                    private String code;
                    private int hotCount;
                    private int id;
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

                    public static class AreaListBean extends BaseAbsModel {
                        private String code;
                        private Boolean localChecked;
                        private String name;

                        public String getCode() {
                            return code;
                        }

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
