/*
 * Row model pairing a title with a drawable resource id, mapped to view type 1 and bound into a
 * RowView's title and icon. The title must be non-null.
 */
package app.program.adapter;

import app.billing.Row;

import app.util.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TitleRow extends Row {
    public int icon;
    public String title;

    public TitleRow(String title, int icon) {
        super(null, 1);
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TitleRow) && Intrinsics.areEqual(this.title, ((TitleRow) obj).title) && this.icon == ((TitleRow) obj).icon;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        // Hash is titleHash*31 + icon; e.g. title hash 2 and icon 7 give 62 + 7 = 69.
        return ((str != null ? str.hashCode() : 0) * 31) + this.icon;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RowProgramDetailsTitle(title=");
        sb.append(this.title);
        sb.append(", icon=");
        return StringUtils.appendInt(sb, this.icon, ")");
    }
}
