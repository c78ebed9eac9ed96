/*
 * Accessor contract implemented by w0, with each getter paired with a setter for one Workout
 * field, such as n() and f(int) for exerciseDuration.
 */
package w.d;

import app.model2.Program;

import java.util.Date;

public interface x0 {
    int A();

    int E();

    int I();

    int K();

    void L(int year);

    int S();

    Date V();

    String a();

    Program a0();

    void b(String id);

    int c();

    void c0(int i);

    void d0(int i);

    void e(int i);

    void f(int i);

    void l0(int i);

    int n();

    void n0(String str);

    void p0(Date date);

    String v();

    void w(Program program);

    void x(int i);
}
