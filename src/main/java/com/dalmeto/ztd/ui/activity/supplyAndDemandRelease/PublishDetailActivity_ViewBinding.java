/*
 * Assigns PublishDetailActivity's five bound view fields from views found in the given source
 * view, and sets them to null again on unbind.
 */
package com.dalmeto.ztd.ui.activity.supplyAndDemandRelease;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class PublishDetailActivity_ViewBinding implements Unbinder {
    public PublishDetailActivity target;
    
    public PublishDetailActivity_ViewBinding(PublishDetailActivity target, View source) {
        this.target = target;
        
        // Each lookup expects a view with that id and type; the string names the field in the
        // error raised when it is missing.
        target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
        target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", TextView.class);
        target.imgList = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'imgList'", RecyclerView.class);
    }
    
    @Override
    public void unbind() {
        PublishDetailActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tvDetailTitle = null;
        target.detailList = null;
        target.tvDetail = null;
        target.detailContent = null;
        target.imgList = null;
    }
}
