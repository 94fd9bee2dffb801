/*
 * Describes a three-level tree of names in which each entry holds cities and each city holds area
 * strings; it implements IPickerViewData so a picker can show the entry's name.
 */
package com.dalmeto.ztd.bean.input;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class JsonBean implements IPickerViewData {

    private String name;
    /**
     * Named city although its accessors say CityList, so a mapper that reads fields by name looks
     * for the key city.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same value as getName; this is the text the picker displays for the entry.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
