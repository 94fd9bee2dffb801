/*
 * Can be built from an Activity or a Fragment; neither constructor stores anything. A null
 * Fragment throws NullPointerException.
 */
package lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentHelper {

    public FragmentHelper(Activity activity) {
        new ArrayList<>();
    }

    public FragmentHelper(Fragment fragment) {
        new ArrayList<>();
        fragment.getActivity();
    }
}
