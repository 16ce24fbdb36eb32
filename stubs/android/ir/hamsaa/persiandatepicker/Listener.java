package ir.hamsaa.persiandatepicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

/**
 * Stand-in for the Persian date picker's Listener (ir.hamsaa.persiandatepicker), which no registry
 * serves here: told the picked date, or that the dialog was closed without one.
 */
public interface Listener {

    void onDateSelected(PersianCalendar persianCalendar);

    void onDismissed();
}
