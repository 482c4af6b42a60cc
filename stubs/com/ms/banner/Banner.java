// Stand-in for the com.ms.banner library (outside code not served here): a ViewPager banner whose
// pages come from the caller's BannerViewHolder, one per data item. Once started it turns the page
// by itself every few seconds while attached to a window (when auto play is on).
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /**
     * The turn interval is fixed at two seconds here; the library's Banner lets the caller change
     * it with setDelayTime.
     */
    private static final long AUTO_PLAY_INTERVAL = 2000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> datas = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private BannerViewHolder<Object> holder;
    private boolean autoPlay;
    private boolean started;
    private boolean playing;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                int next = (viewPager.getCurrentItem() + 1) % pages.size();
                // After the last page this jumps back to the first one without animation, while
                // the library's banner runs on into the first page as an endless loop.
                viewPager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> Banner setPages(List<T> datas, BannerViewHolder<T> holder) {
        this.holder = (BannerViewHolder<Object>) holder;
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    /**
     * Builds the pages from the data given to setPages and begins auto play.
     */
    public Banner start() {
        started = true;
        buildPages();
        return this;
    }

    /**
     * Replaces the data and rebuilds the pages, starting again at the first one.
     */
    public void update(List<?> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        buildPages();
    }

    private void buildPages() {
        stopAutoPlay();
        pages.clear();
        if (holder != null) {
            for (int i = 0; i < datas.size(); i++) {
                pages.add(holder.createView(getContext(), i, datas.get(i)));
            }
        }
        viewPager.setAdapter(new PagesAdapter());
        if (getWindowToken() != null) {
            startAutoPlay();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void startAutoPlay() {
        if (started && autoPlay && !playing && pages.size() > 1) {
            playing = true;
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(autoPlayTask);
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pages.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
