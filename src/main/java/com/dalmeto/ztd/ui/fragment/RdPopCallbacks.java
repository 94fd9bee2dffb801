/*
 * Turns each button of the commissioning popup into a screen launch through a Starter. The venue,
 * fund and subsidy buttons all open OtherDemandsActivity and differ only in a title and a "type"
 * extra (2, 1 and 3). The requirements and history buttons open their own activities without
 * extras.
 */
package com.dalmeto.ztd.ui.fragment;

import android.os.Bundle;

import com.dalmeto.ztd.ui.activity.entrust.HistorySendEntrustActivity;
import com.dalmeto.ztd.ui.activity.entrust.demands.OtherDemandsActivity;
import com.dalmeto.ztd.ui.activity.entrust.demands.RDCommissionActivity;
import com.dalmeto.ztd.ui.pop.NewRDCommissionedPop;

public class RdPopCallbacks implements NewRDCommissionedPop.RDCommissionedListener {

    /** What opens the screens: FragMine, or an activity such as OtherActivity. */
    public interface Starter {
        void startIntent(Class<?> clazz);

        void startIntent(Class<?> clazz, Bundle bundle);
    }

    /**
     * Every callback delegates to this Starter; the class keeps no other state.
     */
    private final Starter fragMine;

    public RdPopCallbacks(Starter fragMine) {
        this.fragMine = fragMine;
    }

    @Override
    public void onRequirementsClick() {
        fragMine.startIntent(RDCommissionActivity.class);
    }

    @Override
    public void onHistoryClick() {
        fragMine.startIntent(HistorySendEntrustActivity.class);
    }

    /**
     * Venue requests use type 2; fund requests use 1 and subsidy requests use 3, which is what
     * tells OtherDemandsActivity's three uses apart.
     */
    @Override
    public void onVenueClick() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "项目场地申请需求");
        bundle.putInt("type", 2);
        fragMine.startIntent(OtherDemandsActivity.class, bundle);
    }

    @Override
    public void onFundClick() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "项目资金申请需求");
        bundle.putInt("type", 1);
        fragMine.startIntent(OtherDemandsActivity.class, bundle);
    }

    @Override
    public void onSubsidyClick() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "合作补贴申请");
        bundle.putInt("type", 3);
        fragMine.startIntent(OtherDemandsActivity.class, bundle);
    }
}
