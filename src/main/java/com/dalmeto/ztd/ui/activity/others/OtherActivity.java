/*
 * Screen with three entries, for meetings, corporate services and commissioning, whose taps all go
 * through one onClick by view id. initialize sets up the toolbar. The commission entry opens a
 * NewRDCommissionedPop dialog, and the dialog's callbacks come back through RdPopCallbacks with
 * this activity as its Starter.
 */
package com.dalmeto.ztd.ui.activity.others;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import app.text.SharedPrefs;
import app.ui.MessageHelper;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.ui.activity.companyAndService.CorporateServicesActivity;
import com.dalmeto.ztd.ui.activity.meeting.MeetingListActivity;
import com.dalmeto.ztd.ui.fragment.RdPopCallbacks;
import com.dalmeto.ztd.ui.pop.NewRDCommissionedPop;

public class OtherActivity extends ToolbarActivity implements RdPopCallbacks.Starter {
    @Override
    public int contentViewID() {
        return R.layout.atv_other;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("其他功能");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
    }

    @OnClick({R.id.ohter_meeting, R.id.ohter_service, R.id.ohter_weituo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ohter_meeting:
                // The refresh flag is written before the meeting list is started, so it is already
                // stored by the time that screen opens.
                SharedPrefs.getInstance(mActivity).putBoolean("isMeetingRefresh", true);
                startIntent(MeetingListActivity.class);
                break;
            case R.id.ohter_service:
                startIntent(CorporateServicesActivity.class);
                break;
            case R.id.ohter_weituo:
                onEntrustClick();
                break;
        }
    }

    public final void onEntrustClick() {
        // As FragMine's "委托": a person of no enterprise is stopped, the others get the commission pop.
        if (MessageHelper.checkNoEnterprise(mActivity)) {
            return;
        }
        // The pop is centred and given type 3, then shown under the tag NewRDCommissionedPop in
        // this activity's fragment manager.
        NewRDCommissionedPop pop = new NewRDCommissionedPop();
        pop.setGravity(Gravity.CENTER);
        pop.setType(3);
        pop.setListener(new RdPopCallbacks(this));
        pop.show(getSupportFragmentManager(), "NewRDCommissionedPop");
    }

    /**
     * Required by the Starter interface. The info passed in is not used.
     */
    @Override
    public void onFailure(String info) {

    }
}
