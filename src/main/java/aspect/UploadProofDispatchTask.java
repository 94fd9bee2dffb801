package aspect;

import android.view.View;

import com.dalmeto.ztd.ui.activity.park_audit.UploadProofActivity;

import pd.a;

public class UploadProofDispatchTask extends a {
    public UploadProofDispatchTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object c(Object[] objArr) {
        // Arguments are read from a_4 by position: span, view, then the third element.
        Object[] objArr2 = this.a_4;
        UploadProofActivity.ClickableColorSpan.requestCallPermission((UploadProofActivity.ClickableColorSpan) objArr2[0], (View) objArr2[1], (nd.a) objArr2[2]);
        return null;
    }
}
