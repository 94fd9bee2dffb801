/*
 * Lets the user type or pick a search keyword and keeps a history of them in SharedPrefs under
 * "industry". Submitting through the search button or the keyboard's search action adds the
 * trimmed keyword to historyKeywords, opens SearchListActivity through searchKeyword, and writes
 * the list back. Tapping a history label searches without touching history. onResume reloads the
 * history each time the screen returns, shows it newest first, and collapses the label list to a
 * fixed height with ivMore as an expand toggle. The clean button wipes both the stored and the
 * shown history.
 */
package com.dalmeto.ztd.ui.activity.search;

import listener.OnItemClickListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.SharedPrefs;

import com.donkingliang.labels.LabelsView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseErrorActivity;
import com.dalmeto.ztd.bean.InduestyBean;
import com.dalmeto.ztd.widget.ClearEditText;
import com.dalmeto.ztd.widget.EmptyView;

import app.ui.ViewSizeHelper;

import java.util.ArrayList;

public class SearchActivity extends BaseErrorActivity implements OnItemClickListener<InduestyBean.Data>, TextView.OnEditorActionListener {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.et_search)
    public ClearEditText etSearch;
    @BindView(R.id.btn_search)
    public TextView btnSearch;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_clean)
    public TextView tvClean;
    @BindView(R.id.list_history_search)
    public LabelsView listHistorySearch;

    @BindView(R.id.iv_more)
    public CheckBox ivMore;


    /**
     * Kept oldest first, as saved under "industry"; visibleLabels holds the same keywords in
     * reverse for display.
     */
    public ArrayList<String> historyKeywords = new ArrayList<>();
    public ArrayList<String> visibleLabels = new ArrayList<>();

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @Override
    public int contentViewID() {
        return R.layout.activity_search;
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setImageSize(60);

        listHistorySearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The text set here is cleared again by searchKeyword once the results screen is
                // started.
                etSearch.setText((String) data);
                searchKeyword((String) data);
            }

        });
    }

    /**
     * Empty or null keywords return before navigation, so a blank field opens nothing. Otherwise
     * the keyword travels under "keyword" and the field is emptied for the next search.
     */
    public final void searchKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword))
            return;
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        startIntent(SearchListActivity.class, bundle);
        etSearch.setText("");
    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @OnClick({R.id.img_back, R.id.btn_search, R.id.tv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_clean:
                // Removes the stored list, the shown labels and the in-memory list, and hides the
                // controls that only apply when history exists.
                SharedPrefs.getInstance(this).remove("industry");
                listHistorySearch.setLabels(new ArrayList<String>());
                tvClean.setVisibility(View.GONE);
                ivMore.setVisibility(View.GONE);
                historyKeywords.clear();
                emptyView.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_search:
                // contents is read before searchKeyword empties the field. A keyword already in
                // history is not moved: with ["a","b"], searching "a" leaves both the list and the
                // display order unchanged.
                String contents = etSearch.getText().toString().trim();
                if (!historyKeywords.contains(contents) && !"".equals(contents)) {
                    historyKeywords.add(contents);
                }
                searchKeyword(contents);
                // The list is written on every submit, even when nothing was added.
                SharedPrefs.getInstance(this).putStringList("industry", historyKeywords);
                break;
        }
    }

    @Override
    public void onItemClick(InduestyBean.Data data, int position) {
        // Searches the item's title without recording it in history.
        searchKeyword(data.getTitle());
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public void onResume() {
        historyKeywords.clear();
        // Rebuilt from storage on every resume, so keywords saved by SearchListActivity also show
        // up. For example, stored ["a","b","c"] is shown as c, b, a.
        historyKeywords.addAll(SharedPrefs.getInstance(this).getStringList("industry"));
        etSearch.setOnEditorActionListener(this);
        if (historyKeywords.size() > 0) {
            visibleLabels.clear();
            // newest keywords first
            for (int i = historyKeywords.size() - 1; i >= 0; i--) {
                visibleLabels.add(historyKeywords.get(i));
            }
            tvClean.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            listHistorySearch.setLabels(visibleLabels);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        final float collapsedHeight = getResources().getDimension(R.dimen.dp_70);

        // let the list measure its full height again before checking it against collapsedHeight
        ViewSizeHelper.setSize(listHistorySearch, -1, -2);
        // collapse the history list once laid out if it is taller than collapsedHeight
        ViewTreeObserver vto = listHistorySearch.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the height check run only on the first layout
                // after this resume. Without it, every later layout, including the one caused by
                // collapsing, would run the check again.
                listHistorySearch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (listHistorySearch.getHeight() > collapsedHeight) {
                    ivMore.setVisibility(View.VISIBLE);
                    ViewSizeHelper.setSize(listHistorySearch, -1, (int) (collapsedHeight));
                } else {
                    ivMore.setVisibility(View.GONE);
                }
            }
        });

        // Checked expands the list to wrap content; unchecked returns it to collapsedHeight.
        // Setting the listener on each resume replaces the previous one.
        ivMore.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (isChecked) {
                ViewSizeHelper.setSize(listHistorySearch, -1, -2);
            } else {
                ViewSizeHelper.setSize(listHistorySearch, -1, (int) (collapsedHeight));
            }
        }));
        super.onResume();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled; it follows the same steps as the search button.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String contents = etSearch.getText().toString().trim();
            if (!historyKeywords.contains(contents) && !"".equals(contents)) {
                historyKeywords.add(contents);
            }
            searchKeyword(contents);
            SharedPrefs.getInstance(this).putStringList("industry", historyKeywords);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }


}
