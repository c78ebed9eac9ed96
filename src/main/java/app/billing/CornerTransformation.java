package app.billing;

import android.graphics.Bitmap;

import coil.bitmap.BitmapPool;
import coil.size.Size;
import coil.transform.RoundedCornersTransformation;
import coil.transform.Transformation;

import kotlin.coroutines.Continuation;

/**
 * Coil transformation rounding the image corners, radii in pixels.
 */
public final class CornerTransformation implements Transformation {

    public final RoundedCornersTransformation rounded;

    /**
     * Radii of the top-left, bottom-left, top-right and bottom-right corners; the last value
     * rounds every corner on top of those.
     */
    public CornerTransformation(float topLeft, float bottomLeft, float topRight, float bottomRight, float all) {
        rounded = new RoundedCornersTransformation(topLeft + all, topRight + all, bottomLeft + all, bottomRight + all);
    }

    /**
     * Every corner by radius.
     */
    public CornerTransformation(float radius) {
        this(radius, radius, radius, radius, 0.0f);
    }

    /**
     * The Kotlin default-argument form: every corner by radius, the other values are the defaults.
     */
    public CornerTransformation(float radius, float unused, int defaultsMask) {
        this(radius);
    }

    @Override
    public String key() {
        return rounded.key();
    }

    @Override
    public Object transform(BitmapPool pool, Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
        return rounded.transform(pool, input, size, continuation);
    }
}
