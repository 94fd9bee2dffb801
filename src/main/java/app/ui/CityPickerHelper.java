/*
 * Shows a bottom wheel picker of provinces and, depending on the picker type, their cities and an
 * empty district column. show stores the activity and type and sends message 1. The handler then
 * starts a background thread that runs buildData, which fills the name lists from addressData and
 * sends message 2. The handler then builds and shows the picker on its own thread. The selection
 * listener passes the chosen names to the callback set through setCallback.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.log.ScreenUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.supply.SupplyAddressBeen;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class CityPickerHelper {

    /**
     * Province entries shown in the first column; buildData replaces this list with addressData.
     */
    public List<SupplyAddressBeen.Data> provinces = new ArrayList<>();
    /**
     * City names indexed first by province and then by city, aligned with provinces.
     */
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * District names indexed by province, city and district. Each inner list is created empty.
     */
    public ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();
    public SelectCallback callback;
    /**
     * 1 shows provinces only, 2 adds cities and 3 adds districts. Any other value leaves the
     * picker without data.
     */
    public int pickerType;
    /**
     * At most one loading thread is started per helper. A second message 1 finds this field set
     * and does nothing.
     */
    public Thread loadThread;
    public Activity activity;
    public OptionsPickerView pickerView;
    public TextView titleView, cancelButton, confirmButton;
    public LinearLayout bottomLayout;
    public List<SupplyAddressBeen.Data> addressData;

    public CityPickerHelper() {
    }

    public static CityPickerHelper newInstance() {
        return new CityPickerHelper();
    }

    public interface SelectCallback {
        void onSelected(String value);
    }

    private void onConfirm(View v) {
        // returnData makes the picker report the current wheel positions to the selection listener
        // before the view closes.
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onCancel(View v) {
        pickerView.dismiss();
    }

    private void initView(Activity context, final View view) {
        titleView = view.findViewById(R.id.tv_time_title);
        bottomLayout = view.findViewById(R.id.bottom);
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_sure);
        // Bottom padding equal to the navigation bar height keeps the buttons clear of that bar.
        bottomLayout.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(context));
        titleView.setText("选择省市");
        confirmButton.setOnClickListener(this::onConfirm);
        cancelButton.setOnClickListener(this::onCancel);
    }


    // 1：在子线程中整理数据；2：数据整理完毕，显示选择器
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (loadThread == null) {
                        loadThread = new Thread(() ->runParseData());
                        loadThread.start();
                    }
                    break;
                case 2:
                    showPicker(activity);
                    break;
            }
        }

        private void runParseData() {
            buildData(activity);
        }
    };

    public final void buildData(Activity context) {
        provinces = addressData;
        // The lists are appended to, not cleared, so building twice on the same helper repeats
        // every province's entries.
        for (int i = 0; i < addressData.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> districtList = new ArrayList<>();
            for (int j = 0; j < addressData.get(i).getCity().size(); j++) {
                cityList.add(addressData.get(i).getCity().get(j).getTitle());
                // Adds one empty district list per city, which keeps the third level aligned with
                // the second.
                ArrayList<String> districts = new ArrayList<>();
                districtList.add(districts);
            }
            cityNames.add(cityList);
            districtNames.add(districtList);
        }
        // Message 2 hands control back to the handler's thread to build the view.
        handler.sendEmptyMessage(2);
    }

    public CityPickerHelper setCallback(SelectCallback callback) {
        this.callback = callback;
        return this;
    }

    public CityPickerHelper show(Activity context, int pickerType, List<SupplyAddressBeen.Data> addr) {
        this.activity = context;
        this.pickerType = pickerType;
        this.handler.sendEmptyMessage(1);
        this.addressData = addr;
        // Returns this so calls can be chained after setCallback.
        return this;
    }

    public final void showPicker(Activity context) {
        OnOptionsSelectListener listener = (options1, options2, options3, v) -> {

            // Each level falls back to an empty string when its list is empty, so a province
            // without cities yields just the province name.
            String province = provinces.size() > 0
                    ? provinces.get(options1).getPickerViewText() : "";
            String city = cityNames.size() > 0 && cityNames.get(options1).size() > 0 ?
                    cityNames.get(options1).get(options2) : "";
            String district = cityNames.size() > 0 && districtNames.get(options1).size() > 0
                    && districtNames.get(options1).get(options2).size() > 0
                    ? districtNames.get(options1).get(options2).get(options3) : "";
            String selectText = province + city + district;

            // The names are first delivered joined without separators. For types 1 to 3, a second
            // call then delivers a space-separated form, for example "A B" for type 2.
            callback.onSelected(selectText);

            switch (pickerType) {
                case 1:
                    callback.onSelected(province);
                    break;
                case 2:
                    callback.onSelected(province + " " + city);
                    break;
                case 3:
                    callback.onSelected(province + " " + city + " " + district);
                    break;
            }
        };

        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, listener);

        // The custom layout supplies the title and the buttons, which initView wires up.
        pickerView = builder.setLayoutRes(R.layout.view_area_picker, v -> initView(context, v))
                .isDialog(false)
                .setTextColorCenter(0XFFFF0000)
                .setContentTextSize(17)
                .setLineSpacingMultiplier(3.0F)
                .setItemVisibleCount(5).build();

        // The number of columns passed to the picker follows pickerType.
        switch (pickerType) {
            case 1:
                pickerView.setPicker(provinces);
                break;
            case 2:
                pickerView.setPicker(provinces, cityNames);
                break;
            case 3:
                pickerView.setPicker(provinces, cityNames, districtNames);
                break;
        }
        pickerView.show();
    }

}
