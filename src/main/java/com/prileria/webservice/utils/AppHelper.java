package com.prileria.webservice.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;

import com.prileria.webservice.release.ReleaseInfo;
import com.prileria.webservice.utils.calender.JalaliCalendar;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the screens: server dates, digits, images, downloads and the device.
 */
public class AppHelper {

    /**
     * The format of the server's dates; anything after the seconds is ignored.
     */
    private static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Persian and Arabic-Indic digits become ASCII digits; other characters stay.
     */
    public static String arabicToDecimal(String number) {
        if (number == null)
            return null;
        char[] chars = number.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            if (ch >= '\u0660' && ch <= '\u0669')
                chars[i] = (char) (ch - '\u0660' + '0');
            else if (ch >= '\u06f0' && ch <= '\u06f9')
                chars[i] = (char) (ch - '\u06f0' + '0');
        }
        return new String(chars);
    }

    /**
     * Groups the digits of a number by thousands ("1500000" gives "1,500,000"). Null gives "";
     * text that is no number comes back as it is.
     */
    public static String formatDecimal(String value) {
        if (value == null)
            return "";
        try {
            return new DecimalFormat("#,###.##").format(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String getVersionApp(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * The installation's id on this device (ANDROID_ID).
     */
    public static String getSui(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The JSON text as an object; null or broken text gives an empty object.
     */
    public static JSONObject getExtraData(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    /**
     * The value under key, or "" when the text or the key is missing.
     */
    public static String getExtraData(String json, String key) {
        return getExtraData(json).optString(key, "");
    }

    /**
     * A server date as a Calendar; a missing or broken date gives the present time.
     */
    public static Calendar convertFormatDate(String serverDate) {
        Calendar calendar = parse(serverDate);
        return calendar == null ? Calendar.getInstance() : calendar;
    }

    /**
     * A server date as a Persian date, e.g. "1403/1/1"; text that is no date comes back as it is.
     */
    public static String convertDate(String serverDate) {
        Calendar calendar = parse(serverDate);
        return calendar == null ? (serverDate == null ? "" : serverDate) : jalali(calendar).toStringDate();
    }

    /**
     * convertDate with the time of day under the date.
     */
    public static String convertDateVertical(String serverDate) {
        Calendar calendar = parse(serverDate);
        if (calendar == null)
            return serverDate == null ? "" : serverDate;
        return jalali(calendar).toStringDate() + "\n"
                + String.format(Locale.US, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    private static Calendar parse(String serverDate) {
        if (serverDate == null)
            return null;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(SERVER_DATE, Locale.US).parse(serverDate));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    private static JalaliCalendar.YearMonthDate jalali(Calendar calendar) {
        return JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Milliseconds from start to end, negative when end comes first.
     */
    public static long printDifferencesec(Date startDate, Date endDate) {
        return endDate.getTime() - startDate.getTime();
    }

    /**
     * A byte count in units of 1000 (si) or 1024, e.g. "1.5 MB" or "1.4 MiB".
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit)
            return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    /**
     * Downloads url under its own file name, see the five-argument form.
     */
    public static void downloadFile(Context context, String url) {
        String name = Uri.parse(url).getLastPathSegment();
        downloadFile(context, url, name == null ? "file" : name, false, null);
    }

    /**
     * Downloads url with the DownloadManager to the external files dir / app name / directory
     * part of the URL's path / title, where MyPlayer looks for the local copy. The receiver, when
     * given, is registered on context for the end of the download and unregisters itself. The
     * flag tells the receiver's intent (open the file in the app) and changes nothing here.
     */
    public static void downloadFile(Context context, String url, String title, boolean openInApp, MyBroadcastReceiver receiver) {
        String path = "";
        try {
            path = new URL(url).getPath();
        } catch (MalformedURLException e) {
            // saved directly under the app name
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, null,
                ReleaseInfo.getInfo().appName() + "/" + path.substring(0, path.lastIndexOf("/") + 1) + title);
        if (receiver != null)
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void dialPhone(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * Base64 of the image as PNG.
     */
    public static String BitMapToString(Bitmap bitmap) {
        return toBase64(bitmap, Bitmap.CompressFormat.PNG);
    }

    /**
     * Base64 of the image as JPEG.
     */
    public static String bitMapToStringAsJPG(Bitmap bitmap) {
        return toBase64(bitmap, Bitmap.CompressFormat.JPEG);
    }

    private static String toBase64(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap getBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Base64 of the file's bytes.
     */
    public static String getBitmapFileAsBase64(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
