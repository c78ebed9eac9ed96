/*
 * Base type for the rows; its three constructors store nothing.
 */
package app.billing;

import app.model.ComponentType;

public class Row {

    public Row(ComponentType componentType) {}

    public Row() {}

    public Row(ComponentType componentType, int paramsMask) {}
}
