/*
 * Weight units, each storing how many kilograms one of its units equals.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum WeightUnit {
    KILOGRAM(1.0f),
    POUND(0.453592f);

    public static final Companion Companion = new Companion(null);
    /**
     * A value in this unit times kgFactor gives kilograms; for example, 100 pounds × 0.453592 ≈
     * 45.36 kg.
     */
    public float kgFactor;

    WeightUnit(float kgFactor) {
        this.kgFactor = kgFactor;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
