package com.prileria.webservice.utils.calender;

/**
 * Gregorian to Persian (Jalali) dates. Months are 0-based on both sides, as in Calendar.MONTH.
 */
public class JalaliCalendar {

    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
    private static final String[] DAY_NAMES = {"یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};

    public static class YearMonthDate {
        private int year;
        private int month;
        private int date;

        public YearMonthDate(int year, int month, int date) {
            this.year = year;
            this.month = month;
            this.date = date;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDate() {
            return date;
        }

        /**
         * year/month/day with a 1-based month and no padding, e.g. "1403/1/1".
         */
        public String toStringDate() {
            return year + "/" + (month + 1) + "/" + date;
        }
    }

    /**
     * Counts the days from a fixed epoch and splits them into 33-year, 4-year and 1-year cycles of
     * the Persian calendar; the first six months have 31 days, the next five 30.
     */
    public static YearMonthDate gregorianToJalali(YearMonthDate gregorian) {
        int gy = gregorian.getYear();
        int gm = gregorian.getMonth() + 1;
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gregorian.getDate() + DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        if (days < 186)
            return new YearMonthDate((int) jy, (int) (days / 31), (int) (1 + days % 31));
        return new YearMonthDate((int) jy, (int) (6 + (days - 186) / 30), (int) (1 + (days - 186) % 30));
    }

    /**
     * Persian name of a Calendar.DAY_OF_WEEK value (1 = Sunday).
     */
    public static String getStringDayOfWeek(int dayOfWeek) {
        return DAY_NAMES[(dayOfWeek + 6) % 7];
    }
}
