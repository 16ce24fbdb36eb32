/*
 * Tests date and number helpers under Robolectric: Gregorian dates on both sides of the Persian
 * new year turned into Jalali strings, weekday names, server timestamps parsed and differenced,
 * JSON extra-data lookup, and Persian or Arabic-Indic digits made ASCII.
 */
package com.prileria.webservice.utils;

import com.prileria.webservice.utils.calender.JalaliCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    /**
     * Months are the zero-based Calendar constants passed below; the result reads year/month/day
     * with no zero padding, as 1403/1/1.
     */
    private static String jalali(int year, int month, int day) {
        return JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(year, month, day)).toStringDate();
    }

    @Test
    public void gregorianDatesBecomePersianDates() {
        assertEquals("1403/1/1", jalali(2024, Calendar.MARCH, 20));
        // The day before 20 March 2024 is the last day of 1402, month 12 day 29, while 1403 ends
        // on day 30.
        assertEquals("1402/12/29", jalali(2024, Calendar.MARCH, 19));
        assertEquals("1403/12/30", jalali(2025, Calendar.MARCH, 20));
        assertEquals("1402/7/1", jalali(2023, Calendar.SEPTEMBER, 23));
        assertEquals("1357/11/22", jalali(1979, Calendar.FEBRUARY, 11));
        assertEquals("شنبه", JalaliCalendar.getStringDayOfWeek(Calendar.SATURDAY));
        assertEquals("جمعه", JalaliCalendar.getStringDayOfWeek(Calendar.FRIDAY));
        assertEquals("1403/1/1", AppHelper.convertDate("2024-03-20T10:30:00"));
    }

    @Test
    public void serverDatesAndExtraData() {
        Calendar start = AppHelper.convertFormatDate("2023-01-01T00:00:00");
        Calendar end = AppHelper.convertFormatDate("2024-03-20T10:30:00.123");
        assertEquals(10, end.get(Calendar.HOUR_OF_DAY));
        long diff = AppHelper.printDifferencesec(start.getTime(), end.getTime());
        // From 2023-01-01 midnight to 2024-03-20 10:30 is 365 + 79 = 444 days plus hours, which
        // toDays truncates, so the difference is in milliseconds.
        assertEquals(444, TimeUnit.MILLISECONDS.toDays(diff));
        assertEquals("", AppHelper.getExtraData(null, "newsId"));
        assertEquals("7", AppHelper.getExtraData("{\"examId\":\"7\"}", "examId"));
    }

    @Test
    public void persianAndArabicDigitsBecomeDecimal() {
        assertEquals("0912 345a", AppHelper.arabicToDecimal("۰۹۱۲ ٣٤٥a"));
        assertEquals("1,500,000", AppHelper.formatDecimal("1500000"));
    }
}
