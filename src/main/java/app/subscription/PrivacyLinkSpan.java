/*
 * Clickable span on the subscription screen that opens the privacy page in whichever app handles a
 * view intent, drawn in link color without an underline.
 */
package app.subscription;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import fr.ralvonix.qoach.view.subscription.activity.SubscriptionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final SubscriptionActivity activity;

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
        // for this URI.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://vendor.example/privacy.html")));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The base class applies link color and an underline; clearing the underline afterwards
        // keeps only the color.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    public PrivacyLinkSpan(SubscriptionActivity activity) {
        super();
        this.activity = activity;
    }
}
