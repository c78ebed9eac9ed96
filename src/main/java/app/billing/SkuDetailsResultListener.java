/*
 * Receives the subscription SKU details requested by BillingSetupListener. On response code 0 with
 * a non-null list, it stores each SKU's raw JSON in shared preferences under a key built from its
 * SKU ID. It then runs SkuDetailsUpdateCoroutine on the main thread, which passes the same list to
 * BillingActivity.onSkuDetails. Any other response is only logged.
 */
package app.billing;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.audio.PrefsProvider;

import java.util.Arrays;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import timber.log.Timber;

public final class SkuDetailsResultListener implements SkuDetailsResponseListener {
  @Override public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
    Timber.d("billingResult OK? " + (billingResult.getResponseCode() == 0));
    Timber.d("skuDetailsList => " + list);
    // An empty list still reaches onSkuDetails, just with nothing stored beforehand.
    if (billingResult.getResponseCode() == 0 && list != null) {
      for (SkuDetails skuDetails : list) {
        // A separate editor is opened and applied for each SKU; apply writes to disk
        // asynchronously.
        SharedPreferences.Editor edit = PrefsProvider.getPreferences(billingActivity).edit();
        Object[] objArr = {skuDetails.getSku()};
        // The key embeds the SKU ID, so a SKU "abc" is stored under "sp_sku_details_abc" and
        // overwrites any earlier value there.
        String format = String.format("sp_sku_details_%s", Arrays.copyOf(objArr, objArr.length));
        edit.putString(format, skuDetails.getOriginalJson()).apply();
      }

      // Dispatching to the main thread lets onSkuDetails update UI without switching threads
      // itself.
      BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SkuDetailsUpdateCoroutine(list, null));
    }
  }

  @DebugMetadata(c = "fr.ralvonix.qoach.util.ui.RalvonixBillingActivity$querySkuDetails$1$2", f = "RalvonixBillingActivity.kt", l = {}, m = "invokeSuspend")
  public final class SkuDetailsUpdateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final List<SkuDetails> skuDetailsList;

    public SkuDetailsUpdateCoroutine(List<SkuDetails> skuDetailsList, Continuation continuation) {
      super(2, continuation);
      this.skuDetailsList = skuDetailsList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
      // Each start makes a fresh instance over the same list and records the scope.
      SkuDetailsUpdateCoroutine skuDetailsUpdateCoroutine = new SkuDetailsUpdateCoroutine(skuDetailsList, continuation);
      skuDetailsUpdateCoroutine.scope = (CoroutineScope) obj;
      return (Continuation<Unit>) (Continuation) skuDetailsUpdateCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
      return ((SkuDetailsUpdateCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      // The list is the one received from the library, passed without copying.
      billingActivity.onSkuDetails(skuDetailsList);
      return Unit.INSTANCE;
    }

    public CoroutineScope scope;
  }

  public SkuDetailsResultListener(BillingActivity billingActivity) {
    this.billingActivity = billingActivity;
  }

  public final BillingActivity billingActivity;

}
