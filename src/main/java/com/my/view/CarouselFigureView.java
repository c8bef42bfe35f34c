/*
 * A FrameLayout holding a ViewPager with a row of dots over its bottom centre, one dot per URL.
 * setURL refills the URL list, rebuilds the dots and returns to the first page, and the page
 * listener moves the highlight. Auto-play is a self-reposting Runnable on the view's own handler:
 * setAutoPlayState or attaching starts it, and detaching stops it.
 */
package com.my.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.bumptech.glide.Glide;
import com.zalbefen.utils.ImageUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: a ViewPager of images loaded from URLs, with indicator dots and optional
 * auto-play (one page every 3 s, wrapping to the first).
 */
public class CarouselFigureView extends FrameLayout {

    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<String> urls = new ArrayList<>();
    private boolean autoPlay;
    /**
     * Stays -1 until setViewPagerSwitchSpeed is called; the replacement Scroller reads it on each
     * page switch.
     */
    private int switchSpeed = -1;

    /**
     * Advances one page and reposts itself every 3 s, so with three URLs the pages go 0, 1, 2, 0.
     * With one URL or none it only reposts.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size(), true);
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public CarouselFigureView(Context context) {
        this(context, null);
    }

    public CarouselFigureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselFigureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new ImageAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The dot row sits 8 dp above the bottom edge.
        lp.bottomMargin = ImageUtils.dip2px(context, 8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setURL(List<String> list) {
        urls.clear();
        if (list != null) {
            urls.addAll(list);
        }
        // The adapter is told first, then the dot row is rebuilt from scratch so it has exactly
        // one dot per URL.
        viewPager.getAdapter().notifyDataSetChanged();
        indicator.removeAllViews();
        // Dots are 6 dp across with 3 dp on each side, so neighbouring dots are 6 dp apart and
        // their centres 12 dp apart.
        int size = ImageUtils.dip2px(getContext(), 6);
        int margin = ImageUtils.dip2px(getContext(), 3);
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            indicator.addView(dot, lp);
        }
        // setCurrentItem(0) may not fire onPageSelected when the pager is already on page 0, so
        // the first dot is selected directly.
        viewPager.setCurrentItem(0, false);
        selectDot(0);
    }

    public void setViewPagerSwitchStyle(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    public void setAutoPlayState(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Removing first keeps a single Runnable pending when this is called repeatedly.
        removeCallbacks(nextPage);
        if (autoPlay) {
            postDelayed(nextPage, AUTO_PLAY_INTERVAL);
        }
    }

    public void setIndicationPointState(boolean show) {
        indicator.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The time one page switch takes, in ms.
     */
    public void setViewPagerSwitchSpeed(int ms) {
        switchSpeed = ms;
        try {
            // Replaces the ViewPager's private scroller by reflection. The new scroller ignores
            // the duration it is asked for and uses switchSpeed, so 800 gives 800 ms switches. If
            // the field can't be reached, only switchSpeed changes.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, switchSpeed);
                }
            });
        } catch (Exception e) {
            // The ViewPager keeps its own speed.
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // Every call rebuilds each dot's circle; the dot at position gets the first colour and
            // the others the second.
            circle.setColor(i == position ? 0xffffffff : 0x80ffffff);
            indicator.getChildAt(i).setBackgroundDrawable(circle);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts auto-play when the view is attached again, since detaching removed the pending
        // Runnable.
        if (autoPlay) {
            removeCallbacks(nextPage);
            postDelayed(nextPage, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide loads each page's image when the ViewPager creates that page.
            Glide.with(container.getContext()).load(urls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page be destroyed and rebuilt on notifyDataSetChanged.
            return POSITION_NONE;
        }
    }
}
