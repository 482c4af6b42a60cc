package com.cyreto.compass.carbuy.selling;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyreto.compass.carbuy.Screens;
import com.cyreto.compass.carbuy.Wait;
import com.cyreto.compass.carbuy.ui.common.CityListAct;
import com.luck.picture.lib.config.PictureConfig;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on the selling screens: taps rows and list items, types into hinted fields,
 * answers dialogs, picks a city and picks files in the gallery.
 */
final class SellingUi {
    /**
     * Only static helpers; never built.
     */
    private SellingUi() {
    }

    /**
     * Taps the view, or the nearest parent that takes taps (a row or a list item).
     */
    /**
     * Clicks and lets the looper run what is due: ButterKnife takes the next click (in any later
     * test too) only once its re-enabling post ran, and a test's end drops what is still queued.
     */
    static void click(View view) {
        // Runs what is queued first, so a re-enabling post left by an earlier click has run before
        // this one.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike click, walks up to the first view with a click listener. A null view fails at once.
     */
    static void tap(View view) {
        assertNotNull("view to tap", view);
        shadowOf(Looper.getMainLooper()).idle();
        View v = view;
        // The walk stops at the decor view, whose parent is not a View; if no view on the way has
        // a listener, the decor view is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, String text) {
        tap(Screens.findText(activity, text));
    }

    static EditText field(Activity activity, String hint) {
        EditText found = byHint(activity.getWindow().getDecorView(), hint);
        assertNotNull("field " + hint, found);
        return found;
    }

    private static EditText byHint(View root, String hint) {
        // A view without a hint compares as empty text, so contentEquals never gets null.
        if (root instanceof EditText && hint.contentEquals(((EditText) root).getHint() == null ? "" : ((EditText) root).getHint())) {
            return (EditText) root;
        }
        // Depth first in child order; the first match wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = byHint(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The text in the dialog on top, null when it does not show it.
     */
    static TextView inDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first. The shown list can still hold dialogs already dismissed, hence the
        // isShowing check.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            TextView found = dialog.isShowing() ? Screens.findText(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void waitDialog(String text) {
        // a first save or upload may take long on a busy machine: up to three rounds of Wait
        for (int round = 1; ; round++) {
            try {
                Wait.until("dialog " + text, () -> inDialog(text) != null);
                return;
            } catch (AssertionError e) {
                // After the third timed-out round, the failure carries the latest toast, so a
                // refusal shown that way appears in the message.
                if (round == 3) {
                    throw new AssertionError(e.getMessage() + "; last toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
        }
    }

    /**
     * Opens the city list the screen started, in area mode, and taps the city.
     */
    static void pickCity(Activity from, String city) {
        // The screen must have started the city list as its next activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(CityListAct.class.getName(), next.getComponent().getClassName());
        CityListAct cities = Robolectric.buildActivity(CityListAct.class, next).setup().get();
        Wait.until("city " + city, () -> Screens.findText(cities, city) != null);
        // Tapping a city returns it and finishes the list.
        tap(cities, city);
        assertEquals(true, cities.isFinishing());
    }

    /**
     * Answers the gallery the screen opened for a result with the files, as the picker does.
     */
    static ShadowActivity.IntentForResult pick(Activity host, File... files) {
        // Fails when the screen did not open the gallery for a result.
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("gallery opened", opened);
        // Pops the same intent from the plain queue, as select does.
        shadowOf(host).getNextStartedActivity();
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        // The picker's result is an array of absolute paths under its selection key, with
        // RESULT_OK.
        Intent result = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, paths);
        shadowOf(host).receiveResult(opened.intent, Activity.RESULT_OK, result);
        return opened;
    }

    /**
     * A small real PNG in the cache dir, as a picked gallery file.
     */
    static File file(Activity activity, String name) throws IOException {
        // A 4×4 black RGB image. A second call with the same name overwrites the file.
        File file = new File(activity.getCacheDir(), name);
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
