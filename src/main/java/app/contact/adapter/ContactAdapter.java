/*
 * Binds contact entries from the inherited data list into inflated item views. Each row shows the
 * name, the title, a default marker and a circle-cropped avatar loaded by Glide over a letter
 * placeholder. Row clicks are passed to the inherited listener.
 */
package app.contact.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.bean.InfoBean;

import base.BaseRecyclerAdapter;
import app.binding.ItemContactBinding;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import app.ui.AvatarDrawable;
import app.ui.AvatarUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;

public class ContactAdapter extends BaseRecyclerAdapter<InfoBean.DataBean.ContactListBean, ContactAdapter.ContactHolder> {

    public ContactAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, final int position) {

        final InfoBean.DataBean.ContactListBean item = dataList.get(position);

        holder.binding.name.setText(item.getContactName());
        holder.binding.title.setText(item.getPosition());
        // The marker uses GONE, so a non-default row frees the marker's space.
        holder.binding.defaultIcon.setVisibility(item.getIsDefault() ? View.VISIBLE : View.GONE);

        // The first character of the name feeds the avatar drawable; an empty name gives an empty
        // avatar text. A null name throws NullPointerException.
        AvatarDrawable avatarDrawable = AvatarUtils.createAvatar(item.getContactName().substring(0, Math.min(1, item.getContactName().length())),
                10, 30, 30, Color.WHITE);

        ((RequestBuilder) Glide.with(context)
                .load(item.getContactHead())
                .placeholder(avatarDrawable))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.binding.avatar);

        // The handler captures the item and position from this bind, and the listener receives
        // both.
        holder.binding.getRoot().setOnClickListener(view -> onContactClick(item, position, view));
    }

    private void onContactClick(InfoBean.DataBean.ContactListBean data, int pos, View view) {
        // With no listener registered, clicks are ignored.
        if (listener != null) {
            listener.onItemClick(data, pos);
        }
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row itself.
        ItemContactBinding binding = ItemContactBinding.inflate(inflater, parent, false);
        return new ContactHolder(binding);
    }

    public static class ContactHolder extends BaseHolder {

        private ItemContactBinding binding;

        public ContactHolder(ItemContactBinding binding) {
            super(binding.getRoot());
            // The binding is kept so later binds reach the views directly.
            this.binding = binding;
        }

    }
}
