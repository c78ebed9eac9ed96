/*
 * Selectable row made of a title, a checkbox button, a background and a tag, inflated from a
 * layout and set up from XML attributes. The selected flag drives the look of all four parts
 * through setRowInputSelectButtonSelected. Taps on the selection area, the checkbox or the tag do
 * not change that flag. They only forward to the onInputClick callback, which decides what
 * happens. Children are found through a lazily filled id cache, usable only after the constructor
 * has inflated the layout.
 */
package fr.ralvonix.qoach.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ResourceIds;
import app.Styleable;
import app.model.ActivityState;

import fr.ralvonix.qoach.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RowInputSelectButtonView extends ConstraintLayout {
    /**
     * Id-to-view cache for _$_findCachedViewById, created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Holds the last value passed to setRowInputSelectButtonSelected; the click handlers never
     * update it.
     */
    public boolean selected;

    /**
     * Shared by all three click targets; while it is null, taps do nothing.
     */
    public Function0<Unit> onInputClick;

    public final Function0<Unit> getOnInputClick() {
        return onInputClick;
    }

    public final void setOnInputClick(Function0<Unit> onInputClick) {
        this.onInputClick = onInputClick;
    }

    public final boolean getRowInputSelectButtonSelected() {
        return this.selected;
    }

    /**
     * Un témoin représentant l'activation ou non des composants
     */
    public final void setRowInputSelectButtonSelected(boolean newValue) {
        selected = newValue;
        // Selected look: default body title style, checkbox selected, valid-coloured stroke, and
        // an ACTIVE tag with a valid-coloured background.
        if (selected) {
            MaterialTextView rowInputSelectButtonTitle = (MaterialTextView)_$_findCachedViewById(ResourceIds.rowInputSelectButtonTitle);
            rowInputSelectButtonTitle.setTextAppearance(R.style.AppTheme_Text_Body_Default );
            AppCompatImageButton rowInputSelectButtonCheckbox = (AppCompatImageButton)_$_findCachedViewById(ResourceIds.rowInputSelectButtonCheckbox );
            rowInputSelectButtonCheckbox.setSelected(true );
                 View rowInputSelectButtonBackground = _$_findCachedViewById(ResourceIds.rowInputSelectButtonBackground );
            rowInputSelectButtonBackground.setBackground( ContextCompat.getDrawable( getContext(), R.drawable.rectangle_rounded_24_valid_stroke ) );
            ((TagView)_$_findCachedViewById(ResourceIds.rowInputSelectButtonTag )).setTagFormat( ActivityState.ACTIVE );
            ((TagView)_$_findCachedViewById(ResourceIds.rowInputSelectButtonTag )).setTagBackground( getContext().getDrawable(R.drawable.rectangle_rounded_24_valid) );
        } else {
            (( MaterialTextView )_$_findCachedViewById( ResourceIds.rowInputSelectButtonTitle )).setTextAppearance( R.style.AppTheme_Text_Body_Medium_Regular );
            (( AppCompatImageButton )_$_findCachedViewById( ResourceIds.rowInputSelectButtonCheckbox )).setSelected( false );
                 // Unselected look: medium regular title style, checkbox cleared, shade stroke and
                 // an INACTIVE tag format.
                 View rowInputSelectButtonBackground = _$_findCachedViewById(ResourceIds.rowInputSelectButtonBackground );
            rowInputSelectButtonBackground.setBackground( ContextCompat.getDrawable( getContext(), R.drawable.rectangle_rounded_24_shade4_stroke ) );
            ((TagView)_$_findCachedViewById(ResourceIds.rowInputSelectButtonTag )).setTagFormat( ActivityState.INACTIVE );
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(Integer.valueOf(i));
        // An absent id is cached as null and read back as a miss, so findViewById repeats for it.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public RowInputSelectButtonView(Context context, AttributeSet attrs ) {
        super(context, attrs);
        // Inflation must come before every lookup below.
        inflate(context, R.layout.view_row_input_select_button, this);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RowInputSelectButtonView);
        MaterialTextView rowInputSelectButtonTitle = (MaterialTextView)_$_findCachedViewById(ResourceIds.rowInputSelectButtonTitle);
        // Attribute index 4 is the title text; index 5 is its text appearance, defaulting to the
        // caption style.
        rowInputSelectButtonTitle.setText(a.getString(4));
        MaterialTextView rowInputSelectButtonTitle2 = (MaterialTextView)_$_findCachedViewById(ResourceIds.rowInputSelectButtonTitle);
        rowInputSelectButtonTitle2.setTextAppearance(
                a.getResourceId(
                        5,
                        R.style.AppTheme_Text_Caption1_Default_Regular
                )
        );
        // Index 6 gives the tag text, and an absent value hides the tag. Index 3 gives the initial
        // selected state, false by default. All attribute reads finish before recycle.
        setTagValue(a.getString(6));
        setRowInputSelectButtonSelected(a.getBoolean(3,false));
        a.recycle();
        // Indices 0, 1 and 2 tell ClickHandler which target was tapped; each one ends in the same
        // onInputClick call.
        _$_findCachedViewById(ResourceIds.rowInputSelectButtonSelection).setOnClickListener(new ClickHandler(0,this));
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton)_$_findCachedViewById(ResourceIds.rowInputSelectButtonCheckbox);
        appCompatImageButton.setOnClickListener(new ClickHandler(1,this));
        TagView rowInputSelectButtonTag = (TagView)_$_findCachedViewById(ResourceIds.rowInputSelectButtonTag);
        rowInputSelectButtonTag.setOnClickListener(new ClickHandler(2,this));
    }

    /**
     * Modifier la valeur du tag
     */
    public final void setTagValue(String newValue) {
        // Null or empty text hides the tag with GONE, so it takes no layout space; any other text
        // is shown.
        if ((newValue == null || newValue.length() == 0) ) {
            ((TagView)_$_findCachedViewById(ResourceIds.rowInputSelectButtonTag )).setVisibility( View.GONE );
        } else {
            TagView rowInputSelectButtonTag = (TagView)_$_findCachedViewById(ResourceIds.rowInputSelectButtonTag );
            rowInputSelectButtonTag.setTitle(newValue );
                 (( TagView )_$_findCachedViewById( ResourceIds.rowInputSelectButtonTag )).setVisibility( View.VISIBLE );
        }
    }

    // With the setters, Kotlin callers read and write `tagValue` and `title` as properties.
    public final String getTagValue() {
        TagView rowInputSelectButtonTag = (TagView)_$_findCachedViewById(ResourceIds.rowInputSelectButtonTag);
        // Returns null while the tag is hidden, so an empty tag value reads back as null.
        // Otherwise it returns the text of the tag's inner title view.
        return rowInputSelectButtonTag.getVisibility() == View.VISIBLE ? ((MaterialTextView) rowInputSelectButtonTag.getCachedView(ResourceIds.tagTitle)).getText().toString() : null;
    }

    public final String getTitle() {
        // Builds a new String from the title view's current text.
        return ((MaterialTextView)_$_findCachedViewById(ResourceIds.rowInputSelectButtonTitle)).getText().toString();
    }

    /**
     * Modifier le titre de la vue
     */
    public final void setTitle(String newValue) {
        MaterialTextView rowInputSelectButtonTitle = (MaterialTextView)_$_findCachedViewById(ResourceIds.rowInputSelectButtonTitle);
        rowInputSelectButtonTitle.setText(newValue);
    }

    /**
     * One listener class for the three click targets. The owner is held as an Object and cast back
     * to the row on each click.
     */
    public static final class ClickHandler implements OnClickListener {
        public final Object owner;

        @Override
        public final void onClick(View itView) {
            // Each branch reads onInputClick at tap time, so a callback set after construction is
            // still used.
            switch (this.index) {
                case 0:
                    Function0<Unit> onInputClick =
                            ((RowInputSelectButtonView) this.owner).getOnInputClick();
                    if (onInputClick != null) {
                        onInputClick.invoke();
                        return;
                    }
                    return;
                case 1:
                    Function0<Unit> onInputClick2 =
                            ((RowInputSelectButtonView) this.owner).getOnInputClick();
                    if (onInputClick2 != null) {
                        onInputClick2.invoke();
                        return;
                    }
                    return;
                case 2:
                    Function0<Unit> onInputClick3 =
                            ((RowInputSelectButtonView) this.owner).getOnInputClick();
                    if (onInputClick3 != null) {
                        onInputClick3.invoke();
                        return;
                    }
                    return;
                default:
                    throw null;
            }
        }

        /**
         * index picks the branch in onClick; owner must be a RowInputSelectButtonView for the
         * casts there to succeed.
         */
        public ClickHandler(int index, Object owner) {
            this.index = index;
            this.owner = owner;
        }

        public final int index;
    }
}
