package com.alrivex.remotemedical.entity;

import java.util.List;

/**
 * One province of assets/province.json with its cities and their areas, for the area picker.
 * The picker shows a province by getPickerViewText, a city or an area by toString.
 */
public class AddressData {

    private String provinceid;
    private String province;
    private List<CityBean> city;

    public String getProvinceid() {
        return provinceid;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public String getPickerViewText() {
        return province;
    }

    public static class CityBean {

        private String cityid;
        private String name;
        private List<AreaBean> area;

        public String getCityid() {
            return cityid;
        }

        public String getName() {
            return name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class AreaBean {

        private String areaid;
        private String area;

        public String getAreaid() {
            return areaid;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        @Override
        public String toString() {
            return area;
        }
    }
}
