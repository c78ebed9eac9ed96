/*
 * Declares a getter and setter pair for each of the sixteen Program properties that
 * ProgramRealmProxy implements: fifteen scalars plus the exercises list. freeTrial and
 * latestUpdate are long, the other numbers int, and the proxy rejects a null name, description or
 * image.
 */
package app.data;

import app.data.RealmList;

import app.model2.ProgramExercise;

public interface ProgramRealmProxyInterface {
    public long getFreeTrial();
    public void setFreeTrial(long freeTrial);
    public String getName();
    public void setName(String name);
    public String getId();
    /**
     * ProgramRealmProxy ignores this call while proxyState.a is set and otherwise always throws.
     */
    public void setId(String id);
    public int getLevel();
    public void setLevel(int level);
    public String getDescription();
    public void setDescription(String description);
    public long getLatestUpdate();
    public void setLatestUpdate(long latestUpdate);
    public int getExerciseDuration();
    public void setExerciseDuration(int exerciseDuration);
    public int getIndex();
    public void setIndex(int index);
    public int getRestDuration();
    public void setRestDuration(int restDuration);
    public boolean getEnabled();
    public void setEnabled(boolean enabled);
    public String getImage();
    public void setImage(String image);
    public int getProgramState();
    public void setProgramState(int programState);
    public boolean getPremium();
    public void setPremium(boolean premium);
    public boolean getHasBeenModified();
    public void setHasBeenModified(boolean hasBeenModified);
    public boolean getAvailableSoon();
    public void setAvailableSoon(boolean availableSoon);
    public RealmList<ProgramExercise> getExercises();
    public void setExercises(RealmList<ProgramExercise> exercises);
}
