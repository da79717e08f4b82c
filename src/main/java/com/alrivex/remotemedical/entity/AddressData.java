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

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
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

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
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

        public void setAreaid(String areaid) {
            this.areaid = areaid;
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
