// Stand-in for XCL-Charts' common.DensityUtil (XCL-Charts is served by no registry here).
package org.xclcharts.common;

import android.content.Context;

public class DensityUtil {

    public static int dipToPx(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
