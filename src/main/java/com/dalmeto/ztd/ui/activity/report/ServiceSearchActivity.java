/*
 * Search screen that records search terms in a shared-preferences string set under "history" and
 * shows them as clickable labels. initialize wires the back, search and clear controls and the
 * keyboard search action. It also sizes the label area after its first layout and asks the
 * presenter for the stored history, which comes back through getHistoryList. A search from the
 * button, the keyboard or a tapped label all go through saveHistory. Clearing removes the key and
 * empties the labels.
 */
package com.dalmeto.ztd.ui.activity.report;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.binding.ActivityServiceSearchBinding;
import listener.OnItemClickListener;
import app.text.KeyboardUtils;
import app.text.SharedPrefs;
import app.ui.ViewSizeHelper;

import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseBindingActivity;
import com.dalmeto.ztd.bean.GxDetailBean;
import com.dalmeto.ztd.bean.InduestyBean;
import com.dalmeto.ztd.date.contract.ServiceSearchContract;
import com.dalmeto.ztd.date.presenter.ServiceSearchImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ServiceSearchActivity extends BaseBindingActivity implements
    OnItemClickListener<InduestyBean>, TextView.OnEditorActionListener,
    ServiceSearchContract.SearchView, View.OnClickListener {


    /**
     * Set in createContentView; initialize and every handler rely on it being assigned first.
     */
    public ActivityServiceSearchBinding binding;
    public ServiceSearchImpl presenter;

    @Override
    public View createContentView() {
      binding = ActivityServiceSearchBinding.inflate(getLayoutInflater());
      return binding.getRoot();
    }

    @Override
    public boolean isBindEventBus() {
      return false;
    }

    @Override
    public boolean isSetSystemBar() {
      return true;
    }

    @Override
    public int getColor() {
      return android.R.color.white;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
      binding.etSearch.setOnEditorActionListener(ServiceSearchActivity.this);
      binding.imgBack.setOnClickListener(view -> onBackClicked(view));
      binding.btnSearch.setOnClickListener(view -> onSearchClicked(view));

      // The label area starts collapsed to dp_33 when it is at least that tall, and the expand
      // toggle switches it between that height and wrap_content.
      final float minHeight = getResources().getDimension(R.dimen.dp_33);
      binding.flList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // The listener removes itself first, so the height check runs only on the first layout
          // pass.
          binding.flList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          // The more toggle appears only when the labels fill at least the collapsed height; for
          // example, a 20-pixel list stays without the toggle when dp_33 resolves to a larger
          // value.
          if (binding.flList.getHeight() >= minHeight) {
            binding.ivMore.setVisibility(View.VISIBLE);
          } else {
            binding.ivMore.setVisibility(View.GONE);
          }
        }
      });

      //更多展示
      binding.ivMore.setOnCheckedChangeListener((buttonView, isChecked) -> updateLayoutHeight(minHeight, buttonView, isChecked));
      //历史搜索
      presenter = new ServiceSearchImpl(this, this);
      // Loads the terms stored under the same "history" key that saveHistory and the clear button
      // use.
      presenter.getHistoryList(this, "history");

      //清空搜索记录
      binding.tvClean.setOnClickListener(view -> onClearHistoryClicked(view));
      binding.listHistorySearch.setOnLabelClickListener((view1, data, position) -> onLabelClicked(view1, data, position));


    }

    /**
     * Reads the stored set, adds the term and writes the set back. A term that is already present
     * is not duplicated, and an empty trimmed string is stored like any other term. The label list
     * is not refreshed here.
     */
    public final void saveHistory(String trim) {
      Set<String> searchList = SharedPrefs.getInstance(this).getStringSet("history");
      searchList.add(trim);

      SharedPrefs.getInstance(this).putStringSet("history", searchList);
      binding.searchContent.rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(InduestyBean data, int position) {

    }

    @Override
    public void getHistoryList(List<String> data) {
      // The clear button is only made visible here; an empty or null list leaves it in its current
      // state.
      if (data != null) {
        if (data.size() > 0) {
          binding.tvClean.setVisibility(View.VISIBLE);
        }
      }

      // A null history is shown as an empty label list.
      List<String> convertList = data != null ? new ArrayList<>(data) : new ArrayList<>();
      binding.listHistorySearch.setLabels(convertList);
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void getGongDetail(GxDetailBean bean) {

    }

    @Override
    public void onError(ErrorBean msg) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // Only the keyboard's search action saves the query. Returning false leaves the event to
      // default handling for every action.
      switch (actionId) {
        case EditorInfo.IME_ACTION_SEARCH:
          saveHistory(binding.etSearch.getText().toString().trim());
          KeyboardUtils.hideKeyboard(this);
          break;
      }
      return false;
    }


    private void onBackClicked(View view) {
      finish();
    }

    private void onSearchClicked(View view) {
      saveHistory(binding.etSearch.getText().toString().trim());
      KeyboardUtils.hideKeyboard(this);
    }

    private void updateLayoutHeight(float minHeight, CompoundButton buttonView,
                                    boolean isChecked) {
      if (isChecked) {
        // Checked expands the list to its full content height; unchecked clamps it back to the
        // measured minimum.
        ViewSizeHelper.setLayoutSize(binding.flList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      } else {
        ViewSizeHelper.setLayoutSize(binding.flList, ViewGroup.LayoutParams.MATCH_PARENT, (int) minHeight);
      }
    }

    private void onClearHistoryClicked(View view) {
      // Removes the whole stored set and empties the labels on screen, so nothing is left for the
      // next history load.
      SharedPrefs.getInstance(this).remove("history");
      binding.listHistorySearch.setLabels(new ArrayList<>());
      binding.tvClean.setVisibility(View.GONE);
    }


    private void onLabelClicked(TextView view, Object data, int position) {
      // Label data is cast to String. The tapped term fills the search box and is saved again,
      // which leaves the stored set unchanged when the term is already there.
      binding.etSearch.setText((String) data);
      saveHistory((String) data);
    }
}
