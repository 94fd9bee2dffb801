/*
 * Shows a bottom dialog with a title and a list of key-value rows, and passes the total of the
 * values to the row adapter. It is built with the list and title and opened through showIn;
 * onCreateView inflates the binding, onActivityCreated fills the title, close button and list from
 * kvList, and onStart sets the window height from the screen height.
 */
package app.ztd.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.DensityUtils;

import com.dalmeto.ztd.bean.KVBean;
import com.dalmeto.ztd.bean.ZtdBarItemBean;
import com.dalmeto.ztd.net.PreContants;

import java.util.ArrayList;

import app.binding.BarBottomDialogBinding;

import app.ztd.adapter.BarItemAdapter;

import base.BaseRecyclerAdapter;

import app.log.ScreenUtils;

import app.widget.BaseDialogFragment;

import androidx.fragment.app.FragmentManager;

public class ZtdBarBottomDialog extends BaseDialogFragment {

    public ArrayList<KVBean> kvList;
    public BarBottomDialogBinding binding;
    public String title;

    /**
     * Leaves kvList null, which makes onActivityCreated dismiss the dialog.
     */
    public ZtdBarBottomDialog() {
    }

    public ZtdBarBottomDialog(ArrayList<KVBean> kvList, String title) {
        this.kvList = kvList;
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = BarBottomDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void showIn(FragmentManager fm) {
        // Needs a non-null kvList; an empty list shows nothing.
        if (!kvList.isEmpty()) {
            show(fm, "ZtdBarBottomDialog");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dismissing before the binding is filled keeps a dialog without data off the screen.
        if (kvList == null) {
            dismiss();
            return;
        }

        binding.titleText.setText(title);
        binding.closeView.setOnClickListener(this::onDismissClicked);

        ArrayList<ZtdBarItemBean> list = new ArrayList<>();
        int num = 0;

        for (KVBean bean : kvList) {
            list.add(new ZtdBarItemBean(bean.getKey(), bean.getValue(), bean.getValue()));
            // Each value must parse as an int or parseInt throws; values "3" and "5" give a total
            // of 8, passed on as "8".
            num += Integer.parseInt(bean.getValue());
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        BaseRecyclerAdapter<ZtdBarItemBean, BarItemAdapter.BarItemHolder> itemAdapter = new BarItemAdapter(getActivity(), title, String.valueOf(num));
        binding.recyclerView.setAdapter(itemAdapter);

        itemAdapter.setData(list, true);
    }


    private void onDismissClicked(View view) {
        dismiss();
    }


    @Override
    public void onStart() {
        super.onStart();

        // For example, a screen height of 2000, a navigation bar of 100, PreContants.HEIGHT of 150
        // and a status bar of 60 leave 2000 - 100 - 150 - 60 - 20 = 1670.
        int height = DensityUtils.getScreenHeight(getActivity()) - ScreenUtils.getNavigationBarHeight(getActivity()) - PreContants.HEIGHT - ScreenUtils.getStatusBarHeight(getActivity()) - 20;

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        getDialog().getWindow().setBackgroundDrawable(null);
    }
}
