package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

/**
 * Stand-in for PersianDatePickerDialog (ir.hamsaa.persiandatepicker), which no registry serves
 * here: a dialog with year, month (by name) and day wheels of the Persian calendar, the years
 * limited to the given range and the days to the month's length. It opens on today, brought into
 * the year range. The positive button gives the picked date to the Listener; the negative button,
 * or closing the dialog, tells the Listener it was dismissed; the today button moves the wheels to
 * today.
 */
public class PersianDatePickerDialog {

    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final Context context;
    private String positiveButton;
    private String negativeButton;
    private String todayButton;
    private boolean todayButtonVisible;
    private int minYear;
    private int maxYear;
    private int actionTextColor;
    private boolean actionTextColorSet;
    private Typeface typeface;
    private Listener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
        positiveButton = context.getString(android.R.string.ok);
        negativeButton = context.getString(android.R.string.cancel);
        maxYear = new PersianCalendar().getPersianYear();
        minYear = maxYear - 100;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        positiveButton = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        negativeButton = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        todayButton = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayButtonVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        actionTextColorSet = true;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final NumberPicker year = new NumberPicker(context);
        final NumberPicker month = new NumberPicker(context);
        final NumberPicker day = new NumberPicker(context);
        year.setMinValue(minYear);
        year.setMaxValue(maxYear);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setDisplayedValues(MONTHS);
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener fitDays = (picker, oldValue, newValue) ->
                day.setMaxValue(PersianCalendar.monthLength(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        showToday(year, month, day);

        LinearLayout wheels = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(year, params);
        wheels.addView(month, params);
        wheels.addView(day, params);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    if (listener == null)
                        return;
                    PersianCalendar picked = new PersianCalendar();
                    picked.setPersianDate(year.getValue(), month.getValue(), day.getValue());
                    listener.onDateSelected(picked);
                })
                .setNegativeButton(negativeButton, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (listener != null)
                        listener.onDismissed();
                });
        if (todayButtonVisible)
            builder.setNeutralButton(todayButton, null);
        AlertDialog dialog = builder.show();
        if (todayButtonVisible)
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> showToday(year, month, day));
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button == null)
                continue;
            if (actionTextColorSet)
                button.setTextColor(actionTextColor);
            // Only the buttons get the typeface in this stub; the library also sets it on the date
            // wheels and on the text that shows the picked date.
            if (typeface != null)
                button.setTypeface(typeface);
        }
    }

    /** Sets the wheels to today; a year outside the range stops at its nearer end. */
    private static void showToday(NumberPicker year, NumberPicker month, NumberPicker day) {
        PersianCalendar today = new PersianCalendar();
        // setValue wraps a value outside the wheel's range round, so it is bounded here.
        year.setValue(Math.max(year.getMinValue(), Math.min(today.getPersianYear(), year.getMaxValue())));
        month.setValue(today.getPersianMonth());
        day.setMaxValue(PersianCalendar.monthLength(year.getValue(), month.getValue()));
        day.setValue(Math.min(today.getPersianDay(), day.getMaxValue()));
    }
}
