package app.billing;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import fr.ralvonix.qoach.R;

/**
 * The settings row showing the subscription state: an illustration, a title and a subtitle, which
 * the subscription adapter fills.
 */
public final class SubscriptionStateView extends FrameLayout {
    private final SparseArray<View> viewCache = new SparseArray<>();

    public SubscriptionStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_subscription_state, this);
    }

    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
