package app.billing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import fr.ralvonix.qoach.R;

import java.util.List;

/**
 * Draws a divider under items filtered by view type: with isWhitelist false the listed types get
 * none, with it true only the listed types get one.
 */
public final class ViewTypeDividerItemDecoration extends DividerItemDecoration {

  public final Context context;
  public final boolean includeLastItem;
  public final List<Integer> viewTypesToIgnore;
  public final boolean isWhitelist;

  /**
   * Rect object that acts for all layout params of each item in order to
   * save performances (not creating rect for each item)
   */
  public final Rect bounds;
  /**
   * Drawable instance of the divider
   */
  public final Drawable divider;

  public ViewTypeDividerItemDecoration(
    Context context,
    int orientation,
    boolean includeLastItem,
    List<Integer> viewTypesToIgnore,
    boolean isWhitelist
  ) {
    super(context, orientation);
    this.context = context;
    this.includeLastItem = includeLastItem;
    this.viewTypesToIgnore = viewTypesToIgnore;
    this.isWhitelist = isWhitelist;
    bounds = new Rect();
    // Loaded once; a missing drawable fails construction instead of silently drawing nothing
    // later.
    Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.divider);
    if (drawable == null) {
      throw new IllegalStateException();
    }
    divider = drawable;
  }

  @Override
  public void getItemOffsets(
    Rect outRect,
    View view,
    RecyclerView parent,
    RecyclerView.State state
  ) {

    RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
    // Skipped items reserve no space; others reserve exactly the divider height, at the bottom
    // only.
    boolean shouldSkipItem = shouldSkipItem(parent, holder != null ? holder.getAdapterPosition() : RecyclerView.NO_POSITION);
    //Skip if the item is not a valid VH
    if (shouldSkipItem) {
      outRect.setEmpty();
    } else {
      /*
      Set the outRect (that is the child padding) as the size of the drawable
      we're going to draw.
      */
      outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    //Skip the draw procedure if there is no layout manager on the RV
    if (parent.getLayoutManager() == null) {
      return;
    }

    //Save the canvas to restore it successively
    canvas.save();
    //Get RV border
    int left;
    int right;

    // With clipToPadding the divider is inset by horizontal padding and clipped to the padded
    // area; otherwise it spans the full width.
    if (parent.getClipToPadding()) {
      left = parent.getPaddingLeft();
      right = parent.getWidth() - parent.getPaddingRight();
      canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
    } else {
      left = 0;
      right = parent.getWidth();
    }

    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);

      // skip if does not meet criteria
      RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
      int position = viewHolder != null ? viewHolder.getAdapterPosition() : RecyclerView.NO_POSITION;
      if (position != RecyclerView.NO_POSITION && !shouldSkipItem(parent, position)) {
        int nextPosition = position + 1;
        // The line under this item is also dropped when the next item is filtered out, so no
        // divider sits on top of a skipped item.
        if (shouldSkipItem(parent, nextPosition)) continue;
        // skip last item if necessary
        if (!includeLastItem) {
          RecyclerView.Adapter<?> adapter = parent.getAdapter();
          // For 5 items, position 4 gets no divider here.
          if (position == (adapter != null ? adapter.getItemCount() : 0) - 1) continue;
        }

        parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
        float translationY = child.getTranslationY();
        if (Float.isNaN(translationY)) {
          throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Follows the child's animation offset, e.g. bounds.bottom 200, translationY 3.6, height 2
        // gives top 202 and bottom 204.
        int bottom = bounds.bottom + Math.round(translationY);
        int top = bottom - divider.getIntrinsicHeight();
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
      }
    }
    // Restore state canvas
    canvas.restore();
  }

  /**
   * Predicate to determine whether an item should have a divider drawn below it
   */
  public final boolean shouldSkipItem(RecyclerView parent, int position) {
    // A holder with no adapter position (one animating out) is skipped: no view type is asked for
    // position -1.
    if (position == RecyclerView.NO_POSITION) return true;
    RecyclerView.Adapter<?> adapter = parent.getAdapter();
    // Positions at or past the item count, or a missing adapter, never count as skipped; that is
    // how the last item can get a divider.
    if (adapter != null && position < adapter.getItemCount()) {
      int viewType = adapter.getItemViewType(position);
      if (!isWhitelist) {
        return viewTypesToIgnore.contains(viewType);
      } else {
        return !viewTypesToIgnore.contains(viewType);
      }
    }
    return false;
  }
}
