/*
 * Binds a list of rows into a RecyclerView of program cards. Each card shows a title, a thumbnail,
 * the total duration, a difficulty tag and a badge for coming-soon, free-trial or premium
 * programs. The adapter keeps the rows and one selected index, and setSelectedPosition redraws
 * only the old and new selected rows. A click on a card's selection view passes that card's
 * position and program to the onProgramSelected callback through StepperClickListener.
 * onCreateViewHolder builds a ProgramViewHolder, onBindViewHolder fills it, and
 * ProgramViewHolder.loadThumbnail fetches the image through Coil; each new adapter also stores
 * itself in the static instance field.
 */
package app.program.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.CornerTransformation;
import app.billing.Row;
import app.model.Difficulty;
import app.model2.Program;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.MaterialTextView;
import fr.ralvonix.qoach.util.ui.TagView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.Transformation;

import fr.ralvonix.qoach.util.ui.ViewUtilsKt;

public final class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; the positions given to the callback and to setSelectedPosition are
     * indexes into this list.
     */
    public final List<Row> rows;
    /**
     * Index of the selected row, or -1 while nothing has been selected.
     */
    public int selectedPosition = -1;

    /**
     * Invoked with (position, program) when a program card's selection view is clicked; while it
     * is null, clicks do nothing.
     */
    public Function2<? super Integer, ? super Program, Unit> onProgramSelected;

    /** The adapter built last: the program list on screen, whose selection SelectProgramDelay marks. */
    public static ProgramAdapter instance;

    /**
     * The list is kept by reference rather than copied, so later changes to it reach the screen
     * only after a notify call.
     */
    public ProgramAdapter(List<? extends Row> rows) {
        this.rows = (List<Row>) rows;
        instance = this;
    }

    /**
     * ProgramRow maps to view type 0. Any other row falls back to RecyclerView.Adapter's default,
     * which is also 0, so onCreateViewHolder builds a ProgramViewHolder for every row.
     */
    @Override
    public int getItemViewType(int position) {
        Row row = rows.get(position);
        if (row instanceof ProgramRow) return 0;
        return super.getItemViewType(position);
    }

    /**
     * Does nothing when the position is already selected. Otherwise it notifies only the previous
     * and the new row, so moving from 2 to 5 rebinds rows 2 and 5. The boolean payloads are not
     * read here, because the adapter's two-argument bind always redraws the whole row.
     */
    public final void setSelectedPosition(int position) {
        if (position != selectedPosition) {
            notifyItemChanged(selectedPosition, false);
            selectedPosition = position;
            notifyItemChanged(selectedPosition, true);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast holds for each row; rows that
        // are not ProgramRow are left unbound.
        ProgramViewHolder programViewHolder = (ProgramViewHolder) holder;
        Row row = rows.get(position);

        View itemView = programViewHolder.itemView;
        Context context = itemView.getContext();

        if (row instanceof ProgramRow) {
            TextView programTitle = (MaterialTextView) programViewHolder.itemView.findViewById(R.id.rowProgramTitle);

            ProgramRow programRow = (ProgramRow) row;
            Program program = programRow.program;
            programTitle.setText(program.getDisplayName(context));

            AppCompatImageView programImage = (AppCompatImageView) programViewHolder.itemView.findViewById(R.id.rowProgramImage);
            // Holders are reused, so the view is reset first; otherwise the previous program's
            // image would stay until the new one loads.
            programImage.setVisibility(View.VISIBLE);
            programImage.setImageDrawable(null);
            // The listener captures the position and row at bind time, so a click reports the
            // position this row had when it was last bound.
            programViewHolder.itemView.findViewById(R.id.rowProgramSelection).setOnClickListener(new app.program.adapter.StepperClickListener(programViewHolder, position, row));
            // The selected program's row shows as selected, every other row as not.
            programViewHolder.itemView.findViewById(R.id.rowProgramSelection).setSelected(position == selectedPosition);

            AppCompatImageView programPremiumIcon = (AppCompatImageView) programViewHolder.itemView.findViewById(R.id.rowProgramPremium);
            // The badge is hidden by default and shown below only for coming-soon or premium
            // programs, so a recycled holder drops its previous program's badge.
            programPremiumIcon.setVisibility(View.GONE);

            TagView programDuration = (TagView) programViewHolder.itemView.findViewById(R.id.rowProgramDuration);
            // Total duration in minutes: (exercise + rest seconds) for every exercise
            int exerciseCount = program.getExercises().size();
            int restDuration = program.getRestDuration();
            // Integer division truncates: 3 exercises of 30 s work and 15 s rest give (30 + 15) *
            // 3 / 60 = 135 / 60 = 2 minutes, and any total under 60 seconds shows 0.
            int minutes = (program.getExerciseDuration() + restDuration) * exerciseCount / 60;
            String title = context.getString(R.string.select_program_duration, String.valueOf(minutes));
            programDuration.setTitle(title);

            TagView programLevel = (TagView) programViewHolder.itemView.findViewById(R.id.rowProgramLevel);
            // Level 2 is intermediate, 3 is advanced, anything else beginner
            Integer level = programRow.program.getLevel();
            Difficulty difficulty = Difficulty.BEGINNER;
            if (level != null && level == 2) {
                difficulty = Difficulty.INTERMEDIATE;
            } else if (level != null && level == 3) {
                difficulty = Difficulty.ADVANCED;
            }
            String programLevelTitle;
            // The default branch cannot be reached with the three values set above; it throws only
            // if a new Difficulty constant is ever passed.
            switch (difficulty) {
                case BEGINNER:
                    programLevelTitle = context.getString(R.string.common_beginner);
                    break;
                case INTERMEDIATE:
                    programLevelTitle = context.getString(R.string.common_intermediate);
                    break;
                case ADVANCED:
                    programLevelTitle = context.getString(R.string.common_advanced);
                    break;
                default:
                    throw new IllegalStateException();
            }
            programLevel.setTitle(programLevelTitle);
            // Beginner uses the valid status colour, intermediate the warning colour and advanced
            // the invalid colour, matching the level title chosen above.
            int programLevelIconColor = 0;
            switch (difficulty) {
                case BEGINNER:
                    programLevelIconColor = R.color.statusValidDefault;
                    break;
                case INTERMEDIATE:
                    programLevelIconColor = R.color.statusWarningDefault;
                    break;
                case ADVANCED:
                    programLevelIconColor = R.color.statusInvalidDefault;
                    break;
            }
            programLevel.setIconColor(ContextCompat.getColor(context, programLevelIconColor));

            TagView programFreeTag = (TagView) programViewHolder.itemView.findViewById(R.id.rowProgramFreeUntil);
            // Hidden by default; only a scheduled premium program shows its free-until date.
            programFreeTag.setVisibility(View.GONE);

            // Coming soon takes precedence over premium. A premium program then gets the free
            // badge and its trial end date when it is scheduled, or the premium badge otherwise. A
            // program that is neither keeps the badge hidden.
            if (programRow.program.getAvailableSoon()) {
                programPremiumIcon.setImageResource(R.drawable.badge_soon);
                programPremiumIcon.setVisibility(View.VISIBLE);
            }
            else if (programRow.program.getPremium()) {
                if (programRow.program.getAvailableSoon()) {
                    programPremiumIcon.setImageResource(R.drawable.badge_soon);
                    programPremiumIcon.setVisibility(View.VISIBLE);
                } else if (programRow.program.isScheduled()) {
                    programPremiumIcon.setImageResource(R.drawable.badge_free);
                    programPremiumIcon.setVisibility(View.VISIBLE);
                    Calendar calendar = Calendar.getInstance();
                    // getFreeTrial is read as epoch milliseconds, and the date is formatted in the
                    // device locale's medium style.
                    calendar.setTimeInMillis(program.getFreeTrial());
                    String freeUntil = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
                    programFreeTag.setTitle(context.getString(R.string.common_free_until, freeUntil));
                    programFreeTag.setVisibility(View.VISIBLE);
                } else {
                    programPremiumIcon.setImageResource(R.drawable.badge_premium);
                    programPremiumIcon.setVisibility(View.VISIBLE);
                }
            }

            // The thumbnail loads asynchronously after the bind returns, so the image view stays
            // empty until Coil delivers the result.
            programViewHolder.loadThumbnail(context, programRow.program, programImage);

            if (programRow.program.needsUpdate()) {
                programViewHolder.loadThumbnail(context, programRow.program, programImage);
            }
        }
    }

    /**
     * Carries the bind-time holder, position and row to the click, so each bind creates a fresh
     * listener for the row it shows.
     */
    public class StepperClickListener implements View.OnClickListener {

        private final ProgramViewHolder holder;
        private final int position;
        private final Row row;

        StepperClickListener(ProgramViewHolder holder, int position, Row row) {
            this.holder = holder;
            this.position = position;
            this.row = row;
        }

        @Override
        public void onClick(View view) {
            // The field is read at click time, so a callback assigned after binding still receives
            // clicks.
            Function2<? super Integer, ? super Program, Unit> callback = onProgramSelected;
            if (callback != null && row instanceof ProgramRow) callback.invoke(position, ((ProgramRow) row).program);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only view type 0 is handled; any other type throws.
        switch (viewType) {
            case 0:
                holder = new ProgramViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_program, parent, false));
                break;
            default:
                throw new IllegalStateException("Need to implement type " + viewType + " in CustomizeWorkoutAdapter");
        }
        return holder;
    }

    public final class ProgramViewHolder extends RecyclerView.ViewHolder {

        /**
         * The enclosing adapter that created this holder.
         */
        public final ProgramAdapter adapter = ProgramAdapter.this;

        public ProgramViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Builds one Coil request for the view: the program's image URL when it is non-empty, else
         * its icon resource. Both branches apply the same CornerTransformation with two 14 dp
         * radii and crossfade in. enqueue runs the load asynchronously, and Coil writes the result
         * into the target view.
         */
        public final void loadThumbnail(Context context, Program program, AppCompatImageView image) {

            ImageLoader imageLoader;
            ImageRequest.Builder builder;

            // Without an image URL the program's icon resource is shown instead
            if (program.getImage().length() == 0) {
                int icon = program.getIconResource(context);

                Context context2 = image.getContext();
                imageLoader = Coil.imageLoader(context2);
                Context context3 = image.getContext();
                builder = new ImageRequest.Builder(context3);
                builder.data(icon);
                builder.target(image);
                Transformation[] arrayOfTransformation = new Transformation[1];
                float f = ViewUtilsKt.dpToPx(14.0f);
                float f2 = ViewUtilsKt.dpToPx(14.0f);
                arrayOfTransformation[0] = new CornerTransformation(f, f2, 0.0f, 0.0f, 0.0f);
                builder.transformations(arrayOfTransformation);
            } else {
                String imageUrl = program.getImage();
                Context context2 = image.getContext();
                imageLoader = Coil.imageLoader(context2);
                Context context4 = image.getContext();
                builder = new ImageRequest.Builder(context4);
                builder.data(imageUrl);
                builder.target(image);

                Transformation[] arrayOfTransformation = new Transformation[1];
                float f = ViewUtilsKt.dpToPx(14.0f);
                float f2 = ViewUtilsKt.dpToPx(14.0f);
                arrayOfTransformation[0] = new CornerTransformation(f, f2, 0.0f, 0.0f, 0.0f);
                builder.transformations(arrayOfTransformation);
            }
            builder.crossfade(true);
            imageLoader.enqueue(builder.build());
        }
    }
}
