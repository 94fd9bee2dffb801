/*
 * Runs a three-page onboarding pager: two full-size images, then a page inflated from third_page
 * whose image, when tapped, sets "isOneCome", opens MainActivity and finishes. SplashActivity
 * reads that flag and skips this screen afterwards. The ImageViews in the indicator container act
 * as dots: the dot for the current page is disabled and the others are enabled, so a selector can
 * style them. Tapping a dot moves the pager to the page stored in its tag. onCreate finds both
 * views, then sets up the indicators before the pager.
 */
package com.dalmeto.ztd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.text.SharedPrefs;

import com.dalmeto.lib.framework.utils.systembar.StatusBarUtil;
import com.dalmeto.ztd.MainActivity;
import com.dalmeto.ztd.R;

import java.util.LinkedList;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity {

    public ViewPager viewPager;

    public LinearLayout indicatorContainer;

    /**
     * Starts at 0, which matches the dot disabled in initIndicators, and onPageSelected uses it to
     * re-enable the previous dot.
     */
    public int currentPage;
    /**
     * Filled by addPages before the adapter is set; the adapter reads both its size and its
     * elements.
     */
    public List<View> pages;

    public WelcomeActivity() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Intent intent = new Intent();
                intent.setClass(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        };
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_welcome);


        viewPager = findViewById(R.id.vp_id);
        indicatorContainer = findViewById(R.id.ll_container_id);

        initIndicators();
        initViewPager();
    }

    public final void initIndicators() {
        IndicatorClickListener l = new IndicatorClickListener();
        // Every child must be an ImageView for the cast. There must also be at least as many
        // children as pages, since onPageSelected looks up a child by page position.
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            ImageView indicator = (ImageView) indicatorContainer.getChildAt(i);
            indicator.setEnabled(true); // 支持Selector切换
            indicator.setTag(i); // 用tag记录页索引，view和index互相找到
            indicator.setOnClickListener(l); // viewpager指针游动
        }
        // Page 0 shows first, so its dot starts disabled; this needs at least one child.
        indicatorContainer.getChildAt(0).setEnabled(false);
    }

    public final void initViewPager() {
        pages = new LinkedList<View>();
        addPages();
        WelcomePagerAdapter pagerAdapter = new WelcomePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Selector颠倒
            @Override
            public void onPageSelected(int position) {
                // For example, swiping from page 0 to page 1 re-enables dot 0, disables dot 1 and
                // sets currentPage to 1.
                indicatorContainer.getChildAt(currentPage).setEnabled(true);
                indicatorContainer.getChildAt(position).setEnabled(false);
                currentPage = position;
            }

        });
    }

    public final void addPage(int resId) {
        // A resId of 0 selects the final, interactive page instead of a plain image.
        if (resId != 0) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(resId); // 设置img
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pages.add(imageView);
        } else {
            View page = View.inflate(this, R.layout.third_page, null);
            ImageView imageView = page.findViewById(R.id.iv_id);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pages.add(page);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With this flag set, SplashActivity's handler goes straight to main on later
                    // launches.
                    SharedPrefs.getInstance(WelcomeActivity.this).putBoolean("isOneCome", true);
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                }
            });
        }
    }

    /**
     * Call order fixes the page indices: 0 and 1 are the images, and 2 is the third_page layout.
     */
    public final void addPages() {
        addPage(R.drawable.ic_welcome_one);
        addPage(R.drawable.ic_welcome_two);
        addPage(0);
    }

    /**
     * These static accessors let the inner listener and adapter read the outer instance's fields.
     */
    public static ViewPager getViewPager(WelcomeActivity activity) {
        return activity.viewPager;
    }

    public static LinearLayout getIndicatorContainer(WelcomeActivity activity) {
        return activity.indicatorContainer;
    }

    public static List getPages(WelcomeActivity activity) {
        return activity.pages;
    }

    public final class IndicatorClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag was stored as an Integer in initIndicators and is unboxed here to a page
            // index.
            WelcomeActivity.getViewPager(WelcomeActivity.this).setCurrentItem((Integer) v.getTag()); // 图标按下页面动
        }

    }

    public final class WelcomePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in pages, so instantiateItem can add the same instance again later.
            container.removeView((View) object); // 移除一页
        }

        @Override
        public int getCount() {
            return WelcomeActivity.getPages(WelcomeActivity.this).size(); // 总页数
        }

        /* 把addPages()中的页add到viewpager */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = (View) WelcomeActivity.getPages(WelcomeActivity.this)
                    .get(position);
            // Re-adding the same View works only because destroyItem removed it from the container
            // first.
            container.addView(page); // 加入一页
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view serves as its own key, so an identity check matches a view to its
            // page.
            return view == object;
        }
    }

}
