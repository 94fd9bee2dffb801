/*
 * Inflates the corporate_services layout once and looks up its views into final fields, so a
 * screen reads them without calling findViewById again. The content field wraps the included view
 * through SearchContentBinding.bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

import app.binding.SearchContentBinding;

/**
 * View binding of corporate_services (企业服务页); content is its included search_content.
 */
public final class CorporateServicesBinding {
    private final LinearLayout rootView;
    public final ImageView back;
    public final TextView etSearch;
    public final TextView supplyPublish;
    public final SearchContentBinding content;

    private CorporateServicesBinding(View root) {
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        rootView = (LinearLayout) root;
        back = root.findViewById(R.id.back);
        etSearch = root.findViewById(R.id.et_search);
        supplyPublish = root.findViewById(R.id.supply_publish);
        content = SearchContentBinding.bind(root.findViewById(R.id.content));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CorporateServicesBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied; the caller
        // attaches getRoot() itself.
        return new CorporateServicesBinding(inflater.inflate(R.layout.corporate_services, null, false));
    }
}
