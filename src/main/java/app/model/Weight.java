/*
 * Holds a body weight as an integer in a chosen unit, loads and saves it in shared preferences
 * under sp_weight and sp_weight_unit, and converts it for display. fromPreferences builds an
 * instance that save later mutates and persists. getDisplayWeight converts to kilograms on
 * request, and estimateCalories uses that kilogram figure. The static formatWeight,
 * getDisplayWeight and save helpers take a bit mask whose set bits replace arguments with
 * defaults.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;

import app.audio.PrefsProvider;
import fr.ralvonix.qoach.R;
import kotlin.NoWhenBranchMatchedException;

public final class Weight {
    public WeightUnit unit;
    public int weight;

    public Weight(int weight, WeightUnit weightUnit) {
        this.weight = weight;
        this.unit = weightUnit;
    }

    public static final int estimateCalories(Context context, int duration) {
        // Computes duration × 35 × (kg / 60) / 200 in float and rounds half to even with rint. For
        // example, duration 600 at 70 kg gives 21000 × 1.1667 / 200 = 122.5, which rounds to 122.
        return (int) (float) Math.rint((float) (((((float) duration) * ((float) 35)) * (((float) fromPreferences(context).getDisplayWeight(true)) / ((float) 60))) / 200));
    }

    public static final Weight fromPreferences(Context context) {
        SharedPreferences preferences = PrefsProvider.getPreferences(context);
        // Missing keys read as 0, so an unset weight is 0, and any nonzero stored unit ordinal
        // means POUND.
        return new Weight(preferences.getInt("sp_weight", 0), preferences.getInt("sp_weight_unit", 0) != 0 ? WeightUnit.POUND : WeightUnit.KILOGRAM);
    }

    public static String formatWeight(Weight weight, boolean inKilograms, int mask) {
        String str;
        // Mask bit 1 forces inKilograms to false, so the stored value is shown unconverted.
        if ((mask & 1) != 0) {
            inKilograms = false;
        }
        // A weight of 0, the default when nothing is saved, is shown as a dash.
        if (weight.weight == 0) {
            str = "-";
        } else {
            str = String.valueOf(weight.getDisplayWeight(inKilograms));
        }
        return str;
    }

    public static int getDisplayWeight(Weight weight, boolean inKilograms, int mask) {
        if ((mask & 1) != 0) {
            inKilograms = false;
        }
        return weight.getDisplayWeight(inKilograms);
    }

    public final String getWeightLabel(Context context) {
        int ordinal = this.unit.ordinal();
        if (ordinal == 0) {
            return context.getString(R.string.settings_general_weight, context.getString(R.string.settings_general_kilogram));
        }
        if (ordinal == 1) {
            return context.getString(R.string.settings_general_weight, context.getString(R.string.settings_general_pound));
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Mask bit 2 clears newWeight and bit 4 clears weightUnit; a null argument leaves that part of
     * the weight unchanged.
     */
    public static void save(Weight weight, Context context, Integer newWeight, WeightUnit weightUnit, int mask) {
        if ((mask & 2) != 0) {
            newWeight = null;
        }
        if ((mask & 4) != 0) {
            weightUnit = null;
        }
        WeightUnit pound = WeightUnit.POUND;
        SharedPreferences.Editor editor = PrefsProvider.getPreferences(context).edit();
        if (newWeight != null) {
            weight.weight = newWeight.intValue();
            editor.putInt("sp_weight", weight.weight);
        }
        if (weightUnit != null) {
            // When both arguments are given, the new weight is read as being in the old unit and
            // then converted. Examples: 70 kg to POUND gives 70 / 0.453592 ≈ 154.3, rounded to
            // 154, and 154 lb back to KILOGRAM gives ≈ 69.85, rounded to 70.
            if (weight.unit != weightUnit) {
                // Convert the stored value into the newly selected unit
                int ordinal = weightUnit.ordinal();
                float converted;
                if (ordinal == 0) {
                    converted = ((float) weight.weight) * pound.kgFactor;
                } else if (ordinal == 1) {
                    converted = ((float) weight.weight) / pound.kgFactor;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                weight.weight = (int) (float) Math.rint(converted);
            }
            weight.unit = weightUnit;
            editor.putInt("sp_weight", weight.weight);
            editor.putInt("sp_weight_unit", weightUnit.ordinal());
        }
        // apply commits the edits in the background, while the in-memory fields are already
        // updated.
        editor.apply();
    }

    public final int getDisplayWeight(boolean inKilograms) {
        if (inKilograms) {
            // Multiplies by the unit's kgFactor and rounds; for KILOGRAM the factor is 1, so the
            // stored number comes back unchanged.
            return (int) (float) Math.rint(((float) this.weight) * this.unit.kgFactor);
        }
        return this.weight;
    }
}
