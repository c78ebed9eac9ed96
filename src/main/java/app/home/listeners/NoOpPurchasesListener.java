package app.home.listeners;

import java.util.List;

/**
 * Shared stateless listener; the purchases list is ignored and nothing is updated.
 */
public final class NoOpPurchasesListener implements u.b.a.a.j {
  public static final NoOpPurchasesListener INSTANCE = new NoOpPurchasesListener();

  @Override
  public final void a(u.b.a.a.h billingResult, List<u.b.a.a.i> purchases) {
    y.o.c.h.e(billingResult, "<anonymous parameter 0>");
  }
}
