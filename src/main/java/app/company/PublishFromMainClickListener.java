/*
 * Handles the publish button on the info-list empty view: after the same enterprise check, it
 * opens SupplyAndDemandReleaseActivity with fromMain set to true.
 */
package app.company;

import android.content.Intent;
import android.view.View;

import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.SupplyAndDemandReleaseActivity;

import aspect.LoginCheck;
import app.ui.MessageHelper;

public class PublishFromMainClickListener implements View.OnClickListener {
    private final CompanyFragment fragment;

    // @LoginCheck sends a user without a token to the login screen instead.
    @Override
    @LoginCheck
    public void onClick(View v) {
        if (MessageHelper.checkNoEnterprise(fragment.getActivity())) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), SupplyAndDemandReleaseActivity.class);
        intent.putExtra("fromMain", true);
        // The host activity starts this screen rather than the fragment, unlike the company-list
        // handler, which calls the fragment's startActivity.
        fragment.getActivity().startActivity(intent);

    }

    public PublishFromMainClickListener(CompanyFragment fragment) {
        this.fragment = fragment;
    }
}
