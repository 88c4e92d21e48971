/*
 * Glide bitmap transformation that center-crops the source to the target's aspect ratio, rounds a
 * chosen set of corners, and can stroke a border along the same outline. The constructor fixes the
 * radius and a corner bit mask; setBorderConfig can be called afterwards to turn on the border.
 * transform works in source pixels: it sizes the crop, rescales the radius to match, and draws the
 * source through a translated shader inside a rounded path. It returns the bitmap wrapped for the
 * shared bitmap pool.
 */
package com.common.support.majlis.ui.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class BorderRoundTransformation implements Transformation<Bitmap> {

    /**
     * Corner flags are single bits (left-bottom 1, right-bottom 2, right-top 4, left-top 8), and
     * each named combination ORs them together.
     */
    public static final int CORNER_NONE = 0;
    public static final int CORNER_LEFT_BOTTOM = 1;
    public static final int CORNER_RIGHT_BOTTOM = 1 << 1;
    public static final int CORNER_ONLY_BOTTOM_ALL = CORNER_LEFT_BOTTOM | CORNER_RIGHT_BOTTOM;
    public static final int CORNER_RIGHT_TOP = 1 << 2;
    /**
     * Equals CORNER_LEFT_TOP | CORNER_RIGHT_BOTTOM, which is 10. It uses the literal bit because
     * CORNER_LEFT_TOP is declared below, and a simple-name forward reference in a static
     * initializer would not compile.
     */
    public static final int CORNER_LEFT_TOP_RIGHT_BOTTOM = (1 << 3) | CORNER_RIGHT_BOTTOM;
    public static final int CORNER_RIGHT_TOP_LEFT_BOTTOM = CORNER_RIGHT_TOP | CORNER_LEFT_BOTTOM;
    public static final int CORNER_ONLY_RIGHT_ALL = CORNER_RIGHT_TOP | CORNER_RIGHT_BOTTOM;
    public static final int CORNER_LEFT_TOP = 1 << 3;
    public static final int CORNER_ONLY_LEFT_ALL = CORNER_LEFT_TOP | CORNER_LEFT_BOTTOM;
    public static final int CORNER_EXCEPT_RIGHT_TOP = CORNER_ONLY_LEFT_ALL | CORNER_ONLY_BOTTOM_ALL;
    public static final int CORNER_ONLY_TOP_ALL = CORNER_LEFT_TOP | CORNER_RIGHT_TOP;
    public static final int CORNER_EXCEPT_RIGHT_BOTTOM = CORNER_ONLY_LEFT_ALL | CORNER_RIGHT_TOP;
    public static final int CORNER_EXCEPT_LEFT_BOTTOM = CORNER_ONLY_RIGHT_ALL | CORNER_LEFT_TOP;
    public static final int CORNER_EXCEPT_LEFT_TOP = CORNER_ONLY_BOTTOM_ALL | CORNER_RIGHT_TOP;
    /**
     * All four bits set, value 15.
     */
    public static final int CORNER_ALL = CORNER_ONLY_TOP_ALL | CORNER_ONLY_BOTTOM_ALL;

    private int borderWidth; //边框宽度
    private int borderColor; //边框颜色
    private final BitmapPool mBitmapPool;
    private float radius;

    /**
     * Bit mask of corners to round; transform reads it through a local copy, so this field is left
     * unchanged.
     */
    private final int cornerPos;

    /**
     * The width is applied as given on the source-sized output bitmap, unlike the radius, which
     * transform rescales.
     */
    public void setBorderConfig(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    /**
     * radius is given in target pixels and is converted to crop pixels in transform.
     */
    public BorderRoundTransformation(Context context, float radius, int cornerPos) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.cornerPos = cornerPos;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();


        int finalWidth;
        int finalHeight;


        //<editor-fold desc="计算要截取的图片上下边界值">

        if (outWidth > outHeight) {

            // Wide target: keep the full source width and take the height that matches the target
            // ratio. Example: a 1000x800 source with a 200x100 target gives ratio 0.5 and a
            // 1000x500 crop.
            float ratio = (float) (outHeight) / (float) (outWidth);
            finalHeight = (int) (source.getWidth() * ratio);
            finalWidth = source.getWidth();

            // If that height exceeds the source, use the full height and derive the width instead.
            // Example: a 400x100 source with a 200x100 target first yields height 200, so it
            // becomes 100 high and 200 wide.
            if (finalHeight > source.getHeight()) {
                finalHeight = source.getHeight();
                finalWidth = (int) (source.getHeight() * ((float) (outWidth) / (float) (outHeight)));
            }

        } else if (outWidth < outHeight) {

            // Tall target mirrors the wide case: keep the full height and derive the width,
            // falling back to the full width when the derived width is too large.
            float ratio = (float) (outWidth) / (float) (outHeight);
            finalWidth = (int) (source.getHeight() * ratio);
            finalHeight = source.getHeight();

            if (finalWidth > source.getWidth()) {
                finalWidth = source.getWidth();
                finalHeight = (int) (source.getWidth() * ((float) (outHeight) / (float) (outWidth)));
            }

        } else {

            // A square target keeps the whole source, so a non-square source is not cropped in
            // this case.
            finalHeight = source.getHeight();
            finalWidth = source.getWidth();
        }

        //</editor-fold>

        int diffHeight = finalHeight;
        // Converts the target-pixel radius to crop pixels. With a 500-high crop and outHeight 100,
        // a radius of 10 becomes 50.
        float radius = this.radius * (diffHeight / (float) outHeight);

        // ARGB_8888 keeps an alpha channel, so the area outside the rounded path stays
        // transparent.
        Bitmap output = mBitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);

        if (output == null) {
            output = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        int bmpWidth = source.getWidth();
        int bmpHeight = source.getHeight();
        // Half the trimmed margin on each axis, so the crop is centered. Translating the shader by
        // the negative offset puts source point (dx, dy) at the output origin; for 1000x800
        // cropped to 1000x500, dy is 150.
        int dx = (bmpWidth - finalWidth) / 2;
        int dy = (bmpHeight - finalHeight) / 2;

        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }


        //<editor-fold desc="计算每一个角的圆角半径">

        int cornerPos = this.cornerPos;

        // Eight values as x,y radius pairs, in Path.addRoundRect order: top-left, top-right,
        // bottom-right, bottom-left.
        float[] radiusArray = new float[8];

        // Fills pairs from bottom-left back to top-left while consuming mask bits from the lowest,
        // so bit 1 maps to bottom-left, 2 to bottom-right, 4 to top-right and 8 to top-left.
        // Example: CORNER_ONLY_TOP_ALL (12) leaves the two bottom pairs at 0 and gives both top
        // pairs the radius.
        int radiusArrayIndex = 3;

        while (radiusArrayIndex >= 0) {

            radiusArray[radiusArrayIndex * 2 + 1] = ((cornerPos & 1) > 0) ? radius : 0;
            radiusArray[radiusArrayIndex * 2] = ((cornerPos & 1) > 0) ? radius : 0;

            radiusArrayIndex--;

            cornerPos = cornerPos >> 1;

        }

        //</editor-fold>

        float inset = 0;

        // The border applies only when both width and colour are non-zero, so a colour value of 0
        // disables it.
        if (borderWidth != 0 && borderColor != 0) {
            // A stroke is centered on its path, so insetting by half the width keeps the whole
            // border inside the bitmap; width 4 gives inset 2.
            inset = (float) borderWidth * (float) 1 / (float) 2;
        }
        final RectF border = new RectF(inset, inset, canvas.getWidth() - inset, canvas.getHeight() - inset);

        final Path path = new Path();

        path.addRoundRect(border, radiusArray, Path.Direction.CW);

        canvas.drawPath(path, paint);

        // Strokes the border over the drawn image along the same rounded path.
        if (borderWidth != 0 && borderColor != 0) {

            Paint bpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bpaint.setColor(borderColor);
            bpaint.setStrokeWidth(borderWidth);
            bpaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, bpaint);

        }

        // Wrapped with the pool so the bitmap can go back to it when Glide releases the resource.
        return BitmapResource.obtain(output, mBitmapPool);
    }

}
