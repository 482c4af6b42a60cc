/*
 * Fills the about screen with the app's manifest label and its version name from StringUtil; it
 * loads nothing from the server and keeps no state.
 */
package com.cyreto.compass.carbuy.ui;

import android.widget.TextView;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.utils.StringUtil;

/**
 * 描述:关于我们
 * Shows the app's name (the manifest label) and its version name.
 */
public class VersionUpdateAct extends BaseAppActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_version_update, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("关于我们");
    }

    @Override
    protected void initializeView() {
        TextView tvAppName = bindViewById(R.id.tvAppName);
        TextView tvVersion = bindViewById(R.id.tvVersion);
        // loadLabel gives the manifest label, or the package name when no label is set.
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // The version name gets a "V" prefix, so a version name of 1.2.0 shows as 当前版本：V1.2.0.
        tvVersion.setText("当前版本：V" + StringUtil.getVersionName(context));
    }

    @Override
    protected void loadDataFromServer() {

    }
}
