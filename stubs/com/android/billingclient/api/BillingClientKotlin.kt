// Stand-in for Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx 3.x).
@file:JvmName("BillingClientKotlinKt")
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCoroutine { continuation -> acknowledgePurchase(params) { continuation.resume(it) } }
