/*
 * Shrinks the image by the sampling factor, then smooths it with a sliding box average along rows
 * and columns, twice each. blurRows writes its output transposed, so calling it again on that
 * output blurs the original columns and restores the layout; pixels and buffer swap roles for
 * this.
 */
package com.allarel.petsimulator.view.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: scales the image down by sampling, then blurs it with two box-blur passes
 * of the given radius in each direction.
 */
public class BlurTransformation extends BitmapTransformation {

    private final int radius;
    private final float sampling;

    public BlurTransformation(Context context, int radius, float sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division truncates, and at least one pixel is kept: 400x300 with sampling 4
        // gives 100x75.
        int width = Math.max(1, (int) (toTransform.getWidth() / sampling));
        int height = Math.max(1, (int) (toTransform.getHeight() / sampling));
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling by 1/sampling makes the full-size source fill the small bitmap; the filter flag
        // averages neighbouring pixels while shrinking.
        canvas.scale(1 / sampling, 1 / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass ends with the data back in row order in pixels, which setPixels then reads.
        for (int pass = 0; pass < 2; pass++) {
            blurRows(pixels, buffer, width, height);
            blurRows(buffer, pixels, height, width);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Box-blurs each row of src (w x h) and writes it transposed into dst (h x w).
     */
    private void blurRows(int[] src, int[] dst, int w, int h) {
        int div = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int[] sum = new int[4];
            // Primes the window for x = 0; indexes below 0 are clamped, so the edge pixel counts
            // radius + 1 times.
            for (int i = -radius; i <= radius; i++) {
                add(sum, src[row + Math.min(Math.max(i, 0), w - 1)], 1);
            }
            // Radius 1, row 10, 20, 30: window sums 40, 60, 80 give 13, 20, 26, since indexes past
            // either end clamp to the edge pixel.
            for (int x = 0; x < w; x++) {
                dst[x * h + y] = (sum[0] / div) << 24 | (sum[1] / div) << 16 | (sum[2] / div) << 8 | sum[3] / div;
                add(sum, src[row + Math.min(x + radius + 1, w - 1)], 1);
                add(sum, src[row + Math.max(x - radius, 0)], -1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        // The unsigned shift keeps alpha in 0..255; the other channels are masked instead.
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * (color >> 16 & 0xff);
        sum[2] += sign * (color >> 8 & 0xff);
        sum[3] += sign * (color & 0xff);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and sampling enter the key, so each setting is cached apart.
        messageDigest.update(("BlurTransformation" + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
