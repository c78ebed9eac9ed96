/*
 * Holds a program's listing data (id, image, position, availability flags, free trial and update
 * stamp) and turns it into a new Program with toRealmObject. Firebase PropertyName annotations map
 * the snake_case keys. That Program carries identity and flags only; ProgramDto.updateRealmObject
 * supplies its text, durations and level. In the conversion, null strings become empty, null flags
 * become true and null numbers become 0.
 */
package app.workout.dto;

import com.google.firebase.database.PropertyName;
import com.google.gson.Gson;

import app.model2.Program;

public final class ProgramSummaryDto {
    /**
     * These three fields, like enabled and premium below, have no initializer and start null.
     * toRealmObject substitutes true for the flags and 0 for the two Longs.
     */
    public Boolean availableSoon;
    public Long freeTrial;
    public Long latestUpdate;
    public String id = "";
    public String image = "";

    /**
     * Primitive int, so it can never be null and toRealmObject copies it without a fallback.
     */
    public int index = 0;

    public Boolean enabled;

    public Boolean premium;

    public ProgramSummaryDto() {
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public final Boolean getPremium() {
        return this.premium;
    }

    public final void setPremium(Boolean premium) {
        this.premium = premium;
    }

    @PropertyName("available_soon")
    public final Boolean getAvailableSoon() {
        return this.availableSoon;
    }

    @PropertyName("available_soon")
    public final void setAvailableSoon(Boolean availableSoon) {
        this.availableSoon = availableSoon;
    }

    @PropertyName("free_trial")
    public final Long getFreeTrial() {
        return this.freeTrial;
    }

    @PropertyName("free_trial")
    public final void setFreeTrial(Long freeTrial) {
        this.freeTrial = freeTrial;
    }

    @PropertyName("latest_update")
    public final Long getLatestUpdate() {
        return this.latestUpdate;
    }

    @PropertyName("latest_update")
    public final void setLatestUpdate(Long latestUpdate) {
        this.latestUpdate = latestUpdate;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Builds a Program from constructor placeholders, then sets each summary field through its
     * setter. For example, enabled null, premium false and availableSoon null give enabled true,
     * premium false and availableSoon true.
     */
    public final Program toRealmObject() {
        Program program = new Program(null, null, null, null, 0, null, 0, 0, false, 0, false, false, false, 0L, 0L, 0, 65535);
        String id = this.id;
        if (id == null) {
            id = "";
        }
        program.setId(id);
        String image = this.image;
        if (image == null) {
            image = "";
        }
        program.setImage(image);
        program.setIndex(this.index);
        Boolean enabled = this.enabled;
        program.setEnabled(enabled != null ? enabled.booleanValue() : true);
        Boolean premium = this.premium;
        program.setPremium(premium != null ? premium.booleanValue() : true);
        Boolean availableSoon = this.availableSoon;
        program.setAvailableSoon(availableSoon != null ? availableSoon.booleanValue() : true);
        // A null free trial counts as 0 before scaling; for example, 259200 seconds becomes
        // 259200000 milliseconds. latestUpdate below is stored without scaling.
        Long freeTrial = this.freeTrial;
        // The free trial is received in seconds and stored in milliseconds.
        program.setFreeTrial((freeTrial != null ? freeTrial.longValue() : 0) * 1000);
        Long latestUpdate = this.latestUpdate;
        program.setLatestUpdate(latestUpdate != null ? latestUpdate.longValue() : 0);
        return program;
    }
}
