/*
 * Handles the publish button on the company-list empty view: unless checkNoEnterprise returns
 * true, it opens SupplyAndDemandReleaseActivity with fromMain set to false.
 */
package app.company;

import android.content.Intent;
import android.view.View;

import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.SupplyAndDemandReleaseActivity;

import aspect.LoginCheck;
import app.ui.MessageHelper;

public class PublishClickListener implements View.OnClickListener {
    private final CompanyFragment fragment;

    public PublishClickListener(CompanyFragment fragment) {
        this.fragment = fragment;
    }

    // @LoginCheck sends a user without a token to the login screen instead.
    @Override
    @LoginCheck
    public void onClick(View v) {
        if (MessageHelper.checkNoEnterprise(fragment.getActivity())){
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), SupplyAndDemandReleaseActivity.class);

            intent.putExtra("fromMain", false);
            // The screen is started through the fragment itself, while the info-list variant
            // starts it through the host activity.
            fragment.startActivity(intent);

    }
}
