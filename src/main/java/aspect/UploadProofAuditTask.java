package aspect;

import android.view.View;

import com.dalmeto.ztd.ui.activity.park_audit.UploadClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class UploadProofAuditTask extends AroundClosure {
    public UploadProofAuditTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Arguments are read from state by position, so their order must match these casts.
        Object[] objArr2 = this.state;
        ((UploadClickListener) objArr2[0]).onClick((View) objArr2[1]);
        return null;
    }
}
