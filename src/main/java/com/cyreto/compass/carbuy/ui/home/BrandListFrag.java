/*
 * Shows a five-column grid of car brands passed in through the fragment arguments and reports the
 * tapped one. newInstance stores the list under "list", and initializeVariate reads it back before
 * initializeView builds the adapter from it. A tap saves the brand's name and id as temp data and
 * posts an EventRefresh with flag 275 to the default event bus. Nothing is loaded from the server.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppFragment;
import com.cyreto.compass.carbuy.bean.CarBrandBean;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandListFrag extends BaseAppFragment {
    @Bind(R.id.rv)
    RecyclerView rv;
    /**
     * The empty default stays in place when the fragment has no arguments, which gives an empty
     * grid.
     */
    private List<CarBrandBean> brandBeans = new ArrayList<>();

    public static BrandListFrag newInstance(List<CarBrandBean> brandBeans) {
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the passed list's class implements
        // Serializable, as ArrayList does.
        args.putSerializable("list", (Serializable) brandBeans);
        BrandListFrag fragment = new BrandListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_brand, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            // Unchecked cast: it relies on "list" having been stored by newInstance.
            brandBeans = (List<CarBrandBean>) getArguments().getSerializable("list");
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        GridLayoutManager glm = new GridLayoutManager(getContext(), 5);
        rv.setLayoutManager(glm);
        BaseQuickAdapter<CarBrandBean, BaseViewHolder> adapter = new BaseQuickAdapter<CarBrandBean, BaseViewHolder>(R.layout.item_brand) {
            @Override
            protected void convert(BaseViewHolder helper, CarBrandBean item) {
                helper.setText(R.id.tv_name, item.getName());
                HttpImageView ivImage = helper.getView(R.id.ivImage);
                ivImage.loadHttpImage(item.getCarLogo());
            }
        };
        // The adapter's items are brandBeans in the same order, so the clicked position indexes
        // straight into brandBeans.
        adapter.addData(brandBeans);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Name and id are saved before the event is posted, so a subscriber reacting to flag
            // 275 finds the new selection.
            mDataManager.saveTempData("BRAND_SELECT", brandBeans.get(position).getName());
            mDataManager.saveTempData("BRAND_SELECT_ID", brandBeans.get(position).getId());
            EventBus.getDefault().post(new EventRefresh(275));
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }
}
