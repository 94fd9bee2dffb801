/*
 * Inflates the ztd_exit layout and holds its text and image views, a message plus a person's name,
 * position and phone, as final fields for the dialog that shows them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

/**
 * View binding of ztd_exit (退出企业 / 接收管理权限 弹窗内容)
 */
public final class ZtdExitBinding {
    private final LinearLayout rootView;
    public final TextView newContent;
    public final ImageView headImage;
    public final TextView userName;
    public final TextView position;
    public final TextView phone;

    private ZtdExitBinding(View root) {
        // The cast requires the layout's root to be a LinearLayout, or it throws
        // ClassCastException.
        rootView = (LinearLayout) root;
        newContent = root.findViewById(R.id.new_content);
        headImage = root.findViewById(R.id.head_image);
        userName = root.findViewById(R.id.user_name);
        position = root.findViewById(R.id.position);
        phone = root.findViewById(R.id.phone);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZtdExitBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must add getRoot() to a dialog or container.
        return new ZtdExitBinding(inflater.inflate(R.layout.ztd_exit, null, false));
    }
}
