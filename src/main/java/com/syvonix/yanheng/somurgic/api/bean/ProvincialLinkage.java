/*
 * Models one province for the region picker: getPickerViewText supplies the province name the
 * picker shows, getCityList its cities, and each CityBean its district names as plain strings,
 * giving the nested lists a cascading picker reads.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json for the province/city picker:
 * {"name", "city": [{"name", "area": [...]}]}.
 */
public class ProvincialLinkage implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
