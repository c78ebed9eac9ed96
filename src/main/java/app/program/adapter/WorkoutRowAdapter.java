/*
 * RecyclerView adapter that renders a mixed list of Row models. getItemViewType maps each row
 * class to an int code, onCreateViewHolder builds the view for that code, and onBindViewHolder
 * checks the row's class again to fill the view and attach listeners that call back into the row's
 * callbacks. The codes in the two methods must stay in step, since an unknown code makes
 * onCreateViewHolder throw. Rows are read by position from the rows list held by RowAdapter on
 * every call.
 */
package app.program.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.CheckBoxView;
import fr.ralvonix.qoach.util.ui.RowView;
import fr.ralvonix.qoach.util.ui.StepperView;
import fr.ralvonix.qoach.util.ui.ViewUtilsKt;

import app.billing.CornerTransformation;
import app.billing.Row;
import app.billing.RowAdapter;
import app.billing.RowInputSelectFieldView;
import app.billing.RowSpacer;
import app.model2.Exercise;
import app.model2.Program;
import app.model2.ProgramExercise;
import app.util.context.ContextUtilsKt;
import app.util.text.StringUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.RowValueAdjustAction;

public final class WorkoutRowAdapter extends RowAdapter {
    /**
     * Plain holder with no cached child views, so binding looks children up by id each time.
     */
    public final class RowViewHolder extends RecyclerView.ViewHolder {
        public RowViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    /**
     * Throws if rows is null.
     */
    public WorkoutRowAdapter(List<? extends Row> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "rows");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RowViewHolder rowViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Codes 2, 4, 5, 6 and 3 inflate XML layouts without attaching them to the parent, which
        // RecyclerView does itself; codes 0 and 1 build RowInputSelectFieldView and RowView in
        // code.
        if (i == 2) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_row_image, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…row_image, parent, false)");
            rowViewHolder = new RowViewHolder(inflate);
        } else if (i == 0) {
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            RowInputSelectFieldView rowInputSelectFieldView = new RowInputSelectFieldView(context, (AttributeSet) null);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, needed because a view
            // built in code has no layout params from XML.
            rowInputSelectFieldView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            rowViewHolder = new RowViewHolder(rowInputSelectFieldView);
        } else if (i == 1) {
            Context context2 = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
            RowView rowView = new RowView(context2, (AttributeSet) null);
            rowView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            rowViewHolder = new RowViewHolder(rowView);
        } else if (i == 4) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_stepper, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "LayoutInflater.from(pare…w_stepper, parent, false)");
            rowViewHolder = new RowViewHolder(inflate2);
        } else if (i == 5) {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_row_exercise, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "LayoutInflater.from(pare…_exercise, parent, false)");
            rowViewHolder = new RowViewHolder(inflate3);
        } else if (i == 6) {
            View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_row_space, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate4, "LayoutInflater.from(pare…row_space, parent, false)");
            rowViewHolder = new RowViewHolder(inflate4);
        } else if (i == 3) {
            View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_row_text, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate5, "LayoutInflater.from(pare…_row_text, parent, false)");
            rowViewHolder = new RowViewHolder(inflate5);
        } else {
            // Any other code, e.g. 7, fails at once with the code in the message.
            throw new IllegalStateException(StringUtils.concatInt("Need to implement type ", i, " in CustomizeWorkoutAdapter"));
        }
        return rowViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.rows.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // Tests the row against each class in order and returns the first match.
        Row row = this.rows.get(i);
        if (row instanceof SelectionRow) {
            return 0;
        }
        if (row instanceof TitleRow) {
            return 1;
        }
        if (row instanceof ProgramImageRow) {
            return 2;
        }
        if (row instanceof TextRow) {
            return 3;
        }
        if (row instanceof StepperRow) {
            return 4;
        }
        if (row instanceof ExerciseRow) {
            return 5;
        }
        // Code 6 covers spacer rows and any row that is also a View; the Object cast lets the View
        // test compile against a Row.
        if (((Object) row instanceof View) || (row instanceof RowSpacer)) {
            return 6;
        }
        // Unmatched rows share code 1 with TitleRow, so they get a RowView, but onBindViewHolder
        // has no branch for them and binds nothing.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The cast holds because onCreateViewHolder only returns RowViewHolder.
        RowViewHolder rowViewHolder = (RowViewHolder) viewHolder;
        Row row = this.rows.get(i);
        Intrinsics.checkNotNullParameter(row, "row");
        if (row instanceof TextRow) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) rowViewHolder.itemView.findViewById(R.id.rowText);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "rowText");
            appCompatTextView.setText(((TextRow) row).text);
        } else if (row instanceof ProgramImageRow) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) rowViewHolder.itemView.findViewById(R.id.rowImage);
            // z is true when the program's image string is empty, in which case the program's icon
            // resource is loaded instead.
            boolean z = ((ProgramImageRow) row).program.getImage().length() == 0;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "rowImage");
            if (z) {
                Context context = appCompatImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageLoader imageLoader = Coil.imageLoader(context);
                Program program = ((ProgramImageRow) row).program;
                View view2 = rowViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                Context context2 = view2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
                // The icon resource is resolved with the item view's context.
                int iconResource = program.getIconResource(context2);
                Context context3 = appCompatImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context3);
                builder.data(Integer.valueOf(iconResource));
                builder.target(appCompatImageView);
                builder.crossfade(true);
                // Coil loads asynchronously, sets the result on the target view when ready, and
                // fades it in because crossfade is on.
                imageLoader.enqueue(builder.build());
            } else {
                Context context4 = appCompatImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "context");
                ImageLoader imageLoader2 = Coil.imageLoader(context4);
                String image = ((ProgramImageRow) row).program.getImage();
                Context context5 = appCompatImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "context");
                ImageRequest.Builder builder2 = new ImageRequest.Builder(context5);
                // The non-empty image string is passed straight to Coil, which resolves it as a
                // URI.
                builder2.data(image);
                builder2.target(appCompatImageView);
                builder2.crossfade(true);
                imageLoader2.enqueue(builder2.build());
            }
        } else if (row instanceof SelectionRow) {
            View view3 = rowViewHolder.itemView;
            // Binds only when the view was built for code 0; any other view is left as is.
            if (view3 instanceof RowInputSelectFieldView) {
                RowInputSelectFieldView rowInputSelectFieldView = (RowInputSelectFieldView) view3;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                // Shows a caret-right icon tinted with the rowIcon color.
                rowInputSelectFieldView.setIcon(ContextCompat.getDrawable(((RowInputSelectFieldView) view3).getContext(), R.drawable.ic_caret_right));
                RowInputSelectFieldView rowInputSelectFieldView2 = (RowInputSelectFieldView) rowViewHolder.itemView;
                View view4 = rowViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                rowInputSelectFieldView2.setIconColor(((RowInputSelectFieldView) view4).getContext().getColor(R.color.rowIcon));
                RowInputSelectFieldView rowInputSelectFieldView3 = (RowInputSelectFieldView) rowViewHolder.itemView;
                SelectionRow selectionRow = (SelectionRow) row;
                // Title and value are both set to null, and the input click runs an
                // ExerciseClickAction built with this row.
                rowInputSelectFieldView3.setTitle((String) null);
                ((RowInputSelectFieldView) rowViewHolder.itemView).setValue((String) null);
                ((RowInputSelectFieldView) rowViewHolder.itemView).setOnInputClick(new ExerciseClickAction(row));
            }
        } else if (row instanceof TitleRow) {
            View view5 = rowViewHolder.itemView;
            // Binds only when the item view is a RowView.
            if (view5 instanceof RowView) {
                ((RowView) view5).setTitle(((TitleRow) row).title);
                RowView rowView = (RowView) rowViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                // icon is a drawable resource id taken from the TitleRow.
                rowView.setIcon(ContextCompat.getDrawable(((RowView) view5).getContext(), ((TitleRow) row).icon));
            }
        } else if (row instanceof StepperRow) {
            // The stepper layout holds a RowView for the title and value text and a StepperView
            // for the buttons.
            RowView rowView2 = (RowView) rowViewHolder.itemView.findViewById(R.id.rowView);
            rowView2.setTitle(((StepperRow) row).title);
            rowView2.setValue(String.valueOf(((StepperRow) row).defaultValue));
            StepperView stepperView = (StepperView) rowViewHolder.itemView.findViewById(R.id.rowStepper);
            // Both buttons use RowValueAdjustAction, told apart by the first argument, 0 for minus
            // and 1 for plus, and each gets the RowView and the row.
            stepperView.setOnMinusClickCallback(new RowValueAdjustAction(0, rowView2, row));
            stepperView.setOnPlusClickCallback(new RowValueAdjustAction(1, rowView2, row));
        } else if (row instanceof ExerciseRow) {
            View findViewById = rowViewHolder.itemView.findViewById(R.id.rowSelectionTitle);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById<Te…>(R.id.rowSelectionTitle)");
            TextView textView = (TextView) findViewById;
            ExerciseRow exerciseRow = (ExerciseRow) row;
            ProgramExercise programExercise = exerciseRow.programExercise;
            View view6 = rowViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
            Context context6 = view6.getContext();
            Intrinsics.checkNotNullExpressionValue(context6, "itemView.context");
            // The title text comes from getTitleWithSide with the item's context.
            textView.setText(programExercise.getTitleWithSide(context6));
            // Taps on the background run the row's clickCallback through ExerciseRowClickListener.
            rowViewHolder.itemView.findViewById(R.id.rowExerciseBackground).setOnClickListener(new ExerciseRowClickListener(row));
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) rowViewHolder.itemView.findViewById(R.id.rowExerciseIcon);
            Exercise exercise = programExercise.getExercise();
            // When there is no exercise, the icon view is not touched.
            if (exercise != null) {
                View view7 = rowViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                Context context9 = view7.getContext();
                Intrinsics.checkNotNullExpressionValue(context9, "itemView.context");
                // The name is built from the exercise id and getDrawableVariant for this context,
                // then looked up among this package's drawables.
                Intrinsics.checkNotNullParameter(context9, "context");
                // Drawable named "exercise_<id>_<variant>"
                Integer exerciseImageResource = context9.getResources()
                        .getIdentifier(StringUtils.builder("exercise_").append(exercise.getId()).append('_').append(ContextUtilsKt.getDrawableVariant(context9))
                        .toString(), "drawable", context9.getPackageName());
                if (exerciseImageResource != null) {
                    int intValue = exerciseImageResource.intValue();
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "exerciseIcon");
                    Context context7 = appCompatImageView2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context7, "context");
                    ImageLoader imageLoader3 = Coil.imageLoader(context7);
                    Integer valueOf = Integer.valueOf(intValue);
                    Context context8 = appCompatImageView2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context8, "context");
                    ImageRequest.Builder builder3 = new ImageRequest.Builder(context8);
                    builder3.data(valueOf);
                    builder3.target(appCompatImageView2);
                    builder3.crossfade(true);
                    // Passes 4 dp, converted to pixels for the screen density, to
                    // CornerTransformation.
                    builder3.transformations(new CornerTransformation(ViewUtilsKt.dpToPx(4.0f)));
                    imageLoader3.enqueue(builder3.build());
                }
            }
            CheckBoxView checkBoxView = (CheckBoxView) rowViewHolder.itemView.findViewById(R.id.rowExerciseSelection);
            // A no-op listener is set first and replaced by the toggle listener once the done
            // state has been restored.
            checkBoxView.setOnClickListener(NoOpClickListener.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(checkBoxView, "selectionButton");
            // The checkbox starts from the exercise's done flag; taps after that are handled by
            // SelectionToggleListener.
            checkBoxView.setSelected(programExercise.isDone());
            checkBoxView.setOnClickListener(new SelectionToggleListener(checkBoxView, row));
        }
    }
}
