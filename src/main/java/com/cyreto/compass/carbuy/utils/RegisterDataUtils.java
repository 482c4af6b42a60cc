package com.cyreto.compass.carbuy.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.view.wheelview.OnWheelChangedListener;
import com.cyreto.compass.carbuy.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date picker over the year, month and day wheels of R.layout.layout_data, starting at today.
 * Texts come as "2020年", "05月", "01日"; the day wheel follows the month's length. The first
 * three switches show the year, month and day wheels; the layout has no fourth or fifth wheel,
 * so the fourth and fifth answers are always empty.
 */
public class RegisterDataUtils {
    /**
     * The year wheel's index n stands for START_YEAR + n. Both setCurrentItem for the year and
     * updateDays rely on that mapping, so changing this value shifts both.
     */
    private static final int START_YEAR = 1990;

    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();

    public interface OnDatePickListener {
        void onClick(String year, String month, String day, String fourth, String fifth);

        void dismiss();
    }

    public RegisterDataUtils(Activity activity, View view, final OnDatePickListener listener,
                             boolean showYear, boolean showMonth, boolean showDay, boolean fourth, boolean fifth) {
        wvYear = view.findViewById(R.id.wvYear);
        wvMonth = view.findViewById(R.id.wvMonth);
        wvDay = view.findViewById(R.id.wvDay);
        wvYear.setVisibility(showYear ? View.VISIBLE : View.GONE);
        wvMonth.setVisibility(showMonth ? View.VISIBLE : View.GONE);
        wvDay.setVisibility(showDay ? View.VISIBLE : View.GONE);

        Calendar today = Calendar.getInstance();
        for (int year = START_YEAR; year <= today.get(Calendar.YEAR); year++) {
            years.add(year + "年");
        }
        for (int month = 1; month <= 12; month++) {
            months.add(pad(month) + "月");
        }
        wvYear.setItems(years);
        wvMonth.setItems(months);
        // The current year is always the last item. Year START_YEAR + n sits at index n.
        wvYear.setCurrentItem(today.get(Calendar.YEAR) - START_YEAR);
        // Calendar.MONTH is zero-based, which matches the list, where index 0 is "01月".
        wvMonth.setCurrentItem(today.get(Calendar.MONTH));
        // This must run before the day is selected, because the day wheel has no items until
        // updateDays fills it.
        updateDays();
        // DAY_OF_MONTH is one-based, so the 15th is index 14.
        wvDay.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);

        OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        wvYear.addChangingListener(changedListener);
        // Only year and month changes refill the day list. A day change needs nothing recomputed.
        wvMonth.addChangingListener(changedListener);

        // The lists are read when the click fires. days is read through the field, so the list
        // from the latest updateDays is used. Hidden wheels answer "".
        view.findViewById(R.id.tvSure).setOnClickListener(v -> listener.onClick(
                showYear ? years.get(wvYear.getCurrentItem()) : "",
                showMonth ? months.get(wvMonth.getCurrentItem()) : "",
                showDay ? days.get(wvDay.getCurrentItem()) : "",
                "", ""));
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> listener.dismiss());
    }

    /**
     * Fills the day wheel with the days of the chosen year and month.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time of day and every other field, so set() yields exactly the first
        // of the chosen month.
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        // This is 28 to 31. For example, February of a leap year gives 29.
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> list = new ArrayList<>();
        for (int day = 1; day <= count; day++) {
            list.add(pad(day) + "日");
        }
        // The field is replaced, not changed in place, and the sure-button handler reads the
        // field, so it always sees this new list.
        days = list;
        wvDay.setItems(days);
    }

    private String pad(int value) {
        // Locale.US keeps the digits ASCII whatever the device locale is. 5 becomes "05" and 12
        // stays "12".
        return String.format(Locale.US, "%02d", value);
    }
}
