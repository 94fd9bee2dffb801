/*
 * Shows the enterprise's contacts in a RecyclerView through ContactAdapter. The list starts from a
 * serialized "contact" extra when one is passed. Every onResume then posts the enterprise id to
 * ztd/enterprise/select and replaces the list with the contact list from the response. The
 * contacts field is shared: openDetail passes its size, and addContact uses its emptiness to flag
 * the first contact.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import java.util.ArrayList;

import app.contact.adapter.ContactAdapter;

/**
 * 联系人：列出企业联系人（extras 里的 "contact" 列表，每次回到页面从 ztd/enterprise/select 刷新）。
 * 点击一项打开 ConstactDetailActivity，右上角"添加"打开 ConstcatAddActivity。
 */
public class ConstactActivity extends ToolbarActivity {
    public ContactAdapter adapter;
    /**
     * Starts as an empty list rather than null, so openDetail and addContact can read it before
     * any data arrives.
     */
    public ArrayList<InfoBean.DataBean.ContactListBean> contacts = new ArrayList<>();

    @Override
    public int contentViewID() {
        return R.layout.activity_constact;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("联系人");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        titleBar.setRightText("添加");
        titleBar.setRightTextColor(R.color.white);
        titleBar.setRightClickListener(v -> addContact());
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("contact") != null) {
            // The extra must really be an ArrayList. Any other Serializable type makes this cast
            // throw ClassCastException, and the element type is not checked here.
            contacts = (ArrayList<InfoBean.DataBean.ContactListBean>) getIntent().getExtras().getSerializable("contact");
        }
        adapter = new ContactAdapter(this);
        adapter.setOnItemClickListener(this::openDetail);
        RecyclerView list = findViewById(R.id.rv_contact);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setData(contacts, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, including the first display, so changes made in the
        // detail or add screens show up in the list.
        NetUtils.Load().setUrl("ztd/enterprise/select").isShow(false)
                .setNetData("sysId", PreContants.getEnterpriseId(mActivity))
                .setCallBack((NetUtils.NetCallBack) this::onContactsLoaded)
                .postJson(mActivity);
    }

    private void onContactsLoaded(BaseResponse response) {
        // Only status 2000 is handled. Any other status, or a response missing its data or contact
        // list, leaves the current list and adapter unchanged.
        if (response.getStatusCode() == 2000) {
            InfoBean bean = JsonUtils.gson(response.getJson(), InfoBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getContactList() != null) {
                // Replacing the field means later count and isFirst values come from the server's
                // list rather than from the intent extra.
                contacts = bean.getData().getContactList();
                adapter.setData(contacts, true);
            }
        }
    }

    public final void openDetail(InfoBean.DataBean.ContactListBean contact, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("sysId", contact.getSysId());
        bundle.putString("phone", contact.getPhoneNum());
        // The count is the size of the list currently held, either from the extra or from the
        // latest successful refresh.
        bundle.putInt("count", contacts.size());
        startIntent(ConstactDetailActivity.class, bundle);
    }

    public final void addContact() {
        Bundle bundle = new Bundle();
        // The first contact of an enterprise becomes its default contact.
        bundle.putBoolean("isFirst", contacts.isEmpty());
        startIntent(ConstcatAddActivity.class, bundle);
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
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFailure(String msg) {
    }
}
