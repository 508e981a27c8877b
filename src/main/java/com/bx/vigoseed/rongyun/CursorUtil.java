/*
 * Colors an EditText's text cursor. On Android Q and later it builds a solid drawable and sets it
 * through the public API. On older versions it reads the cursor resource by reflection, tints a
 * copy, and writes it into the editor's private cursor field, whose name and type differ before P
 * and from P on.
 */
package com.bx.vigoseed.rongyun;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

/**
 * 设置输入框光标的颜色
 */
public class CursorUtil {

    public static void setCursorDrawableColor(EditText editText, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            // The width is 2dp, rounded: at density 3, 2*3+0.5 = 6.5, which gives 6px. The height
            // is the text size in pixels.
            drawable.setSize((int) (2 * editText.getResources().getDisplayMetrics().density + 0.5f),
                    (int) editText.getTextSize());
            editText.setTextCursorDrawable(drawable);
            return;
        }
        // Q 以下没有公开的方法, 通过反射替换编辑器里的光标图片
        try {
            Field resField = TextView.class.getDeclaredField("mCursorDrawableRes");
            resField.setAccessible(true);
            int drawableRes = resField.getInt(editText);
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            // mutate keeps the tint from reaching other users of the same drawable resource.
            Drawable drawable = ContextCompat.getDrawable(editText.getContext(), drawableRes).mutate();
            drawable.setTint(color);
            Field cursorField = editor.getClass().getDeclaredField(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? "mDrawableForCursor" : "mCursorDrawable");
            cursorField.setAccessible(true);
            // From P on, the field holds a single drawable. Before P it holds an array of two, so
            // both slots get the tinted copy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                cursorField.set(editor, drawable);
            } else {
                cursorField.set(editor, new Drawable[]{drawable, drawable});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
