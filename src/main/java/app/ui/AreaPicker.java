/*
 * Shows a province, city and district picker built from the bundled province.json asset, and
 * reports the choice as text to an OnAreaSelectedListener. show stores the activity and type, then
 * posts message 1 to handler. The handler starts a background thread running loadProvinces, which
 * fills provinces, cities and areas and posts message 2; the handler then runs showPicker to build
 * and display the picker. The three lists are parallel: index i in each belongs to the same
 * province.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.input.JsonBean;
import com.google.gson.Gson;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AreaPicker {

    public Activity activity;

    /**
     * Receives the chosen area as one string whose shape depends on pickerType.
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(String area);
    }

    /**
     * Picker built by the last showPicker call; the sure and cancel buttons of the custom layout
     * act on this field.
     */
    public OptionsPickerView pickerView;

    public TextView titleView;
    public LinearLayout bottomLayout;
    public TextView cancelView;
    public TextView sureView;

    //省级地区数据
    public List<JsonBean> provinces = new ArrayList<>();
    //市级地区数据
    public ArrayList<ArrayList<String>> cities = new ArrayList<>();
    //县级地区数据
    public ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    public OnAreaSelectedListener listener;

    /**
     * Set on the first message 1 and never cleared, so loading runs at most once per AreaPicker
     * instance.
     */
    public Thread loadThread;

    /**
     * Decides both how many columns showPicker fills and how the result string is joined.
     */
    public int pickerType;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (loadThread == null) {
                        // Reading and parsing the asset runs off the handler's thread, and the
                        // result comes back through message 2.
                        loadThread =new Thread(() -> {
                            loadProvinces(activity);
                        });
                        loadThread.start();
                    }
                    break;
                case 2:
                    showPicker(activity);
                    break;
            }


        }
    };


    private void onSureClicked(View view) {
        // returnData makes the picker pass its current column indices to the select listener set
        // in showPicker, which then calls listener; dismiss alone, as in cancel, reports nothing.
        pickerView.returnData();
        pickerView.dismiss();//关闭pickerView
    }

    private void onCancelClicked(View view) {
        pickerView.dismiss();//关闭pickerView
    }

    private void initPickerView(Activity activity, View view) {
        titleView = view.findViewById(R.id.tv_time_title);
        bottomLayout = view.findViewById(R.id.bottom);
        cancelView = view.findViewById(R.id.tv_cancel);
        sureView = view.findViewById(R.id.tv_sure);
        // Bottom padding equals the navigation bar height so the buttons sit above that bar.
        bottomLayout.setPadding(0, 0, 0, app.log.ScreenUtils.getNavigationBarHeight(activity));

        titleView.setText("选择地区");

        sureView.setOnClickListener(this::onSureClicked);
        cancelView.setOnClickListener(this::onCancelClicked);
    }

    public static AreaPicker create() {
        return new AreaPicker();
    }

    public AreaPicker setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns at once; the picker appears only after loading finishes and message 2 is handled.
     */
    public AreaPicker show(Activity activity, int type) {
        this.activity = activity;
//1.省
//2.省市
//3.省市区
        this.pickerType = type;
        handler.sendEmptyMessage(1);
        return this;
    }


    //在子线程中解析省市区数据，完成后通知显示
    public final void loadProvinces(Activity activity) {

        AssetReader assetReader = new AssetReader();
        String json = assetReader.readAsset(activity, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> options1Items = parseProvinces(json);

        // provinces is replaced, while cities and areas below are appended to; because loading
        // runs once per instance, their indices line up with provinces.
        provinces = options1Items;

        //--------城市数据
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();

            // For province i, cities gets its list of city names and areas gets one list of
            // district names per city, so areas[i][j] belongs to city cities[i][j].
            for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String cityName = options1Items.get(i).getCityList().get(j).getName();
                options2Items_01.add(cityName);
                ArrayList<String> city_AreaList = new ArrayList<>();
                city_AreaList.addAll(options1Items.get(i).getCityList().get(j).getArea());

                options3Items_01.add(city_AreaList);
            }
            cities.add(options2Items_01);

            areas.add(options3Items_01);

        }
        // Posted only after all three lists are filled, so showPicker reads complete data.
        handler.sendEmptyMessage(2);

    }

    /**
     * Gson maps each element of the JSON array to a JsonBean; on any exception the stack trace is
     * printed, message 3 is posted and the provinces parsed before the failure are returned.
     */
    public ArrayList<JsonBean> parseProvinces(String json) {//Gson 解析
        ArrayList<JsonBean> ProvinceList = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject provinceJson = data.optJSONObject(i);
                JsonBean provinceEntity = gson.fromJson(provinceJson.toString(), JsonBean.class);
                ProvinceList.add(provinceEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return ProvinceList;
    }

    public final void showPicker(Activity activity) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity

                , new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String area = "";
                // Each level falls back to an empty string when its list is empty, so an empty
                // asset yields empty parts instead of an index error.
                String province = provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "";
                String city = "";
                if (cities.size() > 0 && cities.get(options1).size() > 0) {
                    city = cities.get(options1).get(options2);
                }
                // The district lookup checks cities.size() but indexes areas; both lists grow
                // together in loadProvinces, so their sizes match.
                if (cities.size() > 0 && areas.get(options1).size() > 0 && areas.get(options1).get(options2).size() > 0) {
                    area = areas.get(options1).get(options2).get(options3);
                }
                // Example with province P, city C and district D: type 1 gives "P", type 2 "P C",
                // type 3 "P C D", and any other type "PCD" with no spaces.
                String tx = province + city + area;
                switch (pickerType) {
                    case 1: {//省
                        // listener is called without a null check, so setListener must be called
                        // before a selection is confirmed.
                        listener.onAreaSelected(province);
                    }
                    break;
                    case 2: {//省市
                        listener.onAreaSelected(province + " " + city);
                    }
                    break;
                    case 3: {//省市区
                        listener.onAreaSelected(province + " " + city + " " + area);
                    }
                    break;
                    default:
                        listener.onAreaSelected(tx);
                        break;
                }

            }
        }).setLayoutRes(R.layout.view_area_picker, view -> initPickerView(activity, view)).isDialog(false)
                .setTextColorCenter(Color.RED)
                .setContentTextSize(Gravity.CENTER)
                .setLineSpacingMultiplier(3.0F)
                .setItemVisibleCount(5).build();

        pickerView = pvOptions;

        // The number of lists passed sets the number of columns; any other type passes no data at
        // all.
        switch (pickerType) {
            case 1: {
                pvOptions.setPicker(provinces);
            }
            break;
            case 2: {
                pvOptions.setPicker(provinces, cities);
            }
            break;
            case 3: {
                pvOptions.setPicker(provinces, cities, areas);
            }
            break;
        }

        // pickerView was just assigned and is the same object as pvOptions.
        pickerView.show();
    }

}
