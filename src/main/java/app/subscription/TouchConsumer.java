/*
 * A single shared listener reports each touch as handled, so views it is set on skip their own
 * touch handling.
 */
package app.subscription;

import android.view.MotionEvent;
import android.view.View;

// Swallows every touch event.
public final class TouchConsumer implements View.OnTouchListener {
    public static final TouchConsumer INSTANCE;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    static {
        TouchConsumer instance = new TouchConsumer();
        INSTANCE = instance;
    }
}
