/*
 * Inflates ztd_invite and keeps its single message TextView for the dialog that fills it in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

/**
 * View binding of ztd_invite (企业邀请弹窗内容)
 */
public final class ZtdInviteBinding {
    private final LinearLayout rootView;
    public final TextView contentText;

    private ZtdInviteBinding(View root) {
        rootView = (LinearLayout) root;
        contentText = root.findViewById(R.id.content_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZtdInviteBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the dialog sets getRoot() as its content.
        return new ZtdInviteBinding(inflater.inflate(R.layout.ztd_invite, null, false));
    }
}
