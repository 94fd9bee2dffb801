package aspect;

import android.view.View;

import com.dalmeto.ztd.ui.activity.park_audit.UploadProofActivity;

import pd.a;

public class UploadProofAuditTask extends a {
    public UploadProofAuditTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object c(Object[] objArr) {
        // Arguments are read from a_4 by position, so their order must match these casts.
        Object[] objArr2 = this.a_4;
        UploadProofActivity.UploadClickListener.handleClickAspect((UploadProofActivity.UploadClickListener) objArr2[0], (View) objArr2[1], (nd.a) objArr2[2]);
        return null;
    }
}
