/*
 * Wires up the collapsing app bar for screens built on a coordinator layout: as the base
 * activity's navigation step it binds the app bar, collapsing layout and toolbar by id and starts
 * the collapsing title blank.
 */
package com.cyreto.compass.carbuy.base;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public abstract class BaseCoordinatorAct extends BaseAppActivity {
    protected AppBarLayout appBarLayout;
    protected CollapsingToolbarLayout collapsBarLayout;
    protected ZnzToolBar znzToolBar;

    @Override
    protected void initializeNavigation() {
        appBarLayout = bindViewById(R.id.appBarLayout);
        collapsBarLayout = bindViewById(R.id.collapsBarLayout);
        znzToolBar = bindViewById(R.id.znzToolBar);
        collapsBarLayout.setTitle("");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        // Replaces the white expanded colour set just above, so the title shows white only when
        // collapsed.
        collapsBarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
        });
    }
}
