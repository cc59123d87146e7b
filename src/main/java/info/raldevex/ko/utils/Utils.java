package info.raldevex.ko.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.CommonExtensionsKt;
import io.reactivex.rxjava3.core.Single;

/**
 * App-wide helpers: units, view trees, money, dates, phone numbers, files and intents.
 */
public final class Utils {

    private static final Locale RU = new Locale("ru");

    private static final String[] MONTHS = {"Январь", "Февраль", "Март", "Апрель", "Май", "Июнь",
            "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"};

    private static final String[] MONTHS_OF = {"января", "февраля", "марта", "апреля", "мая", "июня",
            "июля", "августа", "сентября", "октября", "ноября", "декабря"};

    /** The period form of a date: day, month and year. */
    public static final SimpleDateFormat sFormatPeriod = new SimpleDateFormat("dd.MM.yyyy", RU);

    /** First names read from res/raw/names, kept by the instance until resetNamesCache. */
    private List<String> namesCache;

    public Utils() {
    }

    /** The first names that start with the typed letters: the name fields' suggestions. */
    public Single<List<String>> getNamesByChar(Context context, String start) {
        return Single.fromCallable(() -> {
            if (namesCache == null) {
                List<String> names = new ArrayList<>();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                        context.getResources().openRawResource(R.raw.names), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (!line.trim().isEmpty()) names.add(line.trim());
                    }
                }
                namesCache = names;
            }
            List<String> found = new ArrayList<>();
            for (String name : namesCache) {
                if (name.regionMatches(true, 0, start, 0, start.length())) found.add(name);
            }
            return found;
        });
    }

    public void resetNamesCache() {
        namesCache = null;
    }

    public static float dp2px(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(float sp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Every descendant of the view (depth first, the view itself excluded) that is an instance of
     * the class.
     */
    public static <T> ArrayList<T> getAllChildren(View view, Class<T> clazz) {
        ArrayList<T> result = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (clazz.isInstance(child)) result.add(clazz.cast(child));
                result.addAll(getAllChildren(child, clazz));
            }
        }
        return result;
    }

    /**
     * Kopecks to roubles, rounded half up to two decimals.
     */
    public static float getRoundedDecimalValueRub(long kopecks) {
        return BigDecimal.valueOf(kopecks).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).floatValue();
    }

    public static float scope(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The noun form for a count in Russian: one (1, 21), few (2-4, 22-24) or many (0, 5-20, 25...).
     */
    public static String morph(long count, String one, String few, String many) {
        long n = Math.abs(count) % 100;
        if (n >= 11 && n <= 19) return many;
        long last = n % 10;
        if (last == 1) return one;
        if (last >= 2 && last <= 4) return few;
        return many;
    }

    public static String morph(int count, String one, String few, String many) {
        return morph((long) count, one, few, many);
    }

    public static String formatDateToPeriodText(Date date) {
        return formatDateToPeriodText(date, 0, false);
    }

    /**
     * "Январь 2024" for a period, "15 января 2024" with the day. subYear drops that many leading
     * digits of the year ("Январь 24" for 2).
     */
    public static String formatDateToPeriodText(Date date, int subYear, boolean withDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        year = year.substring(Math.min(Math.max(subYear, 0), year.length()));
        if (withDay) {
            return calendar.get(Calendar.DAY_OF_MONTH) + " " + MONTHS_OF[month] + " " + year;
        }
        return MONTHS[month] + " " + year;
    }

    public static String phoneCorrector(String phone) {
        return phoneCorrector(phone, 10);
    }

    /**
     * Keeps the digits of the phone and of them the last length ones. Null stays null.
     */
    public static String phoneCorrector(String phone, int length) {
        if (phone == null) return null;
        String digits = phone.replaceAll("\\D+", "");
        return digits.length() > length ? digits.substring(digits.length() - length) : digits;
    }

    /**
     * Puts the value's characters in place of each placeholder of the mask, in order. The mask is
     * cut after the last filled placeholder.
     */
    public static String applyMask(String mask, String value, String placeholder) {
        StringBuilder result = new StringBuilder();
        int index = 0;
        for (int i = 0; i < mask.length() && index < value.length(); i++) {
            if (mask.startsWith(placeholder, i)) {
                result.append(value.charAt(index++));
                i += placeholder.length() - 1;
            } else {
                result.append(mask.charAt(i));
            }
        }
        return result.toString();
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getStringFromStream(InputStream stream) throws IOException {
        return getStringFromStream(stream, false);
    }

    /**
     * Reads the whole stream as UTF-8 and closes it. Lines are joined with line breaks when
     * keepLineBreaks, else without.
     */
    public static String getStringFromStream(InputStream stream, boolean keepLineBreaks) throws IOException {
        StringBuilder result = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
                if (keepLineBreaks) result.append('\n');
            }
        }
        return result.toString();
    }

    /**
     * Deletes the file or the folder with all it holds. Null and missing files are ignored.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }

    /**
     * The app's folder on the external storage.
     */
    public static File getExternalStorageDirectorySD() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/info.raldevex.ko/files");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File getExternalDir(String name) {
        File dir = new File(getExternalStorageDirectorySD(), name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            CommonExtensionsKt.logStackTrace(e);
            return false;
        }
    }

    /**
     * The largest power of two that keeps the decoded image at least the requested size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static void openUrlInBrowser(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) return;
        startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openPhoneCall(Context context, String phone) {
        if (context == null || phone == null) return;
        startSafely(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replaceAll("[^\\d+]", ""))));
    }

    public static void openMailApp(Context context, String mail) {
        if (context == null || mail == null) return;
        startSafely(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail.trim())));
    }

    /**
     * Opens the app's page in the store app, else on the store's site. False when neither opens.
     */
    public static boolean openPlayMarket(Context context, String packageName) {
        return startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
                || startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }

    private static boolean startSafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends a GET to the url on a background thread; the answer and any failure are ignored.
     */
    public static void makeUrlRequest(String url) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.getResponseCode();
            } catch (Exception e) {
                CommonExtensionsKt.logStackTrace(e);
            } finally {
                if (connection != null) connection.disconnect();
            }
        }).start();
    }

    /**
     * True when the visible part of the window is less than 3/4 of the screen height, as it is
     * with the soft keyboard open.
     */
    public static boolean isShownKeyboard(Activity activity) {
        if (activity == null) return false;
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getRootView().getHeight();
        return screenHeight > 0 && screenHeight - visible.height() > screenHeight / 4;
    }

    /**
     * The name under which a chosen app is reported: its label without surrounding spaces.
     */
    public static String getAppName(String label) {
        return label == null ? "" : label.trim();
    }
}
