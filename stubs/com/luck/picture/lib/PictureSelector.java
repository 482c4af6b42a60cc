// Stand-in for PictureSelector (com.luck.picture.lib, outside code not served here): the picker is
// the device's gallery (see PictureSelectionModel.forResult). obtainMultipleResult reads the chosen
// files' paths from the result Intent: the String[] extra PictureConfig.EXTRA_RESULT_SELECTION, or
// else the gallery's returned Uris (file Uris by path, content Uris copied into the cache dir).
// Media passed to selectionMedia stay selected and come first in the result, as in the picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** Settings of the last pick started, read back when its result arrives. */
    private static PictureSelectionModel lastPick;
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    static void onPickStarted(PictureSelectionModel model) {
        lastPick = model;
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel pick = lastPick;
        lastPick = null;
        int max = Integer.MAX_VALUE;
        String type = "image/jpeg";
        if (pick != null) {
            result.addAll(pick.getSelectionMedia());
            max = Math.max(1, pick.getMaxSelectNum());
            // Every picked file gets this fixed type, image/jpeg or video/mp4 by the pick's media
            // type, whereas the library's LocalMedia carries the file's own MIME type, so a PNG or
            // a 3GP video is still labelled this way here.
            type = pick.getMimeType() == PictureConfig.TYPE_VIDEO ? "video/mp4" : "image/jpeg";
        }
        // With no result Intent the earlier selected media still come back here; the library
        // returns an empty list for a null Intent.
        if (data == null) {
            return result;
        }
        for (String path : chosenPaths(data)) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setPictureType(type);
            result.add(media);
        }
        return result;
    }

    private static List<String> chosenPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        String[] extra = data.getStringArrayExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (extra != null) {
            for (String path : extra) {
                paths.add(path);
            }
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        try {
            InputStream in = appContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            File out = File.createTempFile("picked_", "", appContext.getCacheDir());
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            } finally {
                os.close();
                in.close();
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + uri, e);
            return null;
        }
    }
}
