/*
 * Collects a financing request (name, phone, description and a chosen financing mode) in a
 * full-width dialog. On initialization it requests the list of modes from the server; when a
 * successful response arrives it builds a drop-down PopupWindow, and tapping the mode frame opens
 * it below that frame. Picking an entry writes its text into financingWay, which submit later
 * reads back. submit checks the four fields in order and only then hands the trimmed values to
 * OnFinancingListener.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.KeyboardUtils;
import app.text.ToastUtils;

import dialog.PopDialogAdapter;

import com.dalmeto.lib.framework.base.BaseActivity;
import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.KVBean;
import com.dalmeto.ztd.net.NetUtils;
import com.yang.library.netutils.BaseResponse;

import java.util.ArrayList;

import app.binding.PopDialogBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融资服务申请pop
 */
public class FinancingPop extends BasePop {

    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.financing_way)
    public TextView financingWay;
    @BindView(R.id.des)
    public EditText des;
    @BindView(R.id.btn_quit)
    public TextView btnQuit;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.select)
    public ImageView select;
    @BindView(R.id.fl_financing)
    public FrameLayout fl_financing;

    /**
     * onSubmit receives already trimmed, non-empty values; cancel carries no data.
     */
    public interface OnFinancingListener{
        void onSubmit(String name, String phone, String des, String financingWay);
        void cancel();
    }

    public OnFinancingListener listener;
    @BindView(R.id.tv_des)
    public TextView tvDes;

    @Override
    public int getContentViewID() {
        return R.layout.pop_financing;
    }

    /**
     * The mode request is asynchronous, so popupWindow stays null until onModesLoaded succeeds and
     * taps on the mode frame are ignored until then.
     */
    @Override
    public void initialize(Bundle savedInstanceState) {
        tvDes.setVisibility(View.GONE);
        NetUtils.Load().setUrl("ztd/financingMode")
                .setCallBack(this::onModesLoaded)
                .postJson(getActivity());
        des.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Puts the cursor after any existing description text, for example at index 12 for a
        // 12-character text.
        des.setSelection(des.getText().length(),des.getText().length());
        // With ADJUST_NOTHING the window is not resized or panned when the keyboard appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public void setListener(OnFinancingListener listener){
        this.listener = listener;
    }

    /**
     * Expects a JSON body with a boolean "success" and an array "data"; a missing or false flag
     * leaves the drop-down unbuilt, and malformed JSON is only printed.
     */
    private void onModesLoaded(BaseResponse response){

        String json = response.getJson();
        try {
            JSONObject obj = new JSONObject(json);
            if(obj.has("success") && obj.getBoolean("success")){
                JSONArray data = obj.getJSONArray("data");
                financingData = data;
                showWays(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the raw mode array from the last successful load.
     */
    public JSONArray financingData;
    public PopupWindow popupWindow;

    /**
     * Each array entry becomes a KVBean with an empty key and the entry's string as value, so the
     * displayed and selected text is the raw string; for example, an array of three strings yields
     * three rows.
     */
    public final void showWays(JSONArray data) throws JSONException {
        ArrayList<KVBean> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            list.add(new KVBean("", data.getString(i)));
        }
        PopDialogBinding itemViewBinding = PopDialogBinding.inflate(getLayoutInflater());
        // Width is fl_financing's measured width at the moment the response arrives, so the list
        // lines up with the frame it drops from.
        popupWindow = new PopupWindow(itemViewBinding.getRoot(), fl_financing.getMeasuredWidth(),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置点击外部消失
        popupWindow.setOutsideTouchable(true);
        //设置可获取焦点
        popupWindow.setFocusable(true);

        itemViewBinding.popList.setLayoutManager(new LinearLayoutManager(getActivity()));
        PopDialogAdapter mDialogAdapter = new PopDialogAdapter(getActivity(), list);
        itemViewBinding.popList.setAdapter(mDialogAdapter);

        mDialogAdapter.setOnItemClickListener(this::onWaySelected);
    }

    /**
     * The selected value becomes the text that submit later validates and sends as financingWay.
     */
    private void onWaySelected(KVBean kvBean){
        financingWay.setText(kvBean.getValue());
        popupWindow.dismiss();
    }

    /**
     * Bound through the generated binding, so these three ids reach this method through debounced
     * listeners.
     */
    @OnClick({R.id.btn_quit, R.id.btn_ok, R.id.fl_financing})
    public void onClick(View v) {

        switch (v.getId()) {
            // Only the keyboard is hidden after submitting; this method itself does not dismiss
            // the dialog.
            case R.id.btn_ok:
                submit();
                KeyboardUtils.hideKeyboard(getActivity());
                break;

            case R.id.btn_quit:
                if (listener != null) {
                    listener.cancel();
                }

                KeyboardUtils.hideKeyboard(getActivity());
                break;

            case R.id.fl_financing:
                // 融资方式尚未加载时不弹出
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(fl_financing);
                }
                // Closes the keyboard when the drop-down is requested, whether or not the list has
                // loaded.
                BaseActivity.closeKeyboard(fl_financing);
                break;
        }
    }

    /**
     * 提交
     */
    public final void submit(){

        String name = this.name.getText().toString().trim();
        String phone = this.phone.getText().toString().trim();
        String des = this.des.getText().toString().trim();
        String financingWay = this.financingWay.getText().toString().trim();

       if(TextUtils.isEmpty(name)){
            ToastUtils.showCenterToast(getActivity(), "请输入您的姓名");
            return;
        }

        if(TextUtils.isEmpty(phone)){
            ToastUtils.showCenterToast(getActivity(), "请输入您的联系方式");
            return;
        }

        if(TextUtils.isEmpty(des)){
            ToastUtils.showCenterToast(getActivity(), "请输入您的融资需求描述");
            return;
        }

        if(TextUtils.isEmpty(financingWay)){
            ToastUtils.showCenterToast(getActivity(), "请选择您希望的融资方式");
            return;
        }

        if(listener != null){
            listener.onSubmit(name, phone, des, financingWay);
        }

    }

    /**
     * Makes the window span the full width and disables cancel, so back presses and outside
     * touches do not close the form.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
        }
    }
}
