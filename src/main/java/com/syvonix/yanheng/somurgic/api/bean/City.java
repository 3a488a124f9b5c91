/*
 * Models the province and city tree read from a JSON asset, three levels deep: area holds
 * provinces, each province holds a city_list wrapper, and that wrapper holds the cities. Unlike
 * the reply beans, every level has setters as well as getters. ProvinceBean implements the picker
 * library's IPickerViewData, so a picker can show each province by its name.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * The provinces and cities of assets/city.json with their ids:
 * {"area": {"province": [{"id", "name", "city_list": {"city": [{"city_id", "city_name"}]}}]}}.
 */
public class City {

    private AreaBean area;

    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    /**
     * A middle level that only wraps the province list, matching the asset's "province" array.
     */
    public static class AreaBean {
        private List<ProvinceBean> province;

        public List<ProvinceBean> getProvince() {
            return province;
        }

        public void setProvince(List<ProvinceBean> province) {
            this.province = province;
        }

        /**
         * A province with a string id and name; its cities sit one level down inside city_list,
         * not directly in a list.
         */
        public static class ProvinceBean implements IPickerViewData {
            private String id;
            private String name;
            private CityListBean city_list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public CityListBean getCity_list() {
                return city_list;
            }

            public void setCity_list(CityListBean city_list) {
                this.city_list = city_list;
            }

            /**
             * Supplies the label the picker draws for this province. It returns name unchanged, so
             * a null name gives a null label.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }

            /**
             * An extra wrapper matching the asset's city_list object, so cities are reached by
             * getCity_list().getCity().
             */
            public static class CityListBean {
                private List<CityBean> city;

                public List<CityBean> getCity() {
                    return city;
                }

                public void setCity(List<CityBean> city) {
                    this.city = city;
                }

                /**
                 * A leaf of the tree; its city_id is a string, like the province id.
                 */
                public static class CityBean {
                    private String city_id;
                    private String city_name;

                    public String getCity_id() {
                        return city_id;
                    }

                    public void setCity_id(String city_id) {
                        this.city_id = city_id;
                    }

                    public String getCity_name() {
                        return city_name;
                    }

                    public void setCity_name(String city_name) {
                        this.city_name = city_name;
                    }
                }
            }
        }
    }
}
