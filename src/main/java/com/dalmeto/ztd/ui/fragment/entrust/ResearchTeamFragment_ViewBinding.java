/*
 * Butter Knife binding that finds the team list and the empty view by id in the root view and
 * assigns them to the fragment. unbind sets both fields and the stored target back to null.
 */
package com.dalmeto.ztd.ui.fragment.entrust;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;

public class ResearchTeamFragment_ViewBinding implements Unbinder {
    public ResearchTeamFragment target;

    public ResearchTeamFragment_ViewBinding(ResearchTeamFragment target, View source) {
        this.target = target;

        // Throws if either id is absent or if the view is not of the requested class.
        target.researchTeam = Utils.findRequiredViewAsType(source, R.id.researchTeam, "field 'researchTeam'", ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        ResearchTeamFragment target = this.target;
        // Calling unbind twice throws, since the target is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.researchTeam = null;
        target.emptyView = null;
    }
}
