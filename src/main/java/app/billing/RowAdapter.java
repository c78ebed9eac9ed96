/*
 * Maps each row model to a numeric view type by its class. For that type it builds a RowView with
 * the matching ComponentType, then copies the row's fields onto it in bindRow. getItemViewType and
 * onCreateViewHolder have to agree: a type returned by one without a case in the other throws
 * IllegalStateException. Spacer rows get a plain inflated layout instead of a RowView, and bindRow
 * skips them. The list itself is only read, so whoever owns it must notify the adapter after
 * editing it.
 */
package app.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ComponentType;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.RowView;

import java.util.List;

import kotlin.Unit;

/**
 * Base adapter of the row lists. Its view types leave 0-4, 10 and 11 (but for recommendations) to
 * the subclasses; default, switch and checkbox rows are 8, 9 and 12, the rows that get dividers
 * between them in settings.
 */
public class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: edits made to this list elsewhere appear here on the next bind.
     */
    public final List<? extends Row> rows;

    public RowAdapter(List<? extends Row> rows) {
        this.rows = rows;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first instanceof match wins, e.g. a RowSwitch gives 9. Any row class not listed
        // falls through to the throw.
        Row row = rows.get(position);
        if (row instanceof RowTitle) return 5;
        if (row instanceof RowStepper) return 7;
        if (row instanceof RowDefault) return 8;
        if (row instanceof RowSwitch) return 9;
        if (row instanceof RowRecommendation) return 11;
        if (row instanceof RowCheckBox) return 12;
        if (row instanceof RowFootnote) return 13;
        if (row instanceof RowSpacer) return 14;
        throw new IllegalStateException("Unknown row " + row);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type but 14 picks a ComponentType for the RowView built below. Type 14
        // returns early with the spacer layout.
        ComponentType type;
        switch (viewType) {
            case 5: type = ComponentType.TITLE; break;
            case 7: type = ComponentType.STEPPER; break;
            case 8: type = ComponentType.DEFAULT; break;
            case 9: type = ComponentType.SWITCH; break;
            case 11: type = ComponentType.RECOMMENDATION; break;
            case 12: type = ComponentType.CHECKBOX; break;
            case 13: type = ComponentType.FOOTNOTE; break;
            case 14:
                // attachToRoot is false because RecyclerView attaches the holder's view itself;
                // attaching it here as well would add it twice.
                return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_space, parent, false));
            default:
                // Reached by any type missing from the switch, such as 6 or 10, none of which
                // getItemViewType returns.
                throw new IllegalStateException("Need to implement type " + viewType + " in RowAdapter");
        }
        RowView rowView = new RowView(parent.getContext(), null, type);
        // Full width, with the height taken from the content. Without these params the layout
        // manager's defaults would apply to the view built in code.
        rowView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RowViewHolder) holder).bindRow(rows.get(position));
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {

        public RowViewHolder(View itemView) {
            super(itemView);
        }

        public void bindRow(Row row) {
            // Spacer holders wrap a plain layout, so they have nothing to bind.
            if (!(itemView instanceof RowView)) return;
            RowView rowView = (RowView) itemView;
            if (row instanceof RowTitle) {
                rowView.setTitle(((RowTitle) row).title);
                rowView.setIcon(ContextCompat.getDrawable(rowView.getContext(), ((RowTitle) row).icon));
            } else if (row instanceof RowDefault) {
                RowDefault rowDefault = (RowDefault) row;
                rowView.setTitle(rowDefault.title);
                rowView.setValue(rowDefault.value);
                rowView.setEnabled(rowDefault.isEnabled);
                View disclosure = rowView.findViewById(R.id.rowDisclosure);
                // The disclosure view is looked up on every bind and may be absent; a layout
                // without it is skipped instead of crashing.
                if (disclosure != null) disclosure.setVisibility(rowDefault.showDisclosure ? View.VISIBLE : View.GONE);
                rowView.setRightIcon(rowDefault.rightIcon);
                rowView.setRightIconGradient(rowDefault.rightIconGradient);
                rowView.setOnRowClicked(rowDefault.onRowClicked);
                // Only rows with a click action react to taps: a null onRowClicked makes the row
                // not clickable.
                rowView.setRowClickable(rowDefault.onRowClicked != null);
            } else if (row instanceof RowStepper) {
                RowStepper rowStepper = (RowStepper) row;
                rowView.setTitle(rowStepper.title);
                rowView.setValue(rowStepper.value);
                rowView.setOnMinusClicked(rowStepper.onMinusClicked);
                rowView.setOnPlusClicked(rowStepper.onPlusClicked);
            } else if (row instanceof RowSwitch) {
                RowSwitch rowSwitch = (RowSwitch) row;
                rowView.setTitle(rowSwitch.title);
                // Set before the callback, so binding doesn't report a change.
                rowView.setOnRowCheckedChange(null);
                // A recycled view keeps the previous row's listener, so clearing it first stops
                // this call from reporting to the old row.
                rowView.setCheckValue(rowSwitch.isChecked);
                // Writes the new state back into the row model before the row's own callback runs,
                // so a later rebind shows the user's choice. A null callback just returns Unit.
                rowView.setOnRowCheckedChange(checked -> {
                    rowSwitch.isChecked = checked;
                    return rowSwitch.onCheckedChange != null ? rowSwitch.onCheckedChange.invoke(checked) : Unit.INSTANCE;
                });
                rowView.setRowClickable(true);
            } else if (row instanceof RowCheckBox) {
                RowCheckBox rowCheckBox = (RowCheckBox) row;
                rowView.setTitle(rowCheckBox.title);
                // No listener is kept for the checkbox: it shows isSelected and leaves state
                // changes to onRowClicked.
                rowView.setCheckValue(rowCheckBox.isSelected);
                rowView.setOnRowClicked(rowCheckBox.onRowClicked);
                rowView.setRowClickable(true);
            } else if (row instanceof RowFootnote) {
                rowView.setTitle(((RowFootnote) row).title);
            } else if (row instanceof RowRecommendation) {
                RowRecommendation recommendation = (RowRecommendation) row;
                rowView.setTitle(recommendation.recommendation);
                rowView.setIcon(ContextCompat.getDrawable(rowView.getContext(), recommendation.icon));
                rowView.setIconColorRes(recommendation.colorRes);
                View divider = rowView.findViewById(R.id.rowDivider);
                // Like the disclosure view, the divider is optional in the layout, and its
                // visibility is set for each row.
                if (divider != null) divider.setVisibility(recommendation.showDivider ? View.VISIBLE : View.GONE);
            }
        }
    }
}
