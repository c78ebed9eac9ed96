/*
 * Feeds a RecyclerView with program cards that repeat without end. The item count is huge, and
 * each position wraps onto the programs list by remainder. Only one view type exists. Each card
 * shows the program's name and an image loaded asynchronously with Coil, with 6 dp rounded corners
 * and a crossfade. The image comes from the program's image URL, or from its bundled icon resource
 * when that string is empty. The activity passed to the constructor is only null-checked and not
 * kept.
 */
package app.subscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.CornerTransformation;

import app.model2.Program;

import fr.ralvonix.qoach.R;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.Transformation;

import fr.ralvonix.qoach.util.ui.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every count and bind; it must not be null, and an empty list makes the adapter show
     * nothing.
     */
    public List<? extends Program> programs;

    // Reports an effectively endless list; positions wrap around the programs.
    // With no programs it reports none, so nothing is bound.
    @Override
    public int getItemCount() {
        return programs.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // getItemViewType is not overridden, so RecyclerView's default of 0 is the only type
        // requested here.
        if (viewType != 0) {
            String message = "Need to implement type " + viewType + " in CustomizeWorkoutAdapter";
            throw new IllegalStateException(message);
        }

        // attachToRoot is false because the RecyclerView adds the card itself; parent is still
        // passed so its layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subscription_program, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026n_program, parent, false)");
        return new ProgramAdapter.ProgramViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ProgramAdapter.ProgramViewHolder viewHolder = (ProgramAdapter.ProgramViewHolder) holder;
        List<? extends Program> list = this.programs;
        // With three programs, position 7 gives 7 % 3 = 1, the second program, so the cards cycle
        // 0, 1, 2, 0 and so on.
        Program program = list.get(position % list.size());

        final AppCompatTextView programTitle = viewHolder.itemView.findViewById(R.id.subscriptionProgramTitle);
        final AppCompatImageView programImageView = viewHolder.itemView.findViewById(R.id.subscriptionProgramImage);

        Intrinsics.checkNotNullExpressionValue(programTitle, "programTitle");
        programTitle.setText(program.getName());
        // An image string of length zero selects the icon path; a null image would throw here.
        int noImage = program.getImage().length() == 0 ? 1 : 0;

        ImageLoader imageLoader;
        ImageRequest.Builder requestBuilder;

        Intrinsics.checkNotNullExpressionValue(programImageView, "programImageView");
        // Without an image URL the program's bundled icon is loaded instead.
        if (noImage != 0) {
            View itemView = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // Resource id of the program's icon, looked up with the card's context.
            int iconResource = program.getIconResource(context);
            Context imageContext = programImageView.getContext();
            Intrinsics.checkNotNullExpressionValue(imageContext, "context");
            imageLoader = Coil.imageLoader(imageContext);
            Integer iconRes = iconResource;
            Context builderContext = programImageView.getContext();
            Intrinsics.checkNotNullExpressionValue(builderContext, "context");
            requestBuilder = new ImageRequest.Builder(builderContext);
            requestBuilder.data(iconRes);
            requestBuilder.target(programImageView);
            Transformation[] transformations = new Transformation[1];
            // 6 dp is converted to pixels, so the corners look the same on every screen density.
            float radius = ViewUtilsKt.dpToPx(6.0F);
            transformations[0] = new CornerTransformation(radius, 0f, 2);
            requestBuilder.transformations(transformations);
        } else {
            String imageUrl = program.getImage();
            Context imageContext = programImageView.getContext();
            Intrinsics.checkNotNullExpressionValue(imageContext, "context");
            imageLoader = Coil.imageLoader(imageContext);
            Context builderContext = programImageView.getContext();
            Intrinsics.checkNotNullExpressionValue(builderContext, "context");
            requestBuilder = new ImageRequest.Builder(builderContext);
            requestBuilder.data(imageUrl);
            requestBuilder.target(programImageView);
            Transformation[] transformations = new Transformation[1];
            float radius = ViewUtilsKt.dpToPx(6.0F);
            transformations[0] = new CornerTransformation(radius, 0f, 2);
            requestBuilder.transformations(transformations);
        }

        requestBuilder.crossfade(true);
        // enqueue returns at once; Coil sets the image on the view when loading finishes.
        imageLoader.enqueue(requestBuilder.build());
    }

    public ProgramAdapter(AppCompatActivity activity, List<? extends Program> programs) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(programs, "programs");
        this.programs = programs;
    }

    /**
     * Adds no fields; the title and image views are looked up by id on each bind.
     */
    public final class ProgramViewHolder extends RecyclerView.ViewHolder {
        public ProgramViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
