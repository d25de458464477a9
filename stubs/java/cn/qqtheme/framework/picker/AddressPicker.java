// Stand-in for the AndroidPicker 1.5.x library (cn.qqtheme.framework, not served): pickers are dialogs of NumberPickers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Province / city / county picker: three wheels whose values are indexes into the province list,
 * the selected province's cities and the selected city's counties. Changing a wheel refreshes
 * the wheels after it. With hideProvince only city and county show (of the selected province),
 * with hideCounty only province and city (getSelectedCounty is then null).
 * See WheelPicker for driving it from a test.
 */
public class AddressPicker extends WheelPicker {
    private final List<Province> provinces;
    private int provinceIndex, cityIndex, countyIndex;
    private boolean hideProvince, hideCounty;
    private float[] weights;
    private NumberPicker provinceColumn, cityColumn, countyColumn;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Relative widths of the shown wheels, left to right. */
    public void setColumnWeight(float... weights) {
        this.weights = weights;
    }

    /** Selects by names; an unknown name selects the first item of its level. */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = Math.max(0, indexOf(provinces, province));
        cityIndex = Math.max(0, indexOf(cities(), city));
        countyIndex = Math.max(0, indexOf(counties(), county));
        updateColumns();
    }

    public Province getSelectedProvince() {
        return provinces.isEmpty() ? null : provinces.get(provinceIndex);
    }

    public City getSelectedCity() {
        List<City> cities = cities();
        return cities.isEmpty() ? null : cities.get(cityIndex);
    }

    public County getSelectedCounty() {
        if (hideCounty) {
            return null;
        }
        List<County> counties = counties();
        return counties.isEmpty() ? null : counties.get(countyIndex);
    }

    @Override
    protected float[] columnWeights(int count) {
        return weights != null && weights.length == count ? weights : null;
    }

    @Override
    protected List<NumberPicker> makeColumns() {
        List<NumberPicker> list = new ArrayList<>();
        provinceColumn = cityColumn = countyColumn = null;
        if (!hideProvince) {
            provinceColumn = makeLabelColumn(names(provinces), provinceIndex);
            list.add(provinceColumn);
        }
        cityColumn = makeLabelColumn(names(cities()), cityIndex);
        list.add(cityColumn);
        if (!hideCounty) {
            countyColumn = makeLabelColumn(names(counties()), countyIndex);
            list.add(countyColumn);
        }
        return list;
    }

    @Override
    protected void onSubmit() {
    }

    /** A changed level moves the levels below it to their first item. */
    @Override
    protected void onWheelChanged(NumberPicker column) {
        if (column == provinceColumn) {
            provinceIndex = column.getValue();
            cityIndex = 0;
            countyIndex = 0;
        } else if (column == cityColumn) {
            cityIndex = column.getValue();
            countyIndex = 0;
        } else if (column == countyColumn) {
            countyIndex = column.getValue();
        } else {
            return;
        }
        updateColumns();
    }

    private void updateColumns() {
        if (provinceColumn != null) {
            setLabels(provinceColumn, names(provinces), provinceIndex);
        }
        if (cityColumn != null) {
            setLabels(cityColumn, names(cities()), cityIndex);
        }
        if (countyColumn != null) {
            setLabels(countyColumn, names(counties()), countyIndex);
        }
    }

    private List<City> cities() {
        if (provinces.isEmpty()) {
            return new ArrayList<>();
        }
        List<City> cities = provinces.get(clamp(provinceIndex, provinces.size())).getCities();
        return cities == null ? new ArrayList<City>() : cities;
    }

    private List<County> counties() {
        List<City> cities = cities();
        if (cities.isEmpty()) {
            return new ArrayList<>();
        }
        List<County> counties = cities.get(clamp(cityIndex, cities.size())).getCounties();
        return counties == null ? new ArrayList<County>() : counties;
    }

    private static int clamp(int index, int size) {
        return size == 0 ? 0 : Math.max(0, Math.min(size - 1, index));
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        return names;
    }
}
