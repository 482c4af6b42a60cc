package com.cyreto.compass.znzlibray.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Mainland China mobile number: 11 digits starting with 1 and a second digit 3-9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null, "" and whitespace-only strings.
     */
    public static boolean isBlank(String str) {
        // trim strips only characters up to U+0020, so a full-width space counts as text.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isMobile(String str) {
        // The whole string must match, so spaces, a +86 prefix or separators give false. Null
        // gives false.
        return str != null && MOBILE.matcher(str).matches();
    }

    /**
     * Parses an integer; a decimal is truncated ("12.9" gives 12); null, blank or non-numeric
     * text gives 0.
     */
    public static int stringToInt(String str) {
        if (isBlank(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            try {
                // Also takes exponent forms such as "1e3" (1000). Values beyond the int range are
                // clamped by the cast to Integer.MAX_VALUE or MIN_VALUE.
                return (int) Double.parseDouble(str.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    /**
     * Parses a decimal; null, blank or non-numeric text gives 0.
     */
    public static double stringToDouble(String str) {
        if (isBlank(str)) {
            return 0;
        }
        try {
            // Double.parseDouble also accepts "NaN" and "Infinity", which are returned as they
            // are.
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The number with exactly two decimals (rounded half up), e.g. 123.45.
     */
    public static String decimalsTwoString(double d) {
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.US, "%.2f", d);
    }

    /**
     * versionName of the app's package, "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
