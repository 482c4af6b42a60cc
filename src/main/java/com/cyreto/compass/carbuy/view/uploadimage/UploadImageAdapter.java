/*
 * Recycler adapter for a grid of picked images or videos, where an item whose path is the literal
 * "add" acts as the add button. Binding shows a thumbnail and a delete icon for real items and
 * hides both for the add item. Deleting removes the row and restores the add item when the list
 * drops back below the limit. Clicking the add item copies the real items into a separate list and
 * opens the picker with that list, the limit, the style and the request code.
 */
package com.cyreto.compass.carbuy.view.uploadimage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.znzlibray.base.BaseRecyclerAdapter;
import com.cyreto.compass.znzlibray.base.BaseRecyclerHolder;
import com.cyreto.compass.znzlibray.utils.ViewHolder;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.List;

public class UploadImageAdapter extends BaseRecyclerAdapter<LocalMedia> {
    /**
     * Cleared and rebuilt on each add click, so it holds only real media and never the "add"
     * placeholder.
     */
    private List<LocalMedia> list = new ArrayList<>();//用于图片选择的拷贝集合
    private final int uploadMaxSize;
    private int style;
    private int requestCode;

    public UploadImageAdapter(Context context, List<LocalMedia> data,int max,int style,int code) {
        super(context, data);
        uploadMaxSize = max;
        this.style=style;
        this.requestCode=code;
    }

    @Override
    public BaseRecyclerHolder onZnzCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ZnzViewHolder(context, View.inflate(context, R.layout.item_gv_upload_image, null));
    }

    public class ZnzViewHolder extends BaseRecyclerHolder<LocalMedia> {
        HttpImageView ivImage;
        ImageView ivDelete;
        ImageView ivType;

        public ZnzViewHolder(Context context, View itemView) {
            super(context, itemView);
            ivImage = ViewHolder.init(itemView, R.id.ivImage);
            ivDelete = ViewHolder.init(itemView, R.id.ivDelete);
            ivType = ViewHolder.init(itemView, R.id.ivType);
        }

        @Override
        public void onBindViewHolder(final int position) {
            bean = getItemObject(position);
            String path = bean.getPath();

            // A style of 0 selects the image icon, and any other value selects the video icon.
            ivType.setImageResource(style==0?R.mipmap.add_image_2:R.mipmap.add_video);
            if (!"add".equals(path)) {
                ivImage.loadRectImage(path);
                ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivImage.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
                ivDelete.setVisibility(View.INVISIBLE);
                ivImage.setVisibility(View.GONE);
            }

            ivDelete.setOnClickListener(view -> {
                // The position is the one captured when this row was bound, and removing the item
                // shifts every later item down by one.
                dataList.remove(position);
                //判断是否有[+]按钮，没有则进行添加
                if (dataList.size() == uploadMaxSize - 1) {
                    // With a limit of 9, a full list of 9 real items drops to 8 after a delete, so
                    // index 7 is the last item and the add item is appended only if it is not
                    // already there. With a limit of 1 the list becomes empty, and the isEmpty
                    // check adds the add item without indexing.
                    if (dataList.isEmpty() || !dataList.get(uploadMaxSize - 2).getPath().equals("add")) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath("add");
                        dataList.add(localMedia);
                    }
                }
                notifyDataSetChanged();

            });
        }

        @Override
        public void onItemClick(View view, int position) {
            if ("add".equals(dataList.get(position).getPath())) {
                //表示是+，进行图片选择
                if (list.size() > 0) {
                    list.clear();
                }
                //不能重复存入
                for (LocalMedia media : dataList) {
                    if (!"add".equals(media.getPath())) {
                        list.add(media);
                    }
                }
                // The cast requires that the adapter was created with an Activity as its context.
                mDataManager.openPictureSelector(style,uploadMaxSize, list, requestCode, (Activity) context);   //跳转图片/视频选择界面
            }
        }
    }
}
