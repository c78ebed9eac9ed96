package app.billing;

import app.model.ComponentType;

/**
 * Section title row.
 *
 * @property title Title string id
 * @property icon Icon drawable id
 */
public final class RowTitle extends Row {

    public int title;
    public int icon;

    public RowTitle(int title, int icon) {
        super(ComponentType.TITLE);
        this.title = title;
        this.icon = icon;
    }
}
