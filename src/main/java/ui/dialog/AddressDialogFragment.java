/*
 * Dialog fragment that lists supply addresses and reports the one the user taps. The caller passes
 * the list and the current address through newInstance and registers a callback with setListener.
 * onCreateView inflates the binding, onActivityCreated wires the close button and the adapter, and
 * onStart sizes the window below the status bar.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmeto.ztd.bean.supply.SupplyAddressBeen;
import com.dalmeto.ztd.net.PreContants;

import app.binding.AddressDialogBinding;
import app.log.ScreenUtils;
import app.text.DensityUtils;
import app.widget.BaseDialogFragment;

import adapter.AddressAdapter;

import java.util.ArrayList;

public class AddressDialogFragment extends BaseDialogFragment {


    public AddressDialogBinding binding;
    public final ArrayList<SupplyAddressBeen.Data> addresses;
    public final String selectedAddress;

    public OnAddressSelectedListener listener;

    /**
     * No-argument constructor for recreation by the system; it leaves addresses null, which
     * onActivityCreated treats as a signal to dismiss.
     */
    public AddressDialogFragment() {
        this(null, null);
    }

    public AddressDialogFragment(String selectedAddress, ArrayList<SupplyAddressBeen.Data> data) {
        this.addresses = data;
        this.selectedAddress = selectedAddress;
    }


    private void onCloseClick(View v) {
        dismiss();
    }

    private void onAddressSelected(String address) {
        // The listener is called without a null check, so setListener must run before the user can
        // pick an address.
        listener.onSelected(address);
    }

    public static AddressDialogFragment newInstance(String selectedAddress, ArrayList<SupplyAddressBeen.Data> data) {
        return new AddressDialogFragment(selectedAddress, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = AddressDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void setListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (addresses == null) {
            // Recreated by the system without its data or listener; close instead of showing an empty list.
            dismiss();
            return;
        }
        binding.ivClose.setOnClickListener(v -> onCloseClick(v));
        binding.listAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
        AddressAdapter adapter = new AddressAdapter(getActivity(), selectedAddress);
        binding.listAddress.setAdapter(adapter);
        adapter.setData(addresses, true);
        // Picks are routed through onAddressSelected, which does not dismiss, so the dialog stays
        // open unless the listener closes it.
        adapter.setOnAddressSelectedListener(address -> onAddressSelected(address));
    }

    @Override
    public void onStart() {
        super.onStart();
        int navigationHeight = DensityUtils.getScreenHeight(getActivity());
        int statusHeight = ScreenUtils.getStatusBarHeight(getActivity());
        int bottomNavigationHeight = ScreenUtils.getNavigationBarHeight(getActivity());
        // Screen height minus the status bar, PreContants.HEIGHT and the navigation bar; for
        // example, a 2000 px screen with a 60 px status bar, a 120 px navigation bar and HEIGHT at
        // 200 gives 1620 px.
        int dialogHeight = navigationHeight - statusHeight - PreContants.HEIGHT - bottomNavigationHeight;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        //去除背景
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    /**
     * Callback receiving the tapped address as text.
     */
    public interface OnAddressSelectedListener {
        void onSelected(String address);
    }
}
