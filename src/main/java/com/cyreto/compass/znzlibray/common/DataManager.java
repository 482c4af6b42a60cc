package com.cyreto.compass.znzlibray.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * App-wide helper holding the application context: temp data in SharedPreferences, toasts, view
 * helpers, the picture selector, image preview, login state.
 */
public class DataManager {
    /**
     * Renaming the file loses everything stored so far.
     */
    private static final String PREFS_NAME = "znz_temp_data";
    private static final String KEY_IS_LOGIN = "is_login";
    /**
     * Temp data that belongs to the logged-in user and is dropped on logout.
     */
    private static final String[] LOGIN_KEYS = {"token_znz", "userId", "userName", "telNo", "headUrl", "area", "areaId"};
    /**
     * Request code under which the cropping selector returns (PictureSelector's CHOOSE_REQUEST).
     */
    private static final int CROP_REQUEST_CODE = 188;

    private static DataManager instance;
    private final Context context;
    private final SharedPreferences preferences;

    private DataManager(Context context) {
        // Application context, so the singleton keeps no activity; the first caller's context is
        // used for good.
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager(context);
        }
        return instance;
    }

    /* ---------------- views ---------------- */

    /**
     * The view's text, trimmed; never null.
     */
    public String getValueFromView(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * Sets the text; null shows as empty.
     */
    public void setValueToView(TextView view, String value) {
        view.setText(value == null ? "" : value);
    }

    /**
     * VISIBLE when visible, otherwise GONE.
     */
    public void setViewVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Short toast; an empty message shows nothing.
     */
    public void showToast(String msg) {
        // Null and "" are both skipped, so a missing failure message shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public int getDeviceWidth(Context context) {
        // Uses the passed context, not the stored one.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Caps the text at max characters; input cut by the cap shows tip.
     */
    public void addTextLengthLimit(EditText editText, int max, final String tip) {
        // Replaces every filter already set on the field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The base filter returns null when the input fits. With max 10, nine characters
                // and a paste of three, it keeps one character and returns it, so the tip shows.
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (result != null) {
                    showToast(tip);
                }
                return result;
            }
        }});
    }

    /**
     * show: focus the field and bring up the soft keyboard; otherwise drop the focus and hide it.
     */
    public void toggleEditTextFocus(final EditText editText, boolean show) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // Focus may have been turned off earlier, so it is turned back on first.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // Posted, so it also works for a field that is not attached yet (popup about to show).
            editText.post(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
        } else {
            editText.clearFocus();
            // The token is null for a field that is not attached, and then the keyboard is not
            // hidden.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /* ---------------- temp data ---------------- */

    /**
     * Stored string, "" when absent.
     */
    public String readTempData(String key) {
        // A saved "" reads the same as a missing key.
        return preferences.getString(key, "");
    }

    public void saveTempData(String key, String value) {
        // apply writes to disk in the background; the value reads back at once from the same
        // preferences.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Stored boolean, false when absent.
     */
    public boolean readBooleanTempData(String key) {
        return preferences.getBoolean(key, false);
    }

    public void saveBooleanTempData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the list as JSON (Gson); read back with getListString.
     */
    public void putList(String key, List<?> list) {
        // The element type is not stored, so the reader must know it. A null list is stored as
        // "null".
        saveTempData(key, new Gson().toJson(list));
    }

    /**
     * JSON of a list stored by putList, "" when absent.
     */
    public String getListString(String key) {
        return readTempData(key);
    }

    /* ---------------- login ---------------- */

    public boolean isLogin() {
        return readBooleanTempData(KEY_IS_LOGIN);
    }

    /**
     * Drops the login state, token and cached user data, then opens the login screen on a new
     * task and closes the current one.
     */
    public void logout(Activity activity, Class<?> loginClass) {
        SharedPreferences.Editor editor = preferences.edit();
        // false reads the same as absent, so isLogin() turns false.
        editor.putBoolean(KEY_IS_LOGIN, false);
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        // apply updates the in-memory preferences at once, so the login screen already sees the
        // logged-out state.
        editor.apply();
        Intent intent = new Intent(activity, loginClass);
        // Clears the task, so back cannot return to a screen of the logged-in user.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /* ---------------- navigation / system screens ---------------- */

    /**
     * Starts the activity from the application context (new task).
     */
    public void gotoActivity(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting from a non-activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only fills in the number and needs no call permission. A null phone gives
        // "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Opens the app's details page in the system settings (to grant permissions).
     */
    public void openSettingPermissions(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Writable folder for downloaded files, without a trailing "/".
     */
    public String getOutPath() {
        // Internal storage, private to the app.
        return context.getFilesDir().getAbsolutePath();
    }

    /* ---------------- pictures ---------------- */

    /**
     * Opens the gallery (type 0 = images, otherwise videos) for up to maxNum items, with the
     * given items already selected; the result comes back to activity under requestCode.
     */
    public void openPictureSelector(int type, int maxNum, List<LocalMedia> selected, int requestCode, Activity activity) {
        PictureSelector.create(activity)
                .openGallery(type == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                .maxSelectNum(maxNum)
                .selectionMedia(selected == null ? new ArrayList<>() : selected)
                .forResult(requestCode);
    }

    /**
     * Opens the gallery for up to maxNum images with cropping; the result comes back under
     * request code 188.
     */
    public void openPictureSelectorWithCrop(int maxNum, Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .enableCrop(true)
                .forResult(CROP_REQUEST_CODE);
    }

    /**
     * Full-screen preview of one image; a tap closes it.
     */
    public void showImagePreviewSingle(Activity activity, String url, View view) {
        showImagePreview(activity, Collections.singletonList(url), 0);
    }

    /**
     * Full-screen preview of the images, paged, starting at position; a tap closes it.
     */
    public void showImagePreviewMulti(Context context, List<String> urls, int position, View view) {
        showImagePreview(context, urls, position);
    }

    private void showImagePreview(final Context context, final List<String> urls, int position) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's object is its ImageView itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any page closes the whole preview.
                imageView.setOnClickListener(v -> dialog.dismiss());
                Glide.with(context).load(urls.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages outside the pager's kept range are removed and rebuilt when needed.
                container.removeView((View) object);
            }
        });
        // Set before showing, so the preview opens on that page. An empty list shows only the
        // black screen.
        viewPager.setCurrentItem(position);
        dialog.setContentView(viewPager);
        dialog.show();
    }
}
