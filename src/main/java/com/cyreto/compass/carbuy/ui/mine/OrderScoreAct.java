/*
 * Lets the user rate a finished car order by quality and service, leave a text review, and send it
 * to the server. initializeVariate pulls the car and order beans from the intent. initializeView
 * fills in the car summary, price, order number and time from those beans, and sets up a counter
 * for a text limit of 500 characters. Pressing submit runs onViewClicked, which checks both star
 * ratings and the text, then sends them with the order and auction ids. On success it posts
 * EventRefresh flag 264 and closes the screen.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.carbuy.bean.OrderBean;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzStarView;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价订单
 */
public class OrderScoreAct extends BaseAppActivity {
    @Bind(R.id.starView1)
    ZnzStarView qualityStarView;
    @Bind(R.id.starView2)
    ZnzStarView serviceStarView;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.llKefu)
    LinearLayout llKefu;
    @Bind(R.id.llPay)
    LinearLayout llPay;
    @Bind(R.id.llMenu)
    LinearLayout llMenu;
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.tvOrderNo)
    TextView tvOrderNo;
    @Bind(R.id.tvOrderTime)
    TextView tvOrderTime;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvPriceType)
    TextView tvPriceType;
    @Bind(R.id.tvCount)
    TextView tvCount;
    /**
     * Source of the picture, title and tag line shown in initializeView.
     */
    private CarBean carBean;
    /**
     * Supplies the price, order number and time, plus the orderId and auctionId sent on submit.
     */
    private OrderBean orderBean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_order_score,
                1
        };
    }

    @Override
    protected void initializeVariate() {
        // Both extras are optional here, but initializeView and submit read carBean and orderBean
        // without a null check, so callers must pass both.
        if (getIntent().hasExtra("bean")) {
            carBean = (CarBean) getIntent().getSerializableExtra("bean");
        }
        if (getIntent().hasExtra("orderBean")) {
            orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("评价订单");
    }

    @Override
    protected void initializeView() {
        // Both ratings start at 0, which onViewClicked treats as not yet rated.
        qualityStarView.setStarNum(0);
        serviceStarView.setStarNum(0);
        ivImage.loadRectImage(carBean.getCarPic());
        mDataManager.setValueToView(tvTitle, carBean.getTitle());
        // Builds a tag line by appending each non-blank field followed by "/", while blank fields
        // add nothing. For example, a blank registration time, mileage "3", a blank drive type and
        // emission "国五" give "3公里/国五/" before trimming.
        String tags = "";
        if (StringUtil.isBlank(carBean.getOnCardTime())) {
            tags += "";
        } else {
            tags += TimeUtils.getFormatTime(carBean.getOnCardTime(), "yyyy年MM月") + "/";
        }
        if (StringUtil.isBlank(carBean.getMilage())) {
            tags += "";
        } else {
            tags += carBean.getMilage() + "公里/";
        }
        if (StringUtil.isBlank(carBean.getDriveType())) {
            tags += "";
        } else {
            tags += carBean.getDriveType() + "/";
        }
        if (StringUtil.isBlank(carBean.getEmissionStandard())) {
            tags += "";
        } else {
            tags += carBean.getEmissionStandard() + "/";
        }
        // drop the trailing separator
        if (tags.length() > 0) {
            // The length check keeps substring from being called with an end of -1 when every
            // field was blank and tags is empty.
            tags = tags.substring(0, tags.length() - 1);
        }
        tvContent.setText(tags);
        // The price comes from the order's money, not from the car bean. The price label and the
        // status text and background are fixed and do not depend on the order.
        AppUtils.getInstance(activity).setPriceFormat(tvPrice, orderBean.getMoney());
        tvPriceType.setText("已成交");
        tvStatus.setText("已中标");
        tvStatus.setBackgroundResource(R.mipmap.tag_green);
        mDataManager.setValueToView(tvOrderNo, orderBean.getOrderNo());
        mDataManager.setValueToView(tvOrderTime, orderBean.getCreatedTime());
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against the 500 limit; for example, 12 characters show
                // "12/500".
                tvCount.setText(editable.toString().length() + "/500");
            }
        });
        // The limit of 500 matches the counter text above, and the message is handed to
        // mDataManager together with the limit.
        mDataManager.addTextLengthLimit(etContent, 500, "最多只可输入500字哦~");
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the bound views are still null while
        // super.onCreate runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // The checks run in the order quality, service, then text. The first one that fails shows
        // its toast and returns without sending anything.
        if (qualityStarView.getStar() == 0) {
            mDataManager.showToast("请给车辆质量评分");
            return;
        }
        if (serviceStarView.getStar() == 0) {
            mDataManager.showToast("请给平台服务评分");
            return;
        }
        if (StringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
            mDataManager.showToast("请输入评论");
            return;
        }
        // The request carries the order id, both ratings as decimal strings such as "4", the
        // review text and the auction id.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderBean.getId());
        // serviceStarView is sent as services and qualityStarView as quality, matching the toast
        // prompts above.
        params.put("services", serviceStarView.getStar() + "");
        params.put("quality", qualityStarView.getStar() + "");
        params.put("content", mDataManager.getValueFromView(etContent));
        params.put("auctionId", orderBean.getCarAuctionId());
        mModel.requestOrderScore(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                mDataManager.showToast("提交成功");
                // Flag 264 goes to whatever listens for EventRefresh. finish is only reached on
                // success, so after a failed request the screen stays open with the entered review
                // still in place.
                EventBus.getDefault().post(new EventRefresh(264));
                finish();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });
    }
}
