/*
 * Glide transformation that centre-crops the source to the requested size and redraws it through a
 * rounded-rectangle path, rounding only the corners enabled by setNeedCorner. The radius and the
 * four corner flags form the transformation's identity. equals, hashCode and updateDiskCacheKey
 * all use them, so Glide's memory and disk caches keep differently rounded results apart. Because
 * the flags are mutable, calling setNeedCorner after the object has been given to Glide changes
 * the key of an object already in use.
 */
package com.bx.vigoseed.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 变换：居中裁剪后只给选中的角加圆角
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Fixed string mixed into the hash and the disk cache key, so these keys differ from those of
     * other transformations.
     */
    private static final String ID = "com.bx.vigoseed.widget.RoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    /**
     * 设置哪些角是圆角，默认四个角都是
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop may return toTransform itself when no crop is needed. The pool check below
        // depends on this.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // Taken from Glide's pool with alpha enabled, so the areas cut off by rounding stay
        // transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = radius;
        // addRoundRect reads x/y radius pairs clockwise from the top-left corner (top-left,
        // top-right, bottom-right, bottom-left), which is why rightBottom comes before leftBottom.
        // For example, top corners only with radius 16 gives {16,16,16,16,0,0,0,0}.
        float[] radii = {
                leftTop ? r : 0, leftTop ? r : 0,
                rightTop ? r : 0, rightTop ? r : 0,
                rightBottom ? r : 0, rightBottom ? r : 0,
                leftBottom ? r : 0, leftBottom ? r : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        Canvas canvas = new Canvas(result);
        canvas.drawPath(path, paint);
        // Detaches the canvas from result before the bitmap is returned.
        canvas.setBitmap(null);
        if (source != toTransform) {
            // Returns only the intermediate cropped bitmap to the pool. Putting toTransform there
            // would hand back the caller's input.
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return radius == other.radius && leftTop == other.leftTop && rightTop == other.rightTop
                && leftBottom == other.leftBottom && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        // Hashes the id, radius and corner bits together, matching the fields that equals
        // compares.
        return com.bumptech.glide.util.Util.hashCode(ID.hashCode(),
                com.bumptech.glide.util.Util.hashCode(radius, cornerBits()));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes: the radius as an int followed by the corner bits as an int.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(cornerBits()).array());
    }

    private int cornerBits() {
        // Packs the flags into bits 1, 2, 4 and 8. For example, only the two top corners give 1 |
        // 2 = 3.
        return (leftTop ? 1 : 0) | (rightTop ? 2 : 0) | (leftBottom ? 4 : 0) | (rightBottom ? 8 : 0);
    }
}
