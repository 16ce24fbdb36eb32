package ir.hamsaa.persiandatepicker.util;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Stand-in for the Persian date picker's PersianCalendar (ir.hamsaa.persiandatepicker), which no
 * registry serves here: a Gregorian calendar that also reads and sets its date in the Persian
 * (solar hijri) calendar. Months are 1 to 12; the first six have 31 days, the next five 30, and
 * Esfand 29, or 30 in a leap year. Leap years follow the 33-year cycle (remainders 1, 5, 9, 13,
 * 17, 22, 26 and 30), counted from 1 Farvardin 1404, which was 21 March 2025.
 */
public class PersianCalendar extends GregorianCalendar {

    private static final int[] LEAP_REMAINDERS = {1, 5, 9, 13, 17, 22, 26, 30};
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final int ANCHOR_YEAR = 1404;
    private static final long ANCHOR_DAY = utcDay(2025, MARCH, 21);

    /** Today. */
    public PersianCalendar() {
    }

    public int getPersianYear() {
        return toPersian()[0];
    }

    public int getPersianMonth() {
        return toPersian()[1];
    }

    public int getPersianDay() {
        return toPersian()[2];
    }

    public void setPersianDate(int year, int month, int day) {
        long days = 0;
        for (int y = ANCHOR_YEAR; y < year; y++) {
            days += yearLength(y);
        }
        for (int y = year; y < ANCHOR_YEAR; y++) {
            days -= yearLength(y);
        }
        days += (month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30) + day - 1;
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis((ANCHOR_DAY + days) * DAY_MS);
        set(utc.get(YEAR), utc.get(MONTH), utc.get(DAY_OF_MONTH));
    }

    public static int monthLength(int year, int month) {
        if (month <= 6)
            return 31;
        if (month <= 11)
            return 30;
        return yearLength(year) == 366 ? 30 : 29;
    }

    private int[] toPersian() {
        long days = utcDay(get(YEAR), get(MONTH), get(DAY_OF_MONTH)) - ANCHOR_DAY;
        int year = ANCHOR_YEAR;
        while (days < 0) {
            days += yearLength(--year);
        }
        while (days >= yearLength(year)) {
            days -= yearLength(year++);
        }
        if (days < 186)
            return new int[]{year, (int) days / 31 + 1, (int) days % 31 + 1};
        return new int[]{year, (int) (days - 186) / 30 + 7, (int) (days - 186) % 30 + 1};
    }

    private static int yearLength(int year) {
        int remainder = ((year % 33) + 33) % 33;
        for (int leap : LEAP_REMAINDERS) {
            if (leap == remainder)
                return 366;
        }
        return 365;
    }

    private static long utcDay(int year, int month, int day) {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month, day);
        return utc.getTimeInMillis() / DAY_MS;
    }
}
