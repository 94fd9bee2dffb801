/*
 * Builds the settings for a multi-select image chooser with a camera tile and a blue title bar and
 * buttons.
 */
package app.ui;

import android.graphics.Color;

import com.dalmeto.ztd.R;
import com.yuyh.library.imgsel.config.ISListConfig;

public class ImageSelectConfig {

    /**
     * maxSize caps how many images can be chosen. isRemember keeps earlier choices ticked when the
     * chooser opens again.
     */
    public static ISListConfig buildSelectConfig(int maxSize, boolean isRemember) {
        // The 1:1 crop at 200 by 200 applies only when cropping is enabled, and needCrop(false)
        // below turns cropping off.
        return new ISListConfig.Builder()
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(isRemember)
                .btnBgColor(Color.parseColor("#306BE0"))
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#306BE0"))
                .backResId(R.drawable.svg_back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#306BE0"))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(maxSize)
                .build();
    }
}
