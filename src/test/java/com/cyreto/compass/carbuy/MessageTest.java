/*
 * Drives the message screen under Robolectric against the server AppRule exposes. Each test logs
 * in the demo user, opens MessageAct and waits for its list to hold six rows before acting. One
 * test clicks message rows and checks both the intent each click starts and the read flag the
 * server keeps per message. The other clicks the customer-service entry before and after the chat
 * client is registered and logged in, sends a chat message, then opens the hotline popup through
 * the toolbar icon that MyAuctionsTest finds. Rows are matched by a substring of their title and
 * server records by a substring of their content, and both helpers fail the test when nothing
 * matches.
 */
package com.cyreto.compass.carbuy;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.ui.home.CarDetailAct;
import com.cyreto.compass.carbuy.ui.home.MessageAct;
import com.cyreto.compass.carbuy.ui.huanxin.ChatActivity;
import com.cyreto.compass.carbuy.ui.mine.OrderDetailAct;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.hyphenate.chat.ChatClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre: the server's messages and where they lead, and customer service (chat and
 * hotline).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MessageTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * The demo user's id on the server, used to fetch that user's messages and orders straight
     * from the server rather than from the screen.
     */
    private String userId;
    /**
     * Built fresh for each test; row() and next() both read from this instance.
     */
    private MessageAct activity;

    @Before
    public void openMessages() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        userId = app.server.userId(AppRule.DEMO_PHONE);
        // setup() takes the activity through create, start and resume, so the list request has
        // been issued by the time the wait begins.
        activity = Robolectric.buildActivity(MessageAct.class).setup().get();
        // The demo data holds six messages, and rows can only be clicked by title once they are
        // laid out as children of the list, so the tests start only after that.
        Wait.until("messages", () -> ((RecyclerView) activity.findViewById(R.id.rvRefresh)).getChildCount() == 6);
    }

    @After
    public void leaveChat() {
        // The chat client is a shared instance from getInstance, and the second test logs it in,
        // so it is logged out after every test to keep the next test from inheriting that login.
        ChatClient.getInstance().logout(true, null);
    }

    /**
     * The list row whose text holds this part.
     */
    private View row(String part) {
        // Only attached child views are searched, so a row scrolled out of the window would not be
        // found; the 891dp-high configuration is what keeps all six rows attached.
        RecyclerView list = activity.findViewById(R.id.rvRefresh);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null && title.getText().toString().contains(part)) {
                return list.getChildAt(i);
            }
        }
        // Fails instead of returning null, so a missing row names the text it was looking for.
        throw new AssertionError("no message with " + part);
    }

    private JSONObject message(String part) {
        // The server is queried afresh on each call, which lets the read checks below poll until
        // the flag changes.
        for (JSONObject m : app.server.messages(userId)) {
            if (m.getString("content").contains(part)) {
                return m;
            }
        }
        throw new AssertionError("no message with " + part);
    }

    private Intent next() {
        // Returns and consumes the oldest intent started from the message screen, or null when
        // nothing was started, so each click is checked exactly once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void messagesOpenTheirOrderOrCarAndAreRead() {
        JSONObject won = message("竞得「大众 途观L");
        assertEquals("1", won.getString("type"));
        // A type 1 message opens OrderDetailAct, passing the message's busiId as the order id
        // extra.
        row("竞得「大众 途观L").performClick();
        Intent order = next();
        assertEquals(OrderDetailAct.class.getName(), order.getComponent().getClassName());
        assertEquals(won.getString("busiId"), order.getStringExtra("id"));
        // Ties the clicked message to car auction 17 by looking up the order with that busiId
        // among the user's orders.
        assertEquals("17", app.server.orders(userId).stream()
                .filter(o -> o.getString("id").equals(won.getString("busiId"))).findFirst().get().getString("carAuctionId"));
        // The read flag is polled because marking the message read happens on the server after the
        // click.
        Wait.until("read", () -> message("竞得「大众 途观L").getBooleanValue("read"));

        // This message leads to a car instead of an order, passing car id 25.
        row("「吉利 博瑞").performClick();
        Intent car = next();
        assertEquals(CarDetailAct.class.getName(), car.getComponent().getClassName());
        assertEquals("25", car.getStringExtra("id"));
        Wait.until("read", () -> message("「吉利 博瑞").getBooleanValue("read"));
        // A message that was never clicked stays unread, so reading one message does not mark the
        // whole list.
        assertTrue(!message("「丰田 凯美瑞").getBooleanValue("read"));
    }

    @Test
    public void customerServiceChatsOnceLoggedInToChatAndTheHotlineDials() {
        // Before the chat client is registered, the entry only shows a toast and starts nothing.
        activity.findViewById(R.id.llKefu).performClick();
        assertEquals("环信未注册", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // As a logged-in user is: registered with the chat service and logged in to it.
        ChatClient.getInstance().register(AppRule.DEMO_PHONE, "123456", null);
        // Both calls pass null callbacks; once the client is logged in, the same click starts
        // ChatActivity.
        ChatClient.getInstance().login(AppRule.DEMO_PHONE, "123456", null);
        activity.findViewById(R.id.llKefu).performClick();
        // The started intent builds a real ChatActivity, so its input and send button can be
        // driven.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next()).setup().get();
        assertEquals(ChatActivity.class, chat.getClass());
        EditText content = chat.findViewById(R.id.etContent);
        // Sending with an empty input is refused with a toast.
        chat.findViewById(R.id.tvSend).performClick();
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        // nanoTime makes the text unique, so findText cannot match a message left in the
        // conversation by an earlier run.
        String text = "你好，我想咨询中标车辆的交车时间 " + System.nanoTime();
        content.setText(text);
        chat.findViewById(R.id.tvSend).performClick();
        Wait.until("message shown", () -> Screens.findText(chat, text) != null);
        // A successful send empties the input box.
        assertEquals("", content.getText().toString());

        // The hotline as the home screen keeps it from the HOT_LINE dictionary.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("PHONE_NUMBER", "4008001234");
        MyAuctionsTest.toolbarIcon(activity).performClick();
        // Lets work that the click posted to the main looper run before the popup is read.
        shadowOf(Looper.getMainLooper()).idle();
        View call = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("4008001234", ((TextView) call.findViewById(R.id.tvPhone)).getText().toString());
        // Confirming opens the dialer with a tel: URI rather than placing a call.
        call.findViewById(R.id.tvSubmit).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4008001234"), dial.getData());
    }
}
