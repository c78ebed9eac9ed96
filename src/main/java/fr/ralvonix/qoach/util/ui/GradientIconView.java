/*
 * Tints the displayed icon with a two-colour linear gradient that follows the icon's own shape.
 * The preset comes from an XML enum attribute or from setGradient, and is kept in the gradient
 * field. applyGradient reads that field together with the current drawable and the view size. It
 * does nothing while the view has no size, so a preset given in the constructor only shows once
 * onSizeChanged runs after the first layout. The result replaces the view's drawable with a new
 * bitmap, so later calls work from that tinted bitmap.
 */
package fr.ralvonix.qoach.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.Styleable;
import app.model.GradientPreset;

/**
 * Un [AppCompatImageView] qui applique un gradient sur l'icône affichée.
 */
public final class GradientIconView extends AppCompatImageView {
    /**
     * Preset read by applyGradient; null leaves the icon as drawn. Assigning it directly instead
     * of through setGradient changes nothing on screen until the next size change or applyGradient
     * call.
     */
    public GradientPreset gradient;

    public GradientIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.GradientIconView);
        GradientPreset gradientToSet;
        // Enum attribute at index 0: values 0 to 4 map to the five presets. -1 (attribute absent)
        // or any other value sets no gradient.
        switch (a.getInt(0, -1)) {
            case 0:
                gradientToSet = GradientPreset.PRIMARY;
                break;
            case 1:
                gradientToSet = GradientPreset.BLUE;
                break;
            case 2:
                gradientToSet = GradientPreset.GREEN;
                break;
            case 3:
                gradientToSet = GradientPreset.YELLOW;
                break;
            case 4:
                gradientToSet = GradientPreset.RED;
                break;
            case -1:
            default:
                gradientToSet = null;
                break;
        }
        if (gradientToSet != null) {
            // The view still has width and height 0 here, so this only stores the preset; the
            // drawing happens later in onSizeChanged.
            setGradient(gradientToSet);
        }
        a.recycle();
    }

    public final void applyGradient() {
        Drawable imageDrawable = getDrawable();

        // Returns without any change before the first layout (size 0) or when no image is set.
        if (getWidth() > 0 && getHeight() > 0
            && imageDrawable != null) {
            int width = getWidth();
            int height = getHeight();
            Bitmap bitmap;
            if (imageDrawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) imageDrawable;
                // A bitmap already at the view's exact pixel size is used as is. Otherwise it is
                // resampled with filtering, e.g. a 96x96 bitmap in a 48x48 view becomes a new
                // 48x48 bitmap.
                if (width == bitmapDrawable.getIntrinsicWidth() && height == bitmapDrawable.getIntrinsicHeight()) {
                    bitmap = bitmapDrawable.getBitmap();
                } else {
                    bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                }
            } else {
                // Dessine le drawable à la taille de la vue puis restaure ses bornes d'origine
                Rect bounds = imageDrawable.getBounds();
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                imageDrawable.setBounds(0, 0, width, height);
                imageDrawable.draw(new Canvas(bitmap));
                imageDrawable.setBounds(left, top, right, bottom);
            }
            GradientPreset gradientPreset = this.gradient;
            if (gradientPreset != null) {
                Context context = getContext();
                // The gradient is painted onto a fresh ARGB_8888 copy, so the source pixels stay
                // untouched.
                Bitmap colorGradient = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(colorGradient);
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                float gradientWidth = bitmap.getWidth();
                float gradientHeight = bitmap.getHeight();
                int startColor = ContextCompat.getColor(context, gradientPreset.fromColorRes);
                int endColor = ContextCompat.getColor(context, gradientPreset.toColorRes);
                // Diagonal gradient from the top-left to the bottom-right corner: in a 48x48
                // bitmap the start colour sits at (0,0) and the end colour at (48,48). CLAMP holds
                // the end colours beyond those points.
                LinearGradient shader = new LinearGradient(0.0F, 0.0F, gradientWidth, gradientHeight,
                        startColor, endColor, Shader.TileMode.CLAMP);
                // SRC_IN : le gradient ne recouvre que les pixels de l'icône
                Paint paint = new Paint();
                paint.setShader(shader);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawRect(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight(), paint);
                // Only a bitmap made here is recycled: the drawable's own one may be drawn again.
                if (!(imageDrawable instanceof BitmapDrawable) || bitmap != ((BitmapDrawable) imageDrawable).getBitmap()) {
                    bitmap.recycle();
                }
                // In this class only setGradient and onSizeChanged call applyGradient, so an image
                // set later stays untinted until one of them runs.
                setImageBitmap(colorGradient);
            }
        }
    }

    public final GradientPreset getGradient() {
        return gradient;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-renders at the new size; a gradient set during construction first becomes visible
        // here.
        applyGradient();
    }

    public final void setGradient(GradientPreset gradient) {
        this.gradient = gradient;
        // Redraws at once if the view already has a size; before layout it only stores the preset.
        applyGradient();
    }
}
