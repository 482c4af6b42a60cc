package com.cyreto.compass.carbuy.ui.login;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cyreto.compass.carbuy.Screens;
import com.cyreto.compass.carbuy.Wait;
import com.cyreto.compass.carbuy.common.Constants;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the account tests do as a user: type, click, tap a shown text.
 */
public final class AccountUi {
    private AccountUi() {
    }

    /**
     * Clicks like a user: ButterKnife ignores a second click until the main looper ran once.
     */
    public static void click(Activity activity, int id) {
        // Idles only after the click, so the click before it must also have gone through here.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asks for an SMS code with the button and waits until the screen has the server's answer.
     */
    public static void sendCode(Activity activity, int buttonId) {
        // A toast left from an earlier send would end the wait at once.
        ShadowToast.reset();
        click(activity, buttonId);
        Wait.until("code sent", () -> "短信验证码已发送，注意查收".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps the shown text where a user would: on the nearest view that takes the click (a row,
     * a list item or the text itself).
     */
    public static void tap(View root, String text) {
        View view = Screens.findText(root, text);
        assertNotNull("shown: " + text, view);
        // No check at the root: some ancestor must have a click listener, or the cast fails once
        // the parent is no longer a View.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The seed's users exist on the server only; their chat accounts are made as registration
     * would have made them.
     */
    public static void createChatAccount(String phone) {
        try {
            EMClient.getInstance().createAccount(phone, Constants.HUANXIN_PASSWORD);
        } catch (HyphenateException alreadyThere) {
            // made by an earlier test of this run
        }
    }
}
