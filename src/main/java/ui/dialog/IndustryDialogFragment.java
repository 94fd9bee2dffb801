/*
 * Multi-select dialog for industries. A tag row at the top holds the chosen names followed by a
 * search field, and a list below shows every industry or only those matching the search text.
 * Tapping a list row adds or removes its tag; tapping a tag once marks it for deletion, and a
 * second tap removes it. The confirm button sends the tag names, joined by commas, to the
 * listener. The search field must stay the last child of the tag row, because each tag loop stops
 * one child early and new tags are inserted just before it.
 */
package ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.IndustryDialogBinding;
import app.binding.ItemIndustryAllBinding;
import app.binding.ItemSelectIndustryBinding;
import app.binding.SelectEditItemBinding;
import app.log.ScreenUtils;
import app.text.DensityUtils;
import app.text.KeyboardUtils;
import app.ui.AvatarUtils;
import app.widget.BaseDialogFragment;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.fundingChannel.SearchBean;
import com.dalmeto.ztd.net.PreContants;

import java.util.ArrayList;

public class IndustryDialogFragment extends BaseDialogFragment {

    public IndustryDialogBinding binding;
    /**
     * Source data; the selected flags of its DataBean objects are changed in place as tags are
     * added and removed, and the filtered list shares these same objects.
     */
    public final SearchBean searchBean;
    /**
     * Initial comma-separated names, turned into tags by initSelectedTags.
     */
    public final String selectedNames;
    /**
     * Null until the first filter runs; after that, the rows of listIndustry line up index by
     * index with this list, not with the full data.
     */
    public ArrayList<SearchBean.DataBean> filteredData;
    /**
     * Position of the tag currently showing the delete icon, or -1 when no tag is marked.
     */
    public int selectedIndex = -1;

    public OnIndustrySelectedListener listener;
    /**
     * Search field view, appended as the last child of the tag row.
     */
    public SelectEditItemBinding searchBinding;


    /**
     * Leaves searchBean null, which makes onActivityCreated dismiss at once.
     */
    public IndustryDialogFragment() {
        this(null, null);
    }

    public IndustryDialogFragment(SearchBean searchBean, String selectedName) {
        this.searchBean = searchBean;
        this.selectedNames = selectedName;
    }


