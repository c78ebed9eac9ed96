/*
 * Shared listener that ignores clicks; the adapter sets it on a checkbox before installing the
 * real toggle listener.
 */
package app.program.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
