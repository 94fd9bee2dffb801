/*
 * Search entry screen that hands a typed or picked keyword back to the screen that started it, and
 * keeps a keyword history per search type in shared preferences. initialize wires up the input
 * box, the back and search buttons and the history label list, then asks the search presenter for
 * the saved history, which the getHistoryList callback draws newest first. The keyboard search
 * action, the search button and a tapped label all submit through submitSearch. It sets the
 * result, records the keyword under the type key and finishes. When the history is tall, the list
 * starts capped at a fixed height with an expand toggle.
 */
package com.dalmeto.ztd.ui.activity.companyAndService;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import listener.OnItemClickListener;

import app.binding.SupplySearchBinding;
import app.text.KeyboardUtils;
import app.text.SharedPrefs;
import app.ui.ViewSizeHelper;

import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseBindingActivity;
import com.dalmeto.ztd.bean.GxDetailBean;
import com.dalmeto.ztd.bean.SupplyBean;
import com.dalmeto.ztd.date.contract.ServiceSearchContract;
import com.dalmeto.ztd.date.presenter.ServiceSearchImpl;
import com.dalmeto.ztd.ui.activity.supply.SupplyDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MySearchActivity extends BaseBindingActivity implements TextView.OnEditorActionListener, ServiceSearchContract.SearchView, OnItemClickListener<SupplyBean.Data.List>, View.OnClickListener {

    public static final int searchCount = 1001;

    private SupplySearchBinding binding;
    /**
     * This is the preference key for the history list, taken from the "type" extra. Loading,
     * saving and clearing all use it, so each search type keeps its own history.
     */
    private String searchType;

    @Override
    public View createContentView() {
        binding = SupplySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        searchType = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(title)) {
            binding.etSearch.setText(title);
        }
        //搜网内容为空
        binding.emptyView.setEmptyText(R.string.no_data);
        binding.emptyView.setEmptyImage(R.drawable.svg_null);
        binding.emptyView.setTopMargin(60);

        //点击键盘回车键时收起键盘
        binding.etSearch.setOnEditorActionListener(this);
        binding.imgBack.setOnClickListener(view -> MySearchActivity.this.finish());
        binding.btnSearch.setOnClickListener(view -> submitSearch(binding.etSearch.getText().toString().trim()));
        binding.etSearch.setOnClickListener(this);

        float height = getResources().getDimension(R.dimen.dp_70);
        // This runs once after the first layout, and removes itself first, because the list's
        // natural height is only known then. If the list reaches dp_70, it is capped at that
        // height and the expand toggle is shown; otherwise the toggle stays hidden because
        // everything fits.
        binding.listHistorySearch.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.listHistorySearch.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        int contentHeight = binding.listHistorySearch.getHeight();
                        if (contentHeight >= height) {
                            binding.ivMore.setVisibility(View.VISIBLE);
                            ViewSizeHelper.setSize(binding.listHistorySearch, -1, (int) height);
                        } else binding.ivMore.setVisibility(View.GONE);
                    }
                });

        binding.ivMore.setOnCheckedChangeListener((buttonView, isChecked) ->
                onExpandChanged(height, buttonView, isChecked));

        binding.tvClean.setOnClickListener(view -> onClearHistoryClick(view));

        binding.listHistorySearch.setOnLabelClickListener((view, data, position) ->
                onLabelClick(view, data, position));
        // This requests the saved history for this type; getHistoryList is the view callback that
        // draws it.
        new ServiceSearchImpl(this, this).getHistoryList(this, searchType);
    }

    private void onLabelClick(TextView view, Object data, int position) {
        // Labels hold plain strings, as set in getHistoryList, so the cast holds. A tap fills the
        // box and submits that keyword at once.
        binding.etSearch.setText((String) data);
        submitSearch((String) data);
    }

    private void onClearHistoryClick(View view) {
        // This drops the stored list for this type and puts the UI in the same empty state that
        // getHistoryList shows when there is no history.
        SharedPrefs.getInstance(this).remove(searchType);
        binding.listHistorySearch.setLabels(new ArrayList<>());
        binding.tvClean.setVisibility(View.GONE);
        binding.ivMore.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }


    /**
     * When checked, the list wraps its content (-2 as height); when unchecked, it goes back to the
     * dp_70 cap applied after layout.
     */
    private void onExpandChanged(float height, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ViewSizeHelper.setSize(binding.listHistorySearch, -1, -2);
        } else {
            ViewSizeHelper.setSize(binding.listHistorySearch, -1, (int) height);

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The keyword goes into the launching intent and comes back with RESULT_OK, so the caller gets
     * it even when it is empty. Only a non-empty keyword is saved, and one that is already stored
     * keeps its place. New entries are appended, so searching "a", "b", then "a" stores [a, b].
     */
    public final void submitSearch(String content) {
        Intent intent = getIntent();
        intent.putExtra("keyword", content);
        setResult(Activity.RESULT_OK, intent);
        KeyboardUtils.hideKeyboard(this);
        if (!TextUtils.isEmpty(content)) {
            List<String> list = SharedPrefs.getInstance(MySearchActivity.this).getList(searchType);
            if (!list.contains(content)) {
                list.add(content);
            }
            SharedPrefs.getInstance(MySearchActivity.this).putList(searchType, list);
        }
        finish();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action submits; returning false leaves the action unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch(binding.etSearch.getText().toString().trim());
        }
        return false;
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

    @Override
    public void onError(ErrorBean errorBean) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onItemClick(SupplyBean.Data.List data, int position) {
        Intent intent = new Intent(this, SupplyDetailActivity.class);
        // The numeric id is turned into a string for the detail screen's "id" extra.
        intent.putExtra("id", data.getPkid() + "");
        startActivity(intent);
    }

    @Override
    public void getGongDetail(GxDetailBean content) {

    }

    @Override
    public void getHistoryList(List<String> list) {
        // Null and empty both count as no history: the clear button is hidden and the empty view
        // is shown.
        if (list == null || list.size() <= 0) {
            binding.tvClean.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.tvClean.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
        // A reversed copy shows the newest entry first without changing the given list, so stored
        // [a, b] displays as b, a.
        ArrayList<String> objects = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Collections.reverse(objects);
        binding.listHistorySearch.setLabels(objects);
    }
}
