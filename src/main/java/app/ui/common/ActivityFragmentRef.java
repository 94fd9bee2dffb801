/*
 * Holds an activity and an optional fragment only through weak references, so keeping this object
 * does not keep either one alive. The getters return null once the referent has been collected,
 * and createChooseTypeScan passes this holder to a SelectCreator with the tag "choose_type_scan".
 */
package app.ui.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ess.filepicker.SelectCreator;

import java.lang.ref.WeakReference;

public final class ActivityFragmentRef {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    /**
     * The fragment reference is created around null, so getFragment returns null for holders built
     * this way.
     */
    public ActivityFragmentRef(Activity activity) {
        this(activity, null);
    }

    public static ActivityFragmentRef of(Activity activity) {
        return new ActivityFragmentRef(activity);
    }

    public SelectCreator createChooseTypeScan() {
        return new SelectCreator(this, "choose_type_scan");
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public Fragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    public ActivityFragmentRef(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
    }
}
