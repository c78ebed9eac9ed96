/*
 * Declares accessor pairs for fourteen stored Exercise values. They cover text fields, four video
 * durations, a loop count, a string list of videos, an enabled flag and two long update values.
 * Each getter has a setter of the same type, though the members come in no particular order. These
 * are the values that ExerciseRealmProxy2 copies when it detaches an Exercise.
 */
package app.data;

import io.realm.RealmList;

/**
 * Getter and setter for each stored Exercise field, by its stored name.
 */
public interface ExerciseRealmProxyInterface {
    public int getNbLoopVideos();
    public String getId();
    public String getName();
    public String getDescription();
    public String getImage();
    public int getVideoStartDuration();
    /**
     * On a managed object this list is live, which is why the detached copy builds a new list
     * instead of sharing it.
     */
    public RealmList<String> getVideos();
    public void setAdvice(String advice);
    public void setDescription(String description);
    public void setEnabled(boolean enabled);
    public void setId(String id);
    public void setImage(String image);
    public void setLatestUpdate(long latestUpdate);
    public void setLocalUpdate(long localUpdate);
    public void setName(String name);
    public void setNbLoopVideos(int nbLoopVideos);
    public void setVideoEndDuration(int videoEndDuration);
    public void setVideoLoopDuration(int videoLoopDuration);
    public void setVideoStartDuration(int videoStartDuration);
    public void setVideoTotalDuration(int videoTotalDuration);
    public void setVideos(RealmList<String> videos);
    public String getAdvice();
    public long getLatestUpdate();
    public long getLocalUpdate();
    public int getVideoEndDuration();
    public int getVideoLoopDuration();
    public int getVideoTotalDuration();
    public boolean getEnabled();
}
