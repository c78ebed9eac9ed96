/*
 * Extends RowAdapter with two extra row kinds: RowSubscription becomes view type 2 with a
 * SubscriptionStateView, and PromoRow becomes type 4 with a RowThemeView. All other rows use the
 * base adapter. getItemViewType picks the type, onCreateViewHolder builds the matching view, and
 * onBindViewHolder hands the row to the holder's bindRow. For a subscription row, the holder reads
 * the stored subscription id and fills in subscriber or non-subscriber text. It then loads a
 * corner-rounded illustration through Coil and attaches a listener that runs the row's callback.
 */
package app.subscription.row;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.audio.PrefsProvider;
import app.billing.CornerTransformation;
import app.billing.Row;
import app.billing.RowAdapter;
import app.billing.RowThemeView;
import app.billing.SubscriptionStateView;
import app.data.cache.SkuDetailsStore;
import app.model.SubscriptionPeriod;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.MaterialTextView;

import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.Transformation;

import fr.ralvonix.qoach.util.ui.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionAdapter extends RowAdapter {

    @Override
    public int getItemViewType(int position) {
        Row row = rows.get(position);
        // These type numbers must match the cases in onCreateViewHolder; any other row keeps the
        // base adapter's type.
        return row instanceof RowSubscription ? 2 :
                row instanceof PromoRow ? 4 : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The count follows the rows list held by the base RowAdapter, as passed to the
        // constructor.
        return rows.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast relies on every holder from onCreateViewHolder being a RowViewHolder;
        // SubscriptionHolder extends it.
        RowAdapter.RowViewHolder rowViewHolder = (RowAdapter.RowViewHolder) holder;
        Row row = rows.get(position);
        rowViewHolder.bindRow(row);
    }

    public SubscriptionAdapter(@NonNull List<? extends Row> rows) {
        super(rows);
        // Java requires super(rows) to run first, so a null list reaches the base constructor
        // before this check fails.
        Intrinsics.checkNotNullParameter(rows, "rows");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 2:
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                SubscriptionStateView subscriptionStateView = new SubscriptionStateView(context, null);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the width and
                // sizes its height to its content.
                subscriptionStateView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                holder = new SubscriptionHolder(subscriptionStateView);
                break;
            case 4:
                Context context2 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
                RowThemeView rowThemeView = new RowThemeView(context2, null);
                rowThemeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                // PromoRow also gets a SubscriptionHolder; its bindRow hands non-subscription rows
                // to the base holder.
                holder = new SubscriptionHolder(rowThemeView);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    /**
     * Serves both extra view types, but only RowSubscription rows get the custom binding below.
     */
    public static final class SubscriptionHolder extends RowAdapter.RowViewHolder {
        public SubscriptionHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        @Override
        public void bindRow(@NonNull Row row) {
            Intrinsics.checkNotNullParameter(row, "row");
            // PromoRow and every other row type take the base binding.
            if (!(row instanceof RowSubscription)) {
                super.bindRow(row);
            } else {
                View view = itemView;
                // If a RowSubscription lands in a view that is not a SubscriptionStateView,
                // nothing is bound and no click listener is set.
                if (view instanceof SubscriptionStateView) {
                    SubscriptionStateView subscriptionStateView = (SubscriptionStateView) view;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    Context context = ((SubscriptionStateView) view).getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    View view2 = itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    Context context2 = ((SubscriptionStateView) view2).getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
                    // The empty default, like any unrecognised value, matches neither id and
                    // leaves subscriptionPeriod null.
                    String currentSubscription = PrefsProvider.getPreferences(context2)
                            .getString("sp_current_subscription", "");
                    SubscriptionPeriod subscriptionPeriod;
                    if ("fr.ralvonix.qoach.subscription.monthly".equals(currentSubscription)) {
                        subscriptionPeriod = SubscriptionPeriod.MONTHLY;
                    } else if ("fr.ralvonix.qoach.subscription.yearly".equals(currentSubscription)) {
                        subscriptionPeriod = SubscriptionPeriod.YEARLY;
                    } else {
                        subscriptionPeriod = null;
                    }

                    Integer illustration = null;
                    // Only the monthly and yearly ids reach this branch; a null period shows the
                    // non-subscriber text.
                    if (subscriptionPeriod == SubscriptionPeriod.MONTHLY
                            || subscriptionPeriod == SubscriptionPeriod.YEARLY) {
                        // Subscribers are only shown once the SKU details are known
                        SkuDetailsStore skuDetails = SkuDetailsStore.get(context, subscriptionPeriod.getProductId());
                        // Without SKU details, the title, subtitle and illustration are not set in
                        // this pass, but the click listener is still attached below.
                        if (skuDetails != null) {
                            boolean yearly = subscriptionPeriod == SubscriptionPeriod.YEARLY;
                            // The plan name is inserted into the subscriber title, and the
                            // subtitle formats the SKU price per year or per month.
                            String plan = context.getString(yearly
                                    ? R.string.common_yearly_plan
                                    : R.string.common_monthly_plan);
                            TextView titleView = (MaterialTextView) subscriptionStateView
                                    .findCachedViewById(ResourceIds.subscriptionStateTitle);
                            titleView.setText(context.getString(R.string.settings_general_subscription_subscriber_title,
                                    plan));
                            TextView subtitleView = (MaterialTextView) subscriptionStateView
                                    .findCachedViewById(ResourceIds.subscriptionStateSubtitle);
                            subtitleView.setText(context.getString(yearly
                                    ? R.string.settings_general_subscription_per_year
                                    : R.string.settings_general_subscription_per_month,
                                    skuDetails.price));
                            // Gold illustration marks a subscriber; non-subscribers get the
                            // regular one below.
                            illustration = R.drawable.subscription_premium_gold;
                        }
                    } else {
                        // Non-subscribers need no SKU lookup, so this text and illustration are
                        // always set.
                        TextView titleView = (MaterialTextView) subscriptionStateView
                                .findCachedViewById(ResourceIds.subscriptionStateTitle);
                        titleView.setText(context.getString(R.string.settings_general_subscription_not_subscriber_title));
                        TextView subtitleView = (MaterialTextView) subscriptionStateView
                                .findCachedViewById(ResourceIds.subscriptionStateSubtitle);
                        subtitleView.setText(context.getString(R.string.settings_general_subscription_not_subscriber_subtitle));
                        illustration = R.drawable.subscription_premium_regular;
                    }

                    // Null only when a known plan had no SKU details, so no image request is made.
                    if (illustration != null) {
                        ImageView illustrationView = (AppCompatImageView) subscriptionStateView
                                .findCachedViewById(ResourceIds.subscriptionStateIllustration);
                        ImageLoader imageLoader = Coil.imageLoader(illustrationView.getContext());
                        ImageRequest.Builder request = new ImageRequest.Builder(illustrationView.getContext());
                        request.data(illustration);
                        request.target(illustrationView);
                        // Both values are 14 dp converted to pixels. They are passed as the third
                        // and fourth constructor arguments, named for the top-right and
                        // bottom-right corners. The remaining arguments are zero.
                        float topRightRadius = ViewUtilsKt.dpToPx(14.0F);
                        float bottomRightRadius = ViewUtilsKt.dpToPx(14.0F);
                        request.transformations(new Transformation[]{
                                new CornerTransformation(0.0F, 0.0F, topRightRadius, bottomRightRadius, 0.0F)
                        });
                        // Coil fades the loaded image in instead of swapping it abruptly.
                        request.crossfade(true);
                        // enqueue loads asynchronously and writes into the target view when done,
                        // so bindRow returns before the image appears.
                        imageLoader.enqueue(request.build());
                    }
                    // Set whether or not SKU details were found, so tapping still runs the
                    // callback.
                    itemView.setOnClickListener(new RowClickListener(row));
                }
            }
        }

        /**
         * Only attached in the RowSubscription branch, which is what makes the cast in onClick
         * hold.
         */
        static final class RowClickListener implements View.OnClickListener {
            final Row row;

            @Override
            public final void onClick(View view) {
                // The callback field is read at click time, so a callback replaced after binding
                // is the one invoked.
                Function0<Unit> function0 = ((RowSubscription) row).callback;
                if (function0 != null) {
                    function0.invoke();
                }
            }

            RowClickListener(Row row) {
                this.row = row;
            }
        }
    }
}
