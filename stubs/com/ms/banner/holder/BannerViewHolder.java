// Stand-in for the com.ms.banner library (outside code not served here): the caller's page
// factory; Banner asks it for one view per data item.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
