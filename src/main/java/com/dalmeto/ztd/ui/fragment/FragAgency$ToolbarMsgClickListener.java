/*
 * Click listener that keeps its FragAgency and, on each click, has that fragment start
 * NewMsgActivity through its startIntent helper.
 */
package com.dalmeto.ztd.ui.fragment;

import android.view.View;

import aspect.SingleClick;

import com.dalmeto.ztd.ui.activity.message.NewMsgActivity;

public class FragAgency$ToolbarMsgClickListener implements View.OnClickListener {

    public final FragAgency agency;
    public FragAgency$ToolbarMsgClickListener(FragAgency agency) {
        this.agency = agency;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        agency.startIntent(NewMsgActivity.class);
    }
}