    private void onCloseClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        StringBuilder stringBuilder = new StringBuilder();
        // Stops before the last child, the search field. Tags "A" and "B" build "A,B,", and the
        // trailing comma is cut to give "A,B"; with no tags the listener gets an empty string.
        for (int i = 0; i < binding.selectIndustry.getChildCount() - 1; i++) {
            stringBuilder.append(((TextView) binding.selectIndustry.getChildAt(i).findViewById(R.id.tv_industry)).getText().toString().trim());
            stringBuilder.append(",");
        }
        if (stringBuilder.toString().endsWith(",")) {
            String selectCity = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
            listener.onSelected(selectCity);
        } else {
            listener.onSelected("");
        }

    }

    private void onDataItemClick(ArrayList data, int index, View view) {
        // Any tag marked for deletion is unmarked first, so a list tap never leaves a delete icon
        // behind.
        clearChildSelection();
        // A count of 1 means only the search field is present. This case is needed because
        // isTagAbsent returns false on an empty tag row and would send the tap to the removal
        // branch.
        if (binding.selectIndustry.getChildCount() == 1) {
            ItemSelectIndustryBinding itemBinding = ItemSelectIndustryBinding.inflate(getLayoutInflater());
            itemBinding.industryText.setText(((SearchBean.DataBean) data.get(index)).getName());
            ((SearchBean.DataBean) data.get(index)).setSelected(true);
            // Inserting at childCount - 1 puts the tag just before the search field, keeping that
            // field last.
            binding.selectIndustry.addView(itemBinding.getRoot(), binding.selectIndustry.getChildCount() - 1);
            view.setSelected(true);
        } else {
            // A name already present as a tag is toggled off: its bean and row are unselected, and
            // the first tag with the same text is removed.
            if (isTagAbsent(((SearchBean.DataBean) data.get(index)).getName())) {
                ItemSelectIndustryBinding itemBinding = ItemSelectIndustryBinding.inflate(getLayoutInflater());
                itemBinding.industryText.setText(((SearchBean.DataBean) data.get(index)).getName());
                ((SearchBean.DataBean) data.get(index)).setSelected(true);
                binding.selectIndustry.addView(itemBinding.getRoot(), binding.selectIndustry.getChildCount() - 1);
                view.setSelected(true);
            } else {
                ((SearchBean.DataBean) data.get(index)).setSelected(false);
                view.setSelected(false);
                String name = ((SearchBean.DataBean) data.get(index)).getName();
                for (int i = 0; i < binding.selectIndustry.getChildCount() - 1; i++) {
                    View child = binding.selectIndustry.getChildAt(i);
                    if (name.equals(((TextView) child.findViewById(R.id.tv_industry)).getText().toString())) {
                        binding.selectIndustry.removeView(child);
                        break;
                    }
                }
            }
        }

        // Clears the search after each toggle; once a filter has left rows, this rebuilds the list
        // from the full data.
        resetSearchInput();
    }

    private void onTagClick(int index, View view) {
        // Children without a tv_industry view are ignored.
        TextView tagView = view.findViewById(R.id.tv_industry);
        if (tagView != null) {
            String tagName = tagView.getText().toString().trim();
            // Second tap on the marked tag: its name is unselected in the list and in the data,
            // and the tag view is removed.
            if (selectedIndex == index) {
                deselectName(tagName);
                binding.selectIndustry.removeView(view);
                selectedIndex = -1;
            } else {
                // First tap: show the delete icon on this tag and take it off the previously
                // marked tag, if any.
                AvatarUtils.setTextDrawable(getActivity(), R.drawable.ic_del_tab, tagView, 2);
                if (selectedIndex != -1) {
                    View tempChildView = binding.selectIndustry.getChildAt(selectedIndex);
                    if (tempChildView != null) {
                        final TextView tempTagView = tempChildView.findViewById(R.id.tv_industry);
                        if (tempTagView != null) {
                            AvatarUtils.setTextDrawable(getActivity(), 0, tempTagView, 0);
                        }
                    }
                }
                selectedIndex = index;
            }
        }
    }

    public static IndustryDialogFragment newInstance(SearchBean searchBean, String selectedName) {
        return new IndustryDialogFragment(searchBean, selectedName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = IndustryDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void setListener(OnIndustrySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (searchBean == null) {
            // Recreated by the system without its data or listener; close instead of showing an empty list.
            dismiss();
            return;
        }
        binding.ivClose.setOnClickListener(v -> onCloseClick(v));
        initSelectedTags();
        binding.btnSure.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public void onStart() {
        super.onStart();
        int navigationHeight = DensityUtils.getScreenHeight(getActivity());
        int statusHeight = ScreenUtils.getStatusBarHeight(getActivity());
        int bottomNavigationHeight = ScreenUtils.getNavigationBarHeight(getActivity());
        // Same sizing as the address dialog: screen height minus the status bar,
        // PreContants.HEIGHT and the navigation bar.
        int dialogHeight = navigationHeight - statusHeight - PreContants.HEIGHT - bottomNavigationHeight;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        //去除背景
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    /**
     * Unmarks every child of the tag row, the search field included, removes their icons and
     * resets selectedIndex to -1.
     */
    public final void clearChildSelection() {
        if (binding.selectIndustry.getChildCount() > 0) {
            for (int i = 0; i < binding.selectIndustry.getChildCount(); i++) {
                binding.selectIndustry.getChildAt(i).setSelected(false);
                TextView tagView = (TextView) binding.selectIndustry.getChildAt(i).findViewById(R.id.tv_industry);
                if (tagView != null) {
                    AvatarUtils.setTextDrawable(getActivity(), 0, tagView, 0);
                }
            }
        }
        selectedIndex = -1;
    }

    public final void resetSearchInput() {
        // Does nothing until a filter has produced at least one row; otherwise it empties the
        // field and shows the full list again.
        if (filteredData != null && filteredData.size() > 0) {
            searchBinding.etIndustry.setText("");
            filterData("");
        }
    }

    // Returns false when the name is already a tag; with no tags before the input field it also returns false
    public final boolean isTagAbsent(String name) {
        boolean notRepeat = false;
        for (int i = 0; i < binding.selectIndustry.getChildCount() - 1; i++) {
            String childName = ((TextView) binding.selectIndustry.getChildAt(i).findViewById(R.id.tv_industry)).getText().toString();
            if (name.equals(childName)) {
                // Before returning false, it also calls checkItem on the matching tag's position.
                binding.selectIndustry.checkItem(i);
                return false;
            }
            // Set after any tag that differs, so the result is true only when at least one tag
            // exists and none matches.
            notRepeat = true;
        }
        return notRepeat;
    }


    public final void initSelectedTags() {
        if (!TextUtils.isEmpty(selectedNames)) {
            // Names are split on commas without trimming, so "A, B" yields a second name " B" that
            // matches no bean.
            String[] names = selectedNames.split(",");
            for (String name : names)
                for (SearchBean.DataBean dataBean : searchBean.getData())
                    if (TextUtils.equals(dataBean.getName(), name))
                        dataBean.setSelected(true);
            // A tag is added for every name, including names with no matching bean.
            for (String name : names) {
                ItemSelectIndustryBinding itemBinding = ItemSelectIndustryBinding.inflate(getLayoutInflater());
                itemBinding.industryText.setText(name);
                itemBinding.getRoot().setSelected(false);
                binding.selectIndustry.addView(itemBinding.getRoot());
            }
        }
        // Called after the tags are added, so the search field lands after them as the last child.
        initSearchInput();
        showDataList(searchBean.getData());
    }

    public final void showDataList(ArrayList<SearchBean.DataBean> data) {
        binding.listIndustry.setMultiChecked(true);
        for (int i = 0; i < data.size(); i++) {
            ItemIndustryAllBinding itemBinding = ItemIndustryAllBinding.inflate(getLayoutInflater());
            itemBinding.tvCity.setText(data.get(i).getName());
            // Each row starts in the selected state of its bean.
            itemBinding.getRoot().setSelected(data.get(i).isSelected());
            binding.listIndustry.addView(itemBinding.getRoot());
        }
        // The click listener captures this list, so a row position is looked up in whichever list
        // is currently shown, filtered or full.
        binding.listIndustry.setOnItemClickListener((position, view) -> onDataItemClick(data, position, view));
    }

    public final void deselectName(String name) {
        if (TextUtils.isEmpty(name)) return;
        // While a filter is active, rows are matched by their index in filteredData, and the bean
        // flag is cleared in the full data in a separate pass.
        if (filteredData != null && filteredData.size() > 0) {
            for (int j = 0; j < filteredData.size(); j++) {
                if (TextUtils.equals(name, filteredData.get(j).getName())) {
                    binding.listIndustry.getChildAt(j).setSelected(false);
                }
            }
            for (int k = 0; k < searchBean.getData().size(); k++) {
                if (TextUtils.equals(name, searchBean.getData().get(k).getName())) {
                    searchBean.getData().get(k).setSelected(false);
                }
            }
        } else {
            // Without a filter, rows follow the full data, so index i names both the bean and its
            // row.
            for (int i = 0; i < searchBean.getData().size(); i++) {
                if (TextUtils.equals(name, searchBean.getData().get(i).getName())) {
                    if (binding.listIndustry.getChildCount() > 0 && binding.listIndustry.getChildAt(i) != null) {
                        binding.listIndustry.getChildAt(i).setSelected(false);
                    }
                    searchBean.getData().get(i).setSelected(false);
                }
            }
        }
    }

    public final void filterData(String name) {
        // Old rows are removed first because showDataList only appends.
        binding.listIndustry.removeAllViews();
        filteredData = new ArrayList<>();
        if (TextUtils.isEmpty(name)) {
            filteredData.addAll(searchBean.getData());
        } else {
            for (int i = 0; i < searchBean.getData().size(); i++) {
                String strName = searchBean.getData().get(i).getName();
                // Case-sensitive substring test, so "tech" finds "biotech" but not "Tech".
                if (strName.contains(name)) {
                    filteredData.add(searchBean.getData().get(i));
                }
            }
        }
        // Beans are shared with the full data, so selected flags carry over into the filtered
        // rows.
        showDataList(filteredData);
    }

    public final void initSearchInput() {
        searchBinding = SelectEditItemBinding.inflate(getLayoutInflater());
        binding.selectIndustry.addView(searchBinding.getRootView());
        searchBinding.etIndustry.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                clearChildSelection();
                KeyboardUtils.hideKeyboard(getActivity());
                // A blank field shows the full list, since trimming leaves an empty string.
                filterData(searchBinding.etIndustry.getText().toString().trim());

            }
        });
        // Tag taps reach onTagClick with the child's position in the tag row, which is the value
        // stored in selectedIndex.
        binding.selectIndustry.setOnItemClickListener((position, view) -> onTagClick(position, view));
    }

    /**
     * Receives the chosen names joined by commas, or an empty string when none are chosen.
     */
    public interface OnIndustrySelectedListener {
        void onSelected(String names);
    }
}
