/*
 * Fragment for one car video. newInstance puts the VideoBean into the arguments and
 * initializeVariate reads it back. initializeView then loads the cover and makes the video frame
 * clickable. A tap hands the URL to an external player through an ACTION_VIEW intent, and a toast
 * appears if no app can play it.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppFragment;
import com.cyreto.compass.carbuy.bean.VideoBean;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * 描述:车辆视频
 * One page of the car's video pager: the cover with a play mark; a tap hands the video address to
 * the device's video player.
 */
public class VideoFrag extends BaseAppFragment {
    private VideoBean videoBean;

    public static VideoFrag newInstance(VideoBean videoBean) {
        Bundle args = new Bundle();
        // The bean goes into the arguments so it survives the system recreating the fragment.
        // VideoBean must therefore be Serializable.
        args.putSerializable("video", videoBean);
        VideoFrag fragment = new VideoFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_video};
    }

    @Override
    protected void initializeVariate() {
        // Without arguments videoBean stays null, and initializeView then skips the whole page.
        if (getArguments() != null) {
            videoBean = (VideoBean) getArguments().getSerializable("video");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // With no bean, no cover is loaded and no click listener is set, so playVideo never runs
        // with a null bean.
        if (videoBean == null) {
            return;
        }
        HttpImageView ivCover = getView().findViewById(R.id.ivCover);
        ivCover.loadRectImage(videoBean.getVideoCover());
        getView().findViewById(R.id.flVideo).setOnClickListener(v -> playVideo());
    }

    @Override
    protected void loadDataFromServer() {

    }

    private void playVideo() {
        // A blank URL makes the tap do nothing, without any message.
        if (StringUtil.isBlank(videoBean.getVideoUrl())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoBean.getVideoUrl()), "video/*");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            mDataManager.showToast("没有可以播放视频的应用");
        }
    }
}
