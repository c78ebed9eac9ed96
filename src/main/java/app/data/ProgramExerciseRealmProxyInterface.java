/*
 * Declares getter and setter pairs for the five stored ProgramExercise values. side is a boxed
 * Integer and so may be null, unlike order.
 */
package app.data;

import app.model2.Exercise;

/**
 * Getter and setter for each stored ProgramExercise field.
 */
public interface ProgramExerciseRealmProxyInterface {
    public void setDone(boolean done);
    public void setId(String id);
    public void setOrder(int order);
    public Exercise getExercise();
    public boolean isDone();
    public Integer getSide();
    public void setSide(Integer side);
    public int getOrder();
    public void setExercise(Exercise exercise);
    public String getId();
}
