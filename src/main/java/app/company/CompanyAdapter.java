/*
 * Binds company rows with a name, an address (fallback text when it is empty), a contact button
 * that opens the dialer, and a keyword label list. After each row's first layout, a one-shot
 * listener stores the height of the label list's first child in positions at that adapter
 * position. If the list is taller than that, the listener cuts it to that height and shows the
 * ivMore toggle, which then switches between full height and the stored height.
 */
package app.company;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.CompanyListBean;

import app.ui.ViewSizeHelper;
import app.binding.ItemCompanyDataBinding;
import base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class CompanyAdapter extends BaseRecyclerAdapter<CompanyListBean.DataBean, CompanyAdapter.CompanyHolder> {

    /**
     * Heights by adapter position; an entry stays 0 until that row's layout listener fills it in.
     */
    public final ArrayList<Integer> positions = new ArrayList<>();

    public CompanyAdapter(Context context) {
        super(context);

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is used;
     * a phone of "123" gives the URI tel:123.
     */
    private void dialPhone(CompanyListBean.DataBean dataBean, View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + dataBean.getPhone());
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * The sizes -1 and -2 equal LayoutParams.MATCH_PARENT and WRAP_CONTENT. Unchecking restores
     * the one-row height, so the layout listener must already have filled this position.
     */
    private void onCheckedChanged(final CompanyHolder holder, final int position, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ViewSizeHelper.setSize(holder.binding.listTab, -1, -2);
        } else {
            ViewSizeHelper.setSize(holder.binding.listTab, -1, positions.get(position));
        }
    }

    @Override
    public void onBindViewHolder(final CompanyHolder holder, @SuppressLint("RecyclerView") final int position) {
        CompanyListBean.DataBean data = dataList.get(position);
        // The layout listener and the cut height belong to this holder's views, so keeping the
        // holder out of the recycle pool stops them from showing up at another position.
        holder.setIsRecyclable(false);
        // The keyword must not be null; "a,b" gives two labels and a keyword without commas gives
        // one.
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(data.getKeyword().split(",")));
        holder.binding.listTab.setLabels(strings);
        holder.binding.tvAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "未录入地址信息" : data.getAddress());
        holder.binding.tvCompanyName.setText(data.getEnterpriseName());
        if (TextUtils.isEmpty(data.getPhone())) {
            holder.binding.tvContact.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.bg_btn_solid_company));
            holder.binding.tvContact.setEnabled(false);
        } else {
            holder.binding.tvContact.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.bg_btn));
            holder.binding.tvContact.setEnabled(true);
        }
        if (holder.binding.getRootView().getVisibility() == View.VISIBLE) {
            holder.binding.listTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {

                    // Removing itself first makes the measurement run once per bind, not on every
                    // later layout pass.
                    holder.binding.listTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    View item = holder.binding.listTab.getChildAt(0);

                    // record the height of only one child view
                    while (positions.size() <= position) {
                        // Zero padding lets set() work when rows are laid out out of order;
                        // position 3 laid out first grows the list to four entries.
                        positions.add(0);
                    }
                    positions.set(position, item.getHeight() );

                    // A list taller than one child means the labels wrapped onto more rows, so the
                    // toggle is shown and the list is cut to one row.
                    if (holder.binding.listTab.getHeight() > positions.get(position)) {
                        holder.binding.ivMore.setVisibility(View.VISIBLE);
                        ViewSizeHelper.setSize(holder.binding.listTab, -1, positions.get(position));

                    } else {
                        holder.binding.ivMore.setVisibility(View.GONE);
                    }
                }
            });

        }
        // Unchecking before the new listener is attached keeps this reset from reaching the
        // listener created below.
        holder.binding.ivMore.setChecked(false);

        holder.binding.tvContact.setOnClickListener(view -> {
            dialPhone(data, view);
        });

        holder.binding.ivMore.setOnCheckedChangeListener((buttonView, isChecked) ->
                onCheckedChanged(holder, position, buttonView, isChecked));

    }

    @Override
    public CompanyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemCompanyDataBinding binding = ItemCompanyDataBinding.inflate(inflater);
        return new CompanyHolder(binding);
    }

    public static class CompanyHolder extends BaseHolder {

        public final ItemCompanyDataBinding binding;
        public CompanyHolder(ItemCompanyDataBinding itemView) {
            super(itemView.getRootView());
            this.binding = itemView;
        }
    }
}
