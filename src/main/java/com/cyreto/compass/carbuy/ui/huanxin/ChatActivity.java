/*
 * Customer-service chat screen built on the helpdesk ChatClient. The service IM number and title
 * come from intent extras. The RecyclerView lists every message of the conversation with that
 * number, and typed text is sent to it as a text message. messageList is shared with ChatAdapter,
 * so refreshMessages refills it in place and notifies the adapter instead of replacing it. The
 * conversation loads once in loadDataFromServer and again after each successful send.
 */
package com.cyreto.compass.carbuy.ui.huanxin;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.Config;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线客服: the conversation with the service IM number given by IntentBuilder
 * (Config.EXTRA_SERVICE_IM_NUMBER), titled by Config.EXTRA_TITLE_NAME. Shows the conversation's
 * messages, the user's own on the right, and sends text messages.
 */
public class ChatActivity extends BaseAppActivity {
    private RecyclerView rvChat;
    private EditText etContent;
    private TextView tvSend;

    private String imNumber;
    private String titleName;
    /**
     * Shared by reference with ChatAdapter. Assigning a new list to this field would leave the
     * adapter showing the old one.
     */
    private List<Message> messageList = new ArrayList<>();
    private ChatAdapter adapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_chat, 1};
    }

    @Override
    protected void initializeVariate() {
        imNumber = getIntent().getStringExtra(Config.EXTRA_SERVICE_IM_NUMBER);
        titleName = getIntent().getStringExtra(Config.EXTRA_TITLE_NAME);
    }

    @Override
    protected void initializeNavigation() {
        // A missing or blank title extra falls back to 在线客服.
        setTitleName(StringUtil.isBlank(titleName) ? "在线客服" : titleName);
    }

    @Override
    protected void initializeView() {
        rvChat = bindViewById(R.id.rvChat);
        etContent = bindViewById(R.id.etContent);
        tvSend = bindViewById(R.id.tvSend);
        // imNumber must already be read here: the adapter compares it with each message's sender
        // to choose the bubble side.
        adapter = new ChatAdapter(messageList, imNumber);
        rvChat.setLayoutManager(new LinearLayoutManager(activity));
        rvChat.setAdapter(adapter);
        tvSend.setOnClickListener(v -> sendMessage());
    }

    @Override
    protected void loadDataFromServer() {
        refreshMessages();
    }

    private void sendMessage() {
        // Empty input stops with a toast and sends nothing.
        String content = mDataManager.getValueFromView(etContent);
        if (StringUtil.isBlank(content)) {
            mDataManager.showToast("请输入消息内容");
            return;
        }
        // The message is addressed to the service number from the intent. This call only builds
        // it; the chatManager call below sends it.
        Message message = Message.createTxtSendMessage(content, imNumber);
        ChatClient.getInstance().chatManager().sendMessage(message, new Callback() {
            @Override
            public void onSuccess() {
                // Clears the input and reloads the conversation only after the SDK reports
                // success, so the sent message appears in the list.
                etContent.setText("");
                refreshMessages();
            }

            @Override
            public void onError(int code, String error) {
                // The error code and text are not shown. The typed content stays in the box, so
                // the user can send again.
                mDataManager.showToast("发送失败");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Reloads the conversation, oldest first, and scrolls to the newest message.
     */
    private void refreshMessages() {
        // Clearing before addAll keeps repeated refreshes from duplicating messages in the shared
        // list.
        messageList.clear();
        messageList.addAll(ChatClient.getInstance().chatManager().getConversation(imNumber).getAllMessages());
        adapter.notifyDataSetChanged();
        // Skips scrolling for an empty conversation, where size() - 1 would be -1. With 5 messages
        // it scrolls to position 4.
        if (!messageList.isEmpty()) {
            rvChat.scrollToPosition(messageList.size() - 1);
        }
    }

    /**
     * One text row per message; a message not sent by the service number is the user's own and
     * sits on the right.
     */
    private static class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
        private final String imNumber;

        ChatAdapter(@Nullable List<Message> data, String imNumber) {
            super(R.layout.item_chat_message, data);
            this.imNumber = imNumber;
        }

        @Override
        protected void convert(BaseViewHolder helper, Message item) {
            LinearLayout llContainer = helper.getView(R.id.llContainer);
            TextView tvContent = helper.getView(R.id.tvContent);
            // A message counts as the user's own when its sender differs from imNumber.
            // TextUtils.equals accepts nulls, so a null imNumber marks every message with a
            // non-null sender as own.
            boolean own = !TextUtils.equals(imNumber, item.from());
            llContainer.setGravity(own ? Gravity.END : Gravity.START);
            tvContent.setBackgroundResource(own ? R.drawable.bg_btn_blue_round_4 : R.drawable.white_radius_1);
            // Own messages get white text on the blue bubble; the agent's get dark grey on the
            // white bubble.
            tvContent.setTextColor(own ? 0xffffffff : 0xff333333);
            tvContent.setText(item.body().getMessage());
        }
    }
}
