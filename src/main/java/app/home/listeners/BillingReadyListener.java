package app.home.listeners;

import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import q.a.t0;

import u.d.d.o.q_2;

public final class BillingReadyListener implements u.b.a.a.f {
  public final HomeActivity activity;

  @Override
  public void b() {
  }

  @Override
  public void a(u.b.a.a.h billingResult) {
    y.o.c.h.e(billingResult, "billingResult");
    HomeActivity homeActivity = this.activity;
    u.b.a.a.c billingClient = homeActivity.billingClient;
    // Purchases are queried only when a billing client exists and its b() returns true.
    if (billingClient != null && billingClient.b()) {
      // The query runs as a QueryPurchasesCoroutine; billingResult itself is never inspected.
      q_2.g1(t0.g, null, null, new QueryPurchasesCoroutine(homeActivity, null), 3, null);
    }
  }

  public BillingReadyListener(HomeActivity activity) {
    this.activity = activity;
  }
}
