/*
 * Search screen for the user's own supply entries, with a search history kept per type. initialize
 * reads the "title" and "type" extras, wires the input, search button, history labels and expand
 * toggle, then asks the presenter for the stored history. The getHistoryList view callback renders
 * that history newest first. Each search sets the "isSupplyMyRefresh" flag, opens the result
 * screen with the keyword and saves the term under the type key. onResume asks for the history
 * again.
 */
package com.dalmeto.ztd.ui.activity.supply;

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

public class MySearchActivity extends BaseBindingActivity implements
    TextView.OnEditorActionListener, ServiceSearchContract.SearchView,
    OnItemClickListener<SupplyBean.Data.List>, View.OnClickListener {
    public static int REQUEST_CODE;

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
     * The "type" extra serves as the SharedPrefs key for the stored terms and as the presenter's
     * history argument, so each type keeps its own history.
     */
    public String type;

    @Override
    public void initialize(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(title)) {
            binding.etSearch.setText(title);
        }
        EmptyView emptyView = binding.emptyView;
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);

        binding.etSearch.setOnEditorActionListener(this);

        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(binding.etSearch.getText().toString().trim());
            }
        });
        binding.etSearch.setOnClickListener(this);

        // Collapsed height of the history labels, shared by the first-layout check and the expand
        // toggle.
        float minHeight = getResources().getDimension(R.dimen.dp_70);
        binding.listHistorySearch.getViewTreeObserver()
            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the check run only on the first layout, so
                    // the resize below cannot start it again. If the wrapped labels reach
                    // minHeight, the list is clipped to that height and the toggle is shown;
                    // shorter lists hide the toggle.
                    binding.listHistorySearch.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                    float height = binding.listHistorySearch.getHeight();
                    if (height >= minHeight) {
                        binding.ivMore.setVisibility(View.VISIBLE);
                        // -1 and -2 are the values of LayoutParams.MATCH_PARENT and WRAP_CONTENT.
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

    /**
     * Checked lets the labels take their full wrapped height, and unchecked clips them back to
     * minHeight. buttonView is unused.
     */
    private void onSwitchChanged(float minHeight, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ViewSizeHelper.setViewSize(binding.listHistorySearch, -1, -2);
        } else {
            ViewSizeHelper.setViewSize(binding.listHistorySearch, -1, (int) minHeight);
        }
    }

    /**
     * Drops the whole stored list for this type and switches the screen straight to its empty
     * state without asking the presenter. The next onResume reloads the now-empty history.
     */
    private void onClearHistoryClick(View v) {
        SharedPrefs.with(this).remove(type);
        binding.listHistorySearch.setLabels(new ArrayList<>());
        binding.tvClean.setVisibility(View.GONE);
        binding.ivMore.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The cast holds because the labels are the String terms passed to setLabels in
     * getHistoryList. Tapping one fills the input and reruns that search.
     */
    private void onLabelClick(TextView view, Object text, int position) {
        binding.etSearch.setText((String) text);
        search((String) text);
    }

    /**
     * The result screen opens even for an empty keyword, but only non-empty terms are saved. The
     * list stays oldest first and a repeated term keeps its first place: with [a, b] stored,
     * searching a saves [a, b] unchanged, which is later shown as b, a.
     */
    public final void search(String trim) {
        // 标记我的供给列表需要刷新
        SharedPrefs.with(currentActivity).put("isSupplyMyRefresh", true);
        Intent intent = new Intent(this, SupplyMyResultChainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("keyword", trim);
        intent.putExtras(bundle);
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
        // pkid travels as a String extra, built by concatenation with an empty string.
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
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @Override
    public void getHistoryList(List<String> list) {
        // The clear button is shown when at least one term exists, and the empty view is shown
        // otherwise.
        if (list != null && list.size() > 0) {
            binding.tvClean.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.tvClean.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        // A copy is reversed so that the newest term comes first without changing the caller's
        // list, with null treated as empty. For example, [a, b, c] is shown as c, b, a.
        List<String> list1 = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Collections.reverse(list1);
        binding.listHistorySearch.setLabels(list1);
    }

    @Override
    public void onResume() {
        // Reloads the history on every return to the foreground, so a term saved by search before
        // the result screen opened is shown on coming back.
        presenter.getHistoryList(this, type);
        super.onResume();
    }
}
