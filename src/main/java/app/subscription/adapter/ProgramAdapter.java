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

import s.b.k.e;

import t.g_2;

import u.d.d.o.q_2;

import y.o.c.h;

/**
 * Shows the programs as an endlessly repeating list. Programs must not be empty, because binding
 * takes the position modulo their count.
 */
public final class ProgramAdapter extends RecyclerView.e<RecyclerView.b0_2> {
    public List<? extends Program> programs;

    // Reports an effectively endless list; positions wrap around the programs.
    @Override
    public int a() {
        return Integer.MAX_VALUE;
    }

    @Override
    public RecyclerView.b0_2 h(ViewGroup parent, int viewType) {
        h.e(parent, "parent");
        // Only view type 0 exists. Any other type throws at creation.
        if (viewType != 0) {
            String message = u.b.b.a.a.e("Need to implement type ", viewType, " in CustomizeWorkoutAdapter");
            throw new IllegalStateException(message);
        }

        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subscription_program, parent, false);
        h.d(itemView, "LayoutInflater.from(pare\u2026n_program, parent, false)");
        return new ProgramAdapter.ProgramViewHolder(itemView);

    }

    @Override
    public void f(RecyclerView.b0_2 holder, int position) {
        h.e(holder, "holder");
        ProgramAdapter.ProgramViewHolder viewHolder = (ProgramAdapter.ProgramViewHolder) holder;
        List<? extends Program> list = this.programs;
        // The position wraps around the programs. With 3 programs, position 7 shows program 1. An
        // empty list would divide by zero here.
        Program program = list.get(position % list.size());

        // Child views are looked up on every bind, since the holder keeps only its item view.
        final AppCompatTextView programTitle = viewHolder.a_5.findViewById(R.id.subscriptionProgramTitle);
        final AppCompatImageView programImageView = viewHolder.a_5.findViewById(R.id.subscriptionProgramImage);

        h.d(programTitle, "programTitle");
        programTitle.setText(program.getName());
        // Only an empty image string counts as "no image".
        int noImage = program.getImage().length() == 0 ? 1 : 0;

        g_2 manager;
        t.u.h.a requestBuilder;

        h.d(programImageView, "programImageView");
        // Without an image URL the program's bundled icon is loaded instead.
        if (noImage != 0) {
            View itemView = viewHolder.a_5;
            h.d(itemView, "itemView");
            Context context = itemView.getContext();
            h.d(context, "itemView.context");
            int iconResource = program.getIconResource(context);
            Context imageContext = programImageView.getContext();
            h.d(imageContext, "context");
            manager = t.a.a(imageContext);
            Integer iconRes = iconResource;
            Context builderContext = programImageView.getContext();
            h.d(builderContext, "context");
            requestBuilder = new t.u.h.a(builderContext);
           // Both branches build the same request and differ only in the data source, so keep
           // their transformations in step.
           requestBuilder.c_3 = iconRes;
                requestBuilder.c(programImageView);
                t.x.a[] transformations = new t.x.a[1];
                float radius = q_2.N0(6.0F);
                transformations[0] = new CornerTransformation(radius, 0f, 2);
                requestBuilder.d(transformations);
        } else {
            String imageUrl = program.getImage();
            Context imageContext = programImageView.getContext();
            h.d(imageContext, "context");
            manager = t.a.a(imageContext);
            Context builderContext = programImageView.getContext();
            h.d(builderContext, "context");
           requestBuilder = new t.u.h.a(builderContext);
          requestBuilder.c_3 = imageUrl;
               requestBuilder.c(programImageView);
               t.x.a[] transformations = new t.x.a[1];
               float radius = q_2.N0(6.0F);
               transformations[0] = new CornerTransformation(radius, 0f, 2);
               requestBuilder.d(transformations);
        }

        requestBuilder.b(true);
        manager.a(requestBuilder.a());
    }

    /**
     * The activity is only null-checked, never stored.
     */
    public ProgramAdapter(e activity, List<? extends Program> programs) {
        super();
        h.e(activity, "activity");
        h.e(programs, "programs");
        this.programs = programs;
    }


    /**
     * Holds just the inflated item view. The adapter finds the title and image inside it on each
     * bind.
     */
    public final class ProgramViewHolder extends RecyclerView.b0_2 {
        public ProgramViewHolder(View itemView) {
            super(itemView);
            h.e(itemView, "itemView");

        }
    }
}
