/*
 * Walks the first launch under Robolectric. It sets up SplashAct, expects a dialog and clicks its
 * "同意" text, then waits for the activity start that follows. It builds TabHomeActivity from that
 * very intent and waits for brand data before saving the screenshots through Screens.
 */
package com.cyreto.compass.carbuy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.cyreto.compass.carbuy.ui.TabHomeActivity;
import com.cyreto.compass.carbuy.ui.login.SplashAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher activity with the real Application, the privacy dialog of the first
 * run, then the tab home. Writes a PNG of each screen to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStartTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void startsThroughThePrivacyDialogToTheHomeTab() {
        // setup drives the activity through create, start and resume, so a dialog shown during
        // start-up is already the latest one.
        ActivityController<SplashAct> splash = Robolectric.buildActivity(SplashAct.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        Screens.save(privacy.getWindow().getDecorView(), "01-privacy-dialog");

        Screens.findText(privacy.getWindow().getDecorView(), "同意").performClick();
        // Peeking does not consume the intent, so the poll can repeat until getNextStartedActivity
        // on the next line takes it.
        Wait.until("home opened", () -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(TabHomeActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric records a started activity without launching it, so the home screen is built
        // here from the captured intent.
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class, next).setup().get();
        Wait.until("hot brands", () -> Screens.findText(home, "宝马") != null);
        assertNotNull(Screens.findText(home, "首页"));
        Screens.save(home.getWindow().getDecorView(), "02-home");
    }
}
