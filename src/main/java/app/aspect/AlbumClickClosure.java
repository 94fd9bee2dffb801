/*
 * An AspectJ around-closure that unpacks state as listener, view and join point and passes them to
 * AlbumClickListener.pickFromGallery. The args given to run are not used, and the result is always
 * null.
 */
package app.aspect;

import android.view.View;

import com.dalmeto.ztd.ui.activity.user.activity.AlbumClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 织入的 AlbumClickListener.onClick：state 依次为 listener、view、join point
 */
public class AlbumClickClosure extends AroundClosure {

    public AlbumClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AlbumClickListener.pickFromGallery((AlbumClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
