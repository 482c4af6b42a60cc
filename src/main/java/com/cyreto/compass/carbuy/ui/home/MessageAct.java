/*
 * Shows the message centre as a refreshable list with a fixed header. The base list activity
 * fetches pages through requestCustomeRefreshObservable, and onRefreshSuccess appends the parsed
 * "items" to the shared dataList that the adapter renders. The header shows the time the screen
 * was built and a tap target that opens ChatActivity, but only once the EMClient session reports
 * an earlier login. Tapping a row sends a mark-read request for its id and, depending on the row's
 * type, opens the order or car detail screen.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.MessageAdapter;
import com.cyreto.compass.carbuy.base.BaseAppListActivity;
import com.cyreto.compass.carbuy.bean.MessageBean;
import com.cyreto.compass.carbuy.ui.huanxin.ChatActivity;
import com.cyreto.compass.carbuy.ui.huanxin.DemoMessageHelper;
import com.cyreto.compass.carbuy.ui.mine.OrderDetailAct;
import com.cyreto.compass.carbuy.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Description:消息中心
 */

public class MessageAct extends BaseAppListActivity<MessageBean> {
    /**
     * Set once in initializeView to the current time as yyyy-MM-dd HH:mm, so it keeps the time the
     * screen opened and is not refreshed later.
     */
    private TextView tvTimeNow;
    private LinearLayout llKefu;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("消息中心");
        znzToolBar.setNavRightImg(R.mipmap.dianhua);
        // The right toolbar icon opens the call popup anchored to the toolbar; its callback
        // ignores both arguments and dials whatever number is stored under the temp key
        // PHONE_NUMBER.
        znzToolBar.setOnNavRightClickListener((view) ->
                PopupWindowManager.getInstance(activity).showCall(znzToolBar, false,
                        (String value, String[] values) ->
                                mDataManager.callPhone(activity, mDataManager.readTempData("PHONE_NUMBER"))));
    }

    @Override
    protected void initializeView() {
        // Inflated with no parent; it joins the list only through addHeaderView further down,
        // after the tvTimeNow and llKefu lookups.
        View view = LayoutInflater.from(context).inflate(R.layout.header_message, null);
        tvTimeNow = bindViewById(view, R.id.tvTimeNow);
        llKefu = bindViewById(view, R.id.llKefu);
        tvTimeNow.setText(TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm"));
        llKefu.setOnClickListener(v -> {
            // Without an earlier EMClient login the tap only shows a toast and no chat screen is
            // started.
            if (!EMClient.getInstance().isLoggedInBefore()) {
                mDataManager.showToast("环信未注册");
                return;
            }
            // This bundle reaches ChatActivity through setBundle on the builder below.
            Bundle bundle = new Bundle();
            bundle.putInt("img_selected", 1);
            Conversation conversation = ChatClient.getInstance().chatManager().getConversation("kefuchannelimid_105154");
            if (conversation.officialAccount() != null) {
                conversation.officialAccount().getName();
            }
            // The chat target uses the same service IM number as the conversation lookup above,
            // with visitor info built from mDataManager and the queue and title both set to "客服".
            Intent intent = new IntentBuilder(this)
                    .setTargetClass(ChatActivity.class)
                    .setVisitorInfo(DemoMessageHelper.createVisitorInfo(mDataManager))
                    .setServiceIMNumber("kefuchannelimid_105154")
                    .setScheduleQueue(DemoMessageHelper.createQueueIdentity("客服"))
                    .setTitleName("客服")
                    .setShowUserNick(false)
                    .setBundle(bundle)
                    .build();
            startActivity(intent);
        });
        // The adapter renders dataList itself, so rows appended in onRefreshSuccess show up after
        // notifyDataSetChanged.
        adapter = new MessageAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.addHeaderView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                MessageBean bean = dataList.get(position);
                Map<String, String> requestMap = new HashMap<>();
                requestMap.put("ids", bean.getId());
                // The read request is not awaited: navigation below runs at once, and both
                // callbacks only defer to the base listener.
                mModel.requestMessageRead(requestMap, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                    }
                });
                // A blank type, or any type other than "1" or "2", only marks the row read. "1"
                // opens OrderDetailAct and "2" opens CarDetailAct, each receiving the row's busiId
                // under the key "id".
                if (!StringUtil.isBlank(bean.getType())) {
                    Bundle bundle;
                    switch (bean.getType()) {
                        case "1":
                            bundle = new Bundle();
                            bundle.putString("id", bean.getBusiId());
                            gotoActivity(OrderDetailAct.class, bundle);
                            break;
                        case "2":
                            bundle = new Bundle();
                            bundle.putString("id", bean.getBusiId());
                            gotoActivity(CarDetailAct.class, bundle);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Sends the inherited params map unchanged; this screen adds no filters of its own.
        return mModel.requestMessageList(params);
    }

    @Override
    protected void onRefreshFail(String errorMsg) {

    }

    @Override
    protected void onRefreshSuccess(String code) {
        // Appends the "items" array of the last response, parsed into MessageBean objects, to
        // dataList.
        dataList.addAll(JSONArray.parseArray(responseJson.getString("items"), MessageBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }
}
