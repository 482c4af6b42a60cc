package com.cyreto.compass.carbuy.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.api.ApiModel;
import com.cyreto.compass.znzlibray.base_znz.IView;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

/**
 * Base of every fragment. onCreateView inflates getLayoutResource()[0], binds the views and looks
 * up the toolbar; the hooks run in onViewCreated, so subclasses that bind again after
 * super.onCreateView have their fields ready for initializeView.
 */
public abstract class BaseAppFragment extends Fragment implements IView {
    protected Activity activity;
    protected Context context;
    protected DataManager mDataManager;
    protected ApiModel mModel;
    /**
     * The layout's R.id.znzToolBar, or null when the layout has none.
     */
    protected ZnzToolBar znzToolBar;
    /**
     * The divider under the toolbar (R.id.lineNav), or null when the layout has none.
     */
    protected View lineNav;

    private ProgressDialog progressDialog;

    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // showPd needs activity, and it is null until the fragment is attached.
        this.activity = getActivity();
        this.context = context;
        mDataManager = DataManager.getInstance(context);
        mModel = new ApiModel(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View view = inflater.inflate(getLayoutResource()[0], container, false);
        // Binds against the inflated view, since the fragment's own view is not set yet.
        ButterKnife.bind(this, view);
        // Runs before onViewCreated. BaseAppListFragment also sets up the list here.
        initializeBaseView(view);
        return view;
    }

    /**
     * Looks up the views the base classes drive, right after the layout is inflated.
     */
    void initializeBaseView(View view) {
        znzToolBar = view.findViewById(R.id.znzToolBar);
        lineNav = view.findViewById(R.id.lineNav);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run only after onCreateView has returned, so every view field is bound by
        // then.
        initializeVariate();
        initializeNavigation();
        initializeView();
        loadDataFromServer();
    }

    protected void setTitleName(String title) {
        if (znzToolBar != null) {
            znzToolBar.setNavTitle(title);
        }
    }

    /**
     * Hides the toolbar's back icon; a text set later with setNavLeft still shows.
     */
    protected void setNavLeftGone() {
        if (znzToolBar != null) {
            znzToolBar.setNavLeftGone();
        }
    }

    protected void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    protected void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showPd() {
        // Before onAttach or while the activity finishes, no dialog is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            // The dialog lives on the activity's window, not the fragment's.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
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
    public void onDestroyView() {
        // Tied to the view: the dialog is dismissed when the view goes, and the dialog object is
        // kept for a later view.
        hidePd();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
