/*
 * Screen where a seller picks personal or company certification. Either choice opens
 * CertificationDetailAct with an isPersonal flag and closes this screen. The setup and loading
 * hooks are empty, so the base activity's layout and title overrides do all the setup.
 */
package com.cyreto.compass.carbuy.ui.certification;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;

public class CertificationAct extends BaseAppActivity {


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_certification, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @OnClick({R.id.tv_personal, R.id.tv_company})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Any id other than tv_personal, which here can only be tv_company, sends isPersonal as
        // false.
        if (view.getId() ==R.id.tv_personal) {
            bundle.putBoolean("isPersonal",true);
        }else {
            bundle.putBoolean("isPersonal",false);
        }
        gotoActivity(CertificationDetailAct.class,bundle);
        // Finishing removes this chooser from the back stack, so pressing back on the detail
        // screen does not return here.
        finish();
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("卖家认证");
    }
}
