/*
 * Carries an exercise's video data and builds a new Exercise from it in toRealmObject. Firebase
 * PropertyName annotations map snake_case keys onto the accessors. Every field except enabled
 * starts at an empty or zero value, so a null reaches toRealmObject only when a setter or
 * deserializer stores one. toRealmObject replaces each null with a default and unboxes the rest,
 * producing an Exercise whose text ExerciseDto.updateRealmObject can later fill in.
 */
package app.workout.dto;

import java.util.ArrayList;

import com.google.firebase.database.PropertyName;
import com.google.gson.Gson;

import app.model2.Exercise;

public final class ExerciseVideoDto {
    public Integer nbLoopVideos = 0;

    public String id = "";

    public Integer videoStartDuration = 0;

    public Integer videoLoopDuration = 0;

    public Integer videoEndDuration = 0;

    public Integer videoTotalDuration = 0;

    /**
     * Update stamp under the latest_update key, passed to the Exercise without any unit
     * conversion; a null becomes 0.
     */
    public Long latestUpdate = 0L;

    /**
     * Its elements are appended to the Exercise's videos list by toRealmObject. It must not be
     * null at that point, because addAll iterates its argument.
     */
    public ArrayList<String> videos = new ArrayList<>();

    /**
     * Has no initializer, so it stays null until set; toRealmObject then treats null as enabled.
     */
    public Boolean enabled;

    public ExerciseVideoDto() {
    }

    @PropertyName("video_start_duration")
    public final Integer getVideoStartDuration() {
        return this.videoStartDuration;
    }

    @PropertyName("video_start_duration")
    public final void setVideoStartDuration(Integer videoStartDuration) {
        this.videoStartDuration = videoStartDuration;
    }

    @PropertyName("video_loop_duration")
    public final Integer getVideoLoopDuration() {
        return this.videoLoopDuration;
    }

    @PropertyName("video_loop_duration")
    public final void setVideoLoopDuration(Integer videoLoopDuration) {
        this.videoLoopDuration = videoLoopDuration;
    }

    @PropertyName("video_end_duration")
    public final Integer getVideoEndDuration() {
        return this.videoEndDuration;
    }

    @PropertyName("video_end_duration")
    public final void setVideoEndDuration(Integer videoEndDuration) {
        this.videoEndDuration = videoEndDuration;
    }

    @PropertyName("video_total_duration")
    public final Integer getVideoTotalDuration() {
        return this.videoTotalDuration;
    }

    @PropertyName("video_total_duration")
    public final void setVideoTotalDuration(Integer videoTotalDuration) {
        this.videoTotalDuration = videoTotalDuration;
    }

    @PropertyName("nb_loop_videos")
    public final Integer getNbLoopVideos() {
        return this.nbLoopVideos;
    }

    @PropertyName("nb_loop_videos")
    public final void setNbLoopVideos(Integer nbLoopVideos) {
        this.nbLoopVideos = nbLoopVideos;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final ArrayList<String> getVideos() {
        return this.videos;
    }

    public final void setVideos(ArrayList<String> videos) {
        this.videos = videos;
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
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
     * Builds a fresh Exercise from constructor placeholders, then overwrites the id and every
     * video field from this DTO. For example, a DTO with videoLoopDuration null and nbLoopVideos 3
     * yields an Exercise with videoLoopDuration 0 and nbLoopVideos 3.
     */
    public final Exercise toRealmObject() {
        Exercise exercise = new Exercise(null, null, null, null, null, 0, 0, 0, 0, 0, null, false, 0L, 0L, 16383);
        String id = this.id;
        if (id == null) {
            id = "";
        }
        exercise.id = id;
        Integer videoStartDuration = this.videoStartDuration;
        exercise.videoStartDuration = videoStartDuration != null ? videoStartDuration.intValue() : 0;
        Integer videoLoopDuration = this.videoLoopDuration;
        exercise.videoLoopDuration = videoLoopDuration != null ? videoLoopDuration.intValue() : 0;
        Integer videoEndDuration = this.videoEndDuration;
        exercise.videoEndDuration = videoEndDuration != null ? videoEndDuration.intValue() : 0;
        Integer videoTotalDuration = this.videoTotalDuration;
        exercise.videoTotalDuration = videoTotalDuration != null ? videoTotalDuration.intValue() : 0;
        Integer nbLoopVideos = this.nbLoopVideos;
        exercise.nbLoopVideos = nbLoopVideos != null ? nbLoopVideos.intValue() : 0;
        exercise.videos.addAll(this.videos);
        Boolean enabled = this.enabled;
        // A missing flag defaults to true, so the exercise counts as enabled unless the data
        // explicitly sets false.
        exercise.enabled = enabled != null ? enabled.booleanValue() : true;
        Long latestUpdate = this.latestUpdate;
        exercise.latestUpdate = latestUpdate != null ? latestUpdate.longValue() : 0L;
        return exercise;
    }
}
