/*
 * Finds a TextView that is on screen by its exact text, using a depth-first walk of the view tree,
 * and draws a view into a PNG with a white background under target/screens. findText checks each
 * node before its children and returns the first match in child order. The Activity overload
 * starts the walk at the window's decor view. save draws the view at its current size, and lays
 * out a view that has not been sized yet.
 */
package com.cyreto.compass.carbuy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Finds views the way a user sees them (by their text) and writes what a screen shows to
 * target/screens as a PNG.
 */
public final class Screens {
    /**
     * There are only static helpers, so the class is never instantiated.
     */
    private Screens() {
    }

    public static TextView findText(View root, String text) {
        // isShown also needs every ancestor to be visible, so a view with the right text inside a
        // GONE parent is passed over.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    public static void save(View root, String name) {
        // A view that was never measured (width 0) falls back to a 1080x1920 canvas. The same
        // check for height is done separately.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        // Layout is forced only when the width is 0, so that the children have positions before
        // draw.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps areas without a background from coming out transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Each save writes name.png and replaces an earlier screenshot that has the same name. An
        // IOException is rethrown unchecked, so the test fails at that point.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
