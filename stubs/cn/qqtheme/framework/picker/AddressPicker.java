// Stand-in for AndroidPicker (not served): a dialog with province, city and county lists and a submit button.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker {

    public interface OnAddressPickListener {
        /**
         * county is null when the county list is hidden or the city has none.
         */
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private float[] weights = {1, 1, 1};
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";
    private OnAddressPickListener listener;
    private CharSequence submitText = "确定";
    private CharSequence cancelText = "取消";
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private ListView provinceList;
    private ListView cityList;
    private ListView countyList;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /**
     * Weights of the shown columns, from the left.
     */
    public void setColumnWeight(float first, float second) {
        weights = new float[]{first, second};
    }

    public void setColumnWeight(float first, float second, float third) {
        weights = new float[]{first, second, third};
    }

    /**
     * Names to preselect; a name not found selects the first entry.
     */
    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /**
     * The four colour setters ignore their argument in this stub, while the library's picker
     * applies each colour to its wheels or buttons.
     */
    public void setTextColor(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setSubmitText(CharSequence submitText) {
        this.submitText = submitText;
    }

    public void setSubmitTextColor(int color) {
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setCancelTextColor(int color) {
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText(cancelText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button submit = new Button(activity);
        submit.setText(submitText);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onAddressPicked(province(), city(), hideCounty ? null : county());
                }
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout columns = new LinearLayout(activity);
        provinceList = column(columns, !hideProvince, 0);
        cityList = column(columns, true, hideProvince ? 0 : 1);
        countyList = column(columns, !hideCounty, hideProvince ? 1 : 2);
        root.addView(columns);

        provinceIndex = indexOf(provinces, selectedProvince);
        cityIndex = indexOf(cities(), selectedCity);
        countyIndex = indexOf(counties(), selectedCounty);
        fill(provinceList, provinces, provinceIndex);
        fill(cityList, cities(), cityIndex);
        fill(countyList, counties(), countyIndex);
        dialog.setContentView(root);
        dialog.show();
    }

    private ListView column(LinearLayout columns, boolean shown, int weightIndex) {
        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent == provinceList) {
                    provinceIndex = position;
                    cityIndex = 0;
                    fill(cityList, cities(), 0);
                } else if (parent == cityList) {
                    cityIndex = position;
                }
                if (parent == countyList) {
                    countyIndex = position;
                } else {
                    countyIndex = 0;
                    fill(countyList, counties(), 0);
                }
            }
        });
        list.setVisibility(shown ? View.VISIBLE : View.GONE);
        float weight = weightIndex < weights.length ? weights[weightIndex] : 1;
        columns.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        return list;
    }

    private void fill(ListView list, List<? extends Area> items, int selected) {
        list.setAdapter(new ArrayAdapter<Area>(activity, android.R.layout.simple_list_item_activated_1, new ArrayList<Area>(items)));
        if (!items.isEmpty()) {
            list.setItemChecked(selected, true);
            list.setSelection(selected);
        }
    }

    private static int indexOf(List<? extends Area> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private Province province() {
        return provinces.get(provinceIndex);
    }

    private List<City> cities() {
        return province().getCities();
    }

    private List<County> counties() {
        return cities().isEmpty() ? Collections.<County>emptyList() : city().getCounties();
    }

    private City city() {
        return cities().isEmpty() ? null : cities().get(cityIndex);
    }

    private County county() {
        return counties().isEmpty() ? null : counties().get(countyIndex);
    }
}
