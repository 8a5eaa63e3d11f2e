/*
 * Groups two lists of city records from the area-list model: the full list and a list of hot
 * cities.
 */
package com.alrezo.tornado.model.bean;

import java.util.List;

public class CityListModel {
    /**
     * Both lists start null and are only set through the setters, so check for null before
     * iterating either one.
     */
    private List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean> cities;
    private List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean> hotCities;

    public List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean> getCities() {
        return cities;
    }

    public void setCities(List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean> cities) {
        this.cities = cities;
    }

    public List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean> getHotCities() {
        return hotCities;
    }

    public void setHotCities(List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean> hotCities) {
        this.hotCities = hotCities;
    }
}
