package com.cyreto.compass.carbuy.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.api.ApiModel;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.base_znz.IView;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

/**
 * Base of every screen. onCreate takes the layout from getLayoutResource() (index 0; index 1 is an
 * optional style flag), binds the views, looks up the toolbar and then runs initializeVariate,
 * initializeNavigation, initializeView and loadDataFromServer in that order.
 * <p>
 * activity, appUtils, mModel and gotoActivity are public because pieces of CarDetailAct in
 * another package reach them.
 */
public abstract class BaseAppActivity extends AppCompatActivity implements IView {
    public Activity activity;
    protected Context context;
    protected DataManager mDataManager;
    public ApiModel mModel;
    public AppUtils appUtils;
    /**
     * The layout's R.id.znzToolBar, or null when the layout has none.
     */
    protected ZnzToolBar znzToolBar;

    private ProgressDialog progressDialog;

    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are set before getLayoutResource and the hooks, so all of them can use them.
        activity = this;
        context = this;
        mDataManager = DataManager.getInstance(this);
        mModel = new ApiModel(this, this);
        appUtils = AppUtils.getInstance(this);

        // Called before setContentView: a subclass may change window flags in it.
        int[] layoutResource = getLayoutResource();
        // Only index 0 is read here.
        setContentView(layoutResource[0]);
        // Binding needs the views that setContentView has just put in place.
        ButterKnife.bind(this);
        // Runs before the hooks, so znzToolBar is set when initializeNavigation runs.
        // BaseAppListActivity also sets up the list here.
        initializeBaseView();

        initializeVariate();
        initializeNavigation();
        initializeView();
        loadDataFromServer();
    }

    /**
     * Looks up the views the base classes drive, after the layout is set and before the hooks run.
     */
    void initializeBaseView() {
        znzToolBar = bindViewById(R.id.znzToolBar);
        if (znzToolBar != null) {
            // Default back action; a subclass replaces it by setting its own listener.
            znzToolBar.setOnNavLeftClickListener(v -> finish());
        }
    }

    /**
     * Does nothing on a layout without a toolbar.
     */
    protected void setTitleName(String title) {
        if (znzToolBar != null) {
            znzToolBar.setNavTitle(title);
        }
    }

    /**
     * The return type is inferred from the assignment; a view of another type fails there with
     * ClassCastException.
     */
    protected <T extends View> T bindViewById(int id) {
        return findViewById(id);
    }

    protected <T extends View> T bindViewById(View parent, int id) {
        return parent.findViewById(id);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The answer comes back to onActivityResult with this requestCode.
     */
    protected void gotoActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen as the only one in a new task; the caller finishes itself if needed.
     */
    protected void gotoActivityWithClearStack(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * There is no swipe-back gesture here, so nothing to switch.
     */
    protected void setSwipeBackEnable(boolean enable) {
    }

    @Override
    public void showPd() {
        // No dialog is shown for a screen that is going away.
        if (isFinishing()) {
            return;
        }
        // One dialog per screen, created on first use and reused after that.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Calls are not counted: after several showPd, one hidePd hides the dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hidePd() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoding() {
        showPd();
    }

    @Override
    public void hideLoding() {
        hidePd();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so its window does not outlive
        // the screen.
        hidePd();
        super.onDestroy();
        // Unbinding comes after super.onDestroy.
        ButterKnife.unbind(this);
    }
}
