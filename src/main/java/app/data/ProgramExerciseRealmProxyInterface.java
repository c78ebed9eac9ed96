package app.data;

import app.model2.Exercise;

/**
 * Getter and setter for each stored ProgramExercise field.
 */
public interface ProgramExerciseRealmProxyInterface {
    public void setDone(boolean z);
    public void setId(String str);
    public void setOrder(int i);
    public Exercise getExercise();
    public boolean isDone();
    public Integer getSide();
    public void setSide(Integer num);
    public int getOrder();
    public void setExercise(Exercise exercise2);
    public String getId();
}
