// Stand-in for the com.ms.banner library (outside code not served here): the page animations a
// Banner can use while turning pages.
package com.ms.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class Transformer {

    /** Pages beside the current one shrink towards 85 %. */
    public static final ViewPager.PageTransformer Scale = new ScaleTransformer();

    private Transformer() {
    }

    private static class ScaleTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;

        @Override
        public void transformPage(View page, float position) {
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.min(1f, Math.abs(position)));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
