/*
 * Supply search screen that keeps a per-type history of search terms and opens the supply result
 * screen. initialize reads the "title" and "type" extras and focuses the input so that the
 * keyboard shows. It then wires the search actions, history labels, expand toggle and clear
 * button, and asks the presenter for the saved terms. The getHistoryList callback shows those
 * terms newest first. search opens the results with the keyword and appends new terms to the list
 * stored in SharedPrefs under type. onResume requests the history again so that the labels stay
 * current.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import listener.OnItemClickListener;

import app.text.KeyboardUtils;
import app.text.SharedPrefs;

import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseBindingActivity;
import com.dalmeto.ztd.bean.GxDetailBean;
import com.dalmeto.ztd.bean.SupplyBean;
import com.dalmeto.ztd.date.contract.ServiceSearchContract;
import com.dalmeto.ztd.date.presenter.ServiceSearchImpl;
import com.dalmeto.ztd.widget.EmptyView;

import app.ui.ViewSizeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding.SupplySearchBinding;

public class SearchActivity extends BaseBindingActivity implements
        TextView.OnEditorActionListener, ServiceSearchContract.SearchView,
        OnItemClickListener<SupplyBean.Data.List>, View.OnClickListener {


    @Override
    public View createContentView() {
        binding = SupplySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int getColor() {
        return android.R.color.white;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    public SupplySearchBinding binding;

    public ServiceSearchImpl presenter;

    /**
     * The "type" extra doubles as the SharedPrefs key for saved terms and as the presenter's
     * history argument, so each type has a separate history.
     */
    public String type;


    @Override
    public void initialize(Bundle savedInstanceState) {
        EmptyView emptyView = binding.emptyView;
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        String title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(title)) {
            binding.etSearch.setText(title);
        }
        //控制软键盘强制的弹出
        focusSearchInput(currentActivity, binding.etSearch);
        binding.etSearch.setOnEditorActionListener(this);

        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(binding.etSearch.getText().toString().trim());
            }
        });
        binding.etSearch.setOnClickListener(this);

        // Height the history labels collapse to, used by both the one-time layout check and the
        // toggle.
        float minHeight = getResources().getDimension(R.dimen.dp_70);
        binding.listHistorySearch.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself so that only the first layout is measured,
                        // and the later setViewSize call cannot trigger it again. Labels at least
                        // minHeight tall are clipped to it and get the toggle; shorter ones hide
                        // the toggle.
                        binding.listHistorySearch.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        float height = binding.listHistorySearch.getHeight();
                        if (height >= minHeight) {
                            binding.ivMore.setVisibility(View.VISIBLE);
                            // -1 and -2 equal LayoutParams.MATCH_PARENT and WRAP_CONTENT.
                            ViewSizeHelper.setViewSize(binding.listHistorySearch, -1,
                                    (int) minHeight);
                        } else {
                            binding.ivMore.setVisibility(View.GONE);
                        }
                    }
                });
        binding.ivMore.setOnCheckedChangeListener((buttonView, isChecked) ->
                onSwitchChanged(minHeight, buttonView, isChecked));

        binding.tvClean.setOnClickListener(this::onClearHistoryClick);
        binding.listHistorySearch.setOnLabelClickListener(this::onLabelClick);
        presenter = new ServiceSearchImpl(this,
                this);
        presenter.getHistoryList(this, type);
    }

    /*自动获取焦点并且弹出软键盘*/
    public static void focusSearchInput(Activity activity, EditText etSearch) {
        // Focusable in touch mode is needed for requestFocus to succeed on a touch screen.
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard when it gets focus.
        // The method is static and works for any activity and EditText passed in.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * A checked toggle expands the labels to their full height, and an unchecked one returns them
     * to minHeight. buttonView is ignored.
     */
    private void onSwitchChanged(float minHeight, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ViewSizeHelper.setViewSize(binding.listHistorySearch, -1, -2);
        } else {
            ViewSizeHelper.setViewSize(binding.listHistorySearch, -1, (int) minHeight);
        }
    }

    /**
     * Removes every saved term for this type and switches to the empty state directly, without
     * asking the presenter. onResume later loads the empty history.
     */
    private void onClearHistoryClick(View v) {
        SharedPrefs.with(this).remove(type);
        binding.listHistorySearch.setLabels(new ArrayList<>());
        binding.tvClean.setVisibility(View.GONE);
        binding.ivMore.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * text is one of the String terms handed to setLabels in getHistoryList, so the cast holds.
     * Tapping a label puts the term in the input and searches it.
     */
    private void onLabelClick(TextView view, Object text, int position) {
        binding.etSearch.setText((String) text);
        search((String) text);
    }

    /**
     * The keyword, which may be empty, goes to the result screen as the "keyword" extra, and no
     * refresh flag is set. Only non-empty terms are stored, and each term is stored once in the
     * order it was first searched: with [x, y] saved, searching y keeps [x, y], which is displayed
     * as y, x.
     */
    public final void search(String trim) {
        Intent intent = new Intent(this, SupplyResultChainActivity.class);

        intent.putExtra("keyword",trim);
        startActivity(intent);
        KeyboardUtils.hideKeyboard(this);
        if (!TextUtils.isEmpty(trim)) {
            List<String> list = SharedPrefs.with(this).getList(type);
            if (!list.contains(trim)) {
                list.add(trim);
            }
            SharedPrefs.with(this).putList(type, list);
        }
    }


    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(SupplyBean.Data.List data, int position) {
        Intent intent = new Intent(this, SupplyDetailActivity.class);
        // The detail screen gets pkid as a String extra made by concatenation with an empty
        // string.
        intent.putExtra("id", data.getPkid() + "");
        startActivity(intent);
    }

    @Override
    public void getGongDetail(GxDetailBean gxDetailBean) {

    }

    @Override
    public void onError(ErrorBean errorBean) {

    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(binding.etSearch.getText().toString().trim());
        }
        // false means the editor action is not consumed, so default handling follows the search.
        return false;
    }

    @Override
    public void getHistoryList(List<String> list) {
        // When terms exist, the clear button appears and the empty view hides; otherwise the
        // reverse happens.
        if (list != null && list.size() > 0) {
            binding.tvClean.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.tvClean.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        // The list is reversed on a copy so that the most recent term is listed first while the
        // caller's list stays as it was, and null counts as no terms. For example, [x, y, z] is
        // displayed as z, y, x.
        List<String> list1 = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Collections.reverse(list1);
        binding.listHistorySearch.setLabels(list1);
    }

    @Override
    public void onResume() {
        // Requests the history again each time the screen resumes, so terms saved just before
        // opening the results are shown on return.
        presenter.getHistoryList(this, type);
        super.onResume();
    }
}
