package aspect;

import android.view.View;

import com.dalmeto.ztd.ui.activity.park_audit.UploadProofActivity;

import org.aspectj.runtime.internal.AroundClosure;

public class UploadProofDispatchTask extends AroundClosure {
    public UploadProofDispatchTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Arguments are read from state by position: span, view, then the third element.
        Object[] objArr2 = this.state;
        ((UploadProofActivity.ClickableColorSpan) objArr2[0]).onClick((View) objArr2[1]);
        return null;
    }
}
