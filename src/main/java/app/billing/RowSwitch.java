package app.billing;

import app.model.ComponentType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Switch row.
 *
 * @property title Title string id
 * @property isChecked Whether the switch is on
 * @property onCheckedChange Action to execute with the new state
 */
public final class RowSwitch extends Row {

    public int title;
    public boolean isChecked;
    public Function1<Boolean, Unit> onCheckedChange;

    public RowSwitch(int title, boolean isChecked, Function1<Boolean, Unit> onCheckedChange) {
        super(ComponentType.SWITCH);
        this.title = title;
        this.isChecked = isChecked;
        this.onCheckedChange = onCheckedChange;
    }
}
