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
    public RealmList<String> getVideos();
    public void setAdvice(String str);
    public void setDescription(String str);
    public void setEnabled(boolean z);
    public void setId(String str);
    public void setImage(String str);
    public void setLatestUpdate(long j);
    public void setLocalUpdate(long j);
    public void setName(String str);
    public void setNbLoopVideos(int i);
    public void setVideoEndDuration(int i);
    public void setVideoLoopDuration(int i);
    public void setVideoStartDuration(int i);
    public void setVideoTotalDuration(int i);
    public void setVideos(RealmList<String> realmList);
    public String getAdvice();
    public long getLatestUpdate();
    public long getLocalUpdate();
    public int getVideoEndDuration();
    public int getVideoLoopDuration();
    public int getVideoTotalDuration();
    public boolean getEnabled();
}
