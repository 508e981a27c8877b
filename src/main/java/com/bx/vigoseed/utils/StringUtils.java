/*
 * Null-safe emptiness checks, resource lookups through the application context, and conversions
 * between second or millisecond timestamps, text and minute:second strings.
 */
package com.bx.vigoseed.utils;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bx.vigoseed.VigoSeedApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串、资源与日期的工具方法
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isTrimEmpty(String str) {
        // Whitespace-only text such as "  " counts as empty here, unlike isEmpty.
        return str == null || str.trim().length() == 0;
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(VigoSeedApplication.getContext(), id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(VigoSeedApplication.getContext(), id);
    }

    /**
     * 把图标着色为指定颜色, 不影响其他地方使用的同一图标
     */
    public static Drawable getColorDrawable(@ColorRes int color, @DrawableRes int drawable) {
        // wrap lets DrawableCompat apply the tint on older platform versions too.
        Drawable wrapped = DrawableCompat.wrap(getDrawable(drawable).mutate());
        DrawableCompat.setTint(wrapped, getColor(color));
        return wrapped;
    }

    public static String getString(@StringRes int id) {
        return VigoSeedApplication.getContext().getString(id);
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return VigoSeedApplication.getContext().getResources().getStringArray(id);
    }

    /**
     * 把秒级时间戳按 pattern 格式化
     */
    public static String dateConvert(long seconds, String pattern) {
        // seconds * 1000 is computed in long, so large timestamps do not overflow. The default
        // locale and time zone apply.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /**
     * 按 pattern 解析时间文本, 返回毫秒; 解析失败返回 0
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            // The result is in milliseconds, so divide by 1000 before passing it to dateConvert.
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 把秒数显示为 分:秒, 例如 90 显示为 01:30
     */
    public static String getTime(int seconds) {
        // Minutes are not wrapped into hours: 3725 gives 62 minutes and 5 seconds, printed as
        // "62:05".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 限制输入长度的过滤器
     */
    public static InputFilter getFilter(int maxLength) {
        // The limit counts UTF-16 chars.
        return new InputFilter.LengthFilter(maxLength);
    }
}
