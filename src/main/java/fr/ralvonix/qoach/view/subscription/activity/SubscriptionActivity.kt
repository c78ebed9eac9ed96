/*
 * Shows the subscription purchase screen: a monthly and a yearly plan row filled from Play billing
 * product details, a validate button whose title and caption depend on the selected plan, an
 * existing purchase and any free trial, a legal caption with two clickable links, and a
 * horizontally auto-scrolling program list. onCreate sets up the views and their click actions.
 * onSkuDetails stores the product details by their period and redraws the screen through
 * updateSubscriptionUi, which reads selectedPeriod and the purchasesList inherited from
 * BillingActivity. The auto-scroll loop runs from onResume until onPause and is tied to
 * autoScrollJob, which is replaced on every resume.
 */
package fr.ralvonix.qoach.view.subscription.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.Program
import app.model.SubscriptionPeriod
import app.billing.BillingActivity
import app.subscription.PremiumObserver
import app.subscription.PrivacyLinkSpan
import app.subscription.TermsLinkSpan
import app.subscription.TouchConsumer
import app.subscription.adapter.ProgramAdapter
import app.viewmodel.FlagViewModel
import app.viewmodel.ItemViewModel
import app.util.context.isSubscribed
import fr.ralvonix.qoach.util.ui.dpToPxInt
import com.android.billingclient.api.SkuDetails
import com.google.common.math.DoubleMath
import fr.ralvonix.qoach.R
import fr.ralvonix.qoach.util.ui.ButtonView
import fr.ralvonix.qoach.util.ui.RowInputSelectButtonView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DateFormat
import java.util.Calendar
import org.threeten.bp.Period
import unnamed.SubscriptionButtonAction
import unnamed.SubscriptionPlanAction

class SubscriptionActivity : BillingActivity() {
    private val billingViewModel: ItemViewModel by viewModels()
    private val subscriptionViewModel: FlagViewModel by viewModels()

    @JvmField
    var managementVisible = false
    private var programs = listOf<Program>()

    /**
     * Parent of every auto-scroll coroutine, so cancelling it ends the loop; a cancelled Job
     * cannot start new children, which is why onResume assigns a fresh one.
     */
    private var autoScrollJob = Job()

    /**
     * Both stay null until onSkuDetails receives a product with the matching period; while null,
     * the plan rows keep their layout titles and no discount tag is set.
     */
    private var monthlyDetails: SkuDetails? = null
    private var yearlyDetails: SkuDetails? = null

    /**
     * Plan highlighted in the UI and used to pick the price and trial; onSkuDetails resets it to
     * YEARLY each time details arrive.
     */
    @JvmField
    var selectedPeriod = SubscriptionPeriod.YEARLY

    companion object {
        @JvmStatic
        fun openPlayStoreSubscription(activity: SubscriptionActivity, sku: String) {
            val packageName = activity.packageName
            val url = String.format(
                "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                sku,
                packageName
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        }
    }

    /**
     * Products are sorted by their ISO-8601 period string, so only "P1M" and "P1Y" are kept and
     * any other period is ignored. A later product with the same period overwrites an earlier one,
     * and a null list keeps the details already stored.
     */
    override fun onSkuDetails(skuDetails: List<SkuDetails>?) {
        skuDetails?.forEach { details ->
            val period = details.subscriptionPeriod

            when (period) {
                "P1M" -> monthlyDetails = details
                "P1Y" -> yearlyDetails = details
            }
        }

        selectedPeriod = SubscriptionPeriod.YEARLY

        updateSubscriptionUi()
        updateSubscriptionUi()
    }

    /**
     * Re-enables the validate button first because the purchase branch below may disable it, so a
     * later call with a different plan turns it back on. When a purchase exists but its product id
     * is unknown, or when there is no purchase and no trial, the button texts are left unchanged.
     */
    fun updateSubscriptionUi() {
        findViewById<ButtonView>(R.id.subscriptionValidate).touchEnabled = true

        monthlyDetails?.also { details ->
            findViewById<RowInputSelectButtonView>(R.id.subscriptionMonthlySubscription).apply {
                // Removes the literal "(Qoach)" from the store title before appending the price,
                // so "Monthly (Qoach)" with price "4,99 €" becomes "Monthly : 4,99 €".
                title = details.title.replace("(Qoach)", "") + ": " + details.price
            }
        }

        yearlyDetails?.also { details ->
            findViewById<RowInputSelectButtonView>(R.id.subscriptionYearlySubscription).apply {
                title = details.title.replace("(Qoach)", "") + ": " + details.price

                // Saving of the yearly plan against twelve monthly payments, in percent
                // (once both prices are known)
                if (monthlyDetails != null) {
                // Example: a monthly price of 4,990,000 micros and a yearly price of 39,990,000
                // micros give 1 − 39.99 / 59.88 ≈ 0.3322, which is 33.22 after scaling, and
                // CEILING rounds it up to 34, so the tag reads "34 % off".
                val discount = DoubleMath.roundToInt(
                    (
                            1 - ((
                                    yearlyDetails?.priceAmountMicros?.toDouble()
                                        ?: 0.0) / (
                                    (
                                            monthlyDetails?.priceAmountMicros?.toDouble()
                                                ?: 0.0) * 12))
                            ) * 100,
                    RoundingMode.CEILING
                )

                tagValue = "$discount % off"
                }
            }
        }

        // Price source for the button captions below; null while the selected plan's details have
        // not arrived.
        val selectedDetails = when (selectedPeriod) {
            SubscriptionPeriod.MONTHLY -> monthlyDetails
            SubscriptionPeriod.YEARLY -> yearlyDetails
        }

        // Also highlights the row of the selected plan and clears the other. An empty
        // freeTrialPeriod string means no trial and yields null; otherwise the ISO-8601 text is
        // parsed, for example "P1W" gives a Period of 0 months and 7 days.
        val freeTrial = when (selectedPeriod) {
            SubscriptionPeriod.MONTHLY -> {
                findViewById<RowInputSelectButtonView>(R.id.subscriptionMonthlySubscription).apply {
                    setRowInputSelectButtonSelected(true)
                }

                findViewById<RowInputSelectButtonView>(R.id.subscriptionYearlySubscription).apply {
                    setRowInputSelectButtonSelected(false)
                }

                monthlyDetails?.freeTrialPeriod?.takeIf { it.isNotEmpty() }?.let { Period.parse(it) }
            }

            SubscriptionPeriod.YEARLY -> {
                findViewById<RowInputSelectButtonView>(R.id.subscriptionMonthlySubscription).apply {
                    setRowInputSelectButtonSelected(false)
                }

                findViewById<RowInputSelectButtonView>(R.id.subscriptionYearlySubscription).apply {
                    setRowInputSelectButtonSelected(true)
                }

                yearlyDetails?.freeTrialPeriod?.takeIf { it.isNotEmpty() }?.let { Period.parse(it) }
            }
        }

        // Only the first purchase is considered.
        if (purchasesList.isNotEmpty()) {
            val purchase = purchasesList.first()
            val sku = purchase.sku
            // Plan of the subscription already bought, if its product is known
            val subscriptionType = when (sku) {
                "fr.ralvonix.qoach.subscription.monthly" -> SubscriptionPeriod.MONTHLY
                "fr.ralvonix.qoach.subscription.yearly" -> SubscriptionPeriod.YEARLY
                else -> null
            }

            // The caption offering a switch to the other plan is shown only when the selected plan
            // differs from the one already owned. Selecting the owned plan gives the "already
            // subscribed" texts and disables the button. Selecting the other plan titles the
            // button as a change to that plan, with the selected plan's price.
            if (subscriptionType != null) {
                findViewById<ButtonView>(R.id.subscriptionValidate).apply {
                    when (subscriptionType) {
                        SubscriptionPeriod.MONTHLY -> {
                            this@SubscriptionActivity.findViewById<AppCompatTextView>(R.id.subscriptionCaption1).also { textView ->
                                textView.visibility =
                                    if (selectedPeriod != SubscriptionPeriod.MONTHLY) View.VISIBLE else View.GONE
                                textView.text =
                                    getString(R.string.subscription_change_caption, getString(R.string.common_yearly))
                            }

                            if (selectedPeriod == SubscriptionPeriod.MONTHLY) {
                                title = getString(R.string.subscription_already_subscribe_title)
                                caption = getString(R.string.subscription_already_subscribe_caption)

                                this@SubscriptionActivity.findViewById<ButtonView>(R.id.subscriptionValidate).apply {
                                    touchEnabled = false
                                }
                            } else {
                                title = getString(
                                    R.string.subscription_change_title,
                                    getString(R.string.common_yearly_plan)
                                )
                                caption = getString(
                                    R.string.subscription_change_price,
                                    selectedDetails?.price
                                )
                            }
                        }

                        SubscriptionPeriod.YEARLY -> {
                            this@SubscriptionActivity.findViewById<AppCompatTextView>(R.id.subscriptionCaption1).also { textView ->
                                textView.visibility =
                                    if (selectedPeriod != SubscriptionPeriod.YEARLY) View.VISIBLE else View.GONE
                                textView.text =
                                    getString(R.string.subscription_change_caption, getString(R.string.common_monthly))
                            }

                            if (selectedPeriod == SubscriptionPeriod.YEARLY) {
                                title = getString(R.string.subscription_already_subscribe_title)
                                caption = getString(R.string.subscription_already_subscribe_caption)

                                this@SubscriptionActivity.findViewById<ButtonView>(R.id.subscriptionValidate).touchEnabled = false
                            } else {
                                title = getString(
                                    R.string.subscription_change_title,
                                    getString(R.string.common_monthly_plan)
                                )
                                caption = getString(
                                    R.string.subscription_change_price,
                                    selectedDetails?.price
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // The trial text is built from the Period's months and days fields only, with the
            // singular string used for exactly one. When both parts are present they are joined
            // with ", ", so 1 month and 3 days gives the month string, ", " and then the days
            // string formatted with 3.
            if (freeTrial != null) {
                val freeTrialText = buildString {
                    if (freeTrial.months > 1) {
                        append(getString(R.string.common_months, freeTrial.months))
                    } else if (freeTrial.months == 1) {
                        append(getString(R.string.common_month))
                    }

                    if (freeTrial.days > 0) {
                        val daysText = if (freeTrial.days == 1) {
                            getString(R.string.common_day)
                        } else {
                            getString(R.string.common_days, freeTrial.days)
                        }

                        when {
                            // Inside buildString, this checks whether a months part was already
                            // appended.
                            isNotEmpty() -> {
                                append(", $daysText")
                            }

                            else -> {
                                append(daysText)
                            }
                        }
                    }
                }

                findViewById<ButtonView>(R.id.subscriptionValidate).apply {
                    title = getString(R.string.subscription_subscribe_try_free, freeTrialText)
                    caption = getString(
                        R.string.subscription_subscribe_price,
                        selectedDetails?.price
                    )
                }

                // Date at which the free trial ends
                val calendar = Calendar.getInstance().apply {
                    // Months are added before days, and Calendar carries overflow into larger
                    // fields, so a trial of 0 months and 7 days starting on 28 January ends on 4
                    // February.
                    add(Calendar.MONTH, freeTrial.months)
                    add(Calendar.DAY_OF_MONTH, freeTrial.days)
                }

                // Uses the long date style of the default locale, so the wording follows the
                // device language.
                val format = DateFormat.getDateInstance(DateFormat.LONG)
                val dateString = format.format(calendar.time)

                // Both branches use the same caption string and differ only in the plan adjective
                // passed along with the trial end date.
                val caption1Text = when (selectedPeriod) {
                    SubscriptionPeriod.MONTHLY -> getString(
                        R.string.subscription_caption_1,
                        getString(R.string.common_monthly),
                        dateString
                    )

                    SubscriptionPeriod.YEARLY -> getString(
                        R.string.subscription_caption_1,
                        getString(R.string.common_yearly),
                        dateString
                    )
                }

                findViewById<AppCompatTextView>(R.id.subscriptionCaption1).apply {
                    text = caption1Text
                }
            }
        }
    }

    /**
     * Any result for request code 1000 closes the screen with RESULT_OK and an empty intent,
     * whatever resultCode was returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * The content view must be set before any findViewById call. programs is copied from the view
     * model before the adapter is built, so the list shows that copy as it was at creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        subscriptionViewModel.flagLiveData.observe(this, PremiumObserver(this))

        programs = billingViewModel.copyResults()
        managementVisible = isSubscribed(this)

        setSupportActionBar(findViewById(R.id.subscriptionToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        findViewById<RowInputSelectButtonView>(R.id.subscriptionMonthlySubscription).apply {
            // Each plan row gets its own action, with index 0 for the monthly row and 1 for the
            // yearly row.
            onInputClick = SubscriptionPlanAction(0, this@SubscriptionActivity)
        }

        findViewById<RowInputSelectButtonView>(R.id.subscriptionYearlySubscription).apply {
            onInputClick = SubscriptionPlanAction(1, this@SubscriptionActivity)
        }

        // The two link texts must appear inside the caption string, because each span covers the
        // first occurrence of its text as found by indexOf.
        val spannable = SpannableString(getString(R.string.subscription_caption_2))

        val privacyPolicy = getString(R.string.subscription_privacy_policy)
        val privacyPolicyStart = spannable.indexOf(privacyPolicy)

        spannable.setSpan(
            PrivacyLinkSpan(this),
            privacyPolicyStart,
            privacyPolicyStart + privacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val termsOfUse = getString(R.string.subscription_terms_of_use)
        val termsOfUseStart = spannable.indexOf(termsOfUse)

        spannable.setSpan(
            TermsLinkSpan(this),
            termsOfUseStart,
            termsOfUseStart + termsOfUse.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<AppCompatTextView>(R.id.subscriptionCaption2).also { appCompatTextView ->
            appCompatTextView.text = spannable
            // LinkMovementMethod makes the text view pass taps to the clickable spans in its text.
            appCompatTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        // Visibility is decided once here from managementVisible and is not updated by
        // updateSubscriptionUi.
        findViewById<AppCompatTextView>(R.id.subscriptionManagement).apply {
            setOnClickListener(SubscriptionButtonAction(0, this@SubscriptionActivity))
            visibility = if (managementVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        findViewById<ButtonView>(R.id.subscriptionValidate).apply {
            // The validate button and the management link share one action type, with index 1 for
            // the button and 0 for the link.
            setOnClickListener(SubscriptionButtonAction(1, this@SubscriptionActivity))
        }

        val adapter = ProgramAdapter(this@SubscriptionActivity, programs)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Nested scrolling is turned off on this horizontal list.
        findViewById<RecyclerView>(R.id.subscriptionProgramsRecyclerView).apply {
            setLayoutManager(layoutManager)
            setAdapter(adapter)
            isNestedScrollingEnabled = false
            setOnTouchListener(TouchConsumer.INSTANCE)
        }
    }

    // Moves the program list a little every 50 ms until the job is cancelled
    private fun startAutoScroll() {
        // Each call scrolls 2 dp and then schedules itself again after 50 ms on the main thread,
        // which is about 40 dp per second. Every pass launches a new child of autoScrollJob, so a
        // single cancel stops the pending delay and ends the chain.
        findViewById<RecyclerView>(R.id.subscriptionProgramsRecyclerView).smoothScrollBy(dpToPxInt(2), 0)

        GlobalScope.launch(Dispatchers.Main + autoScrollJob) {
            delay(50)
            startAutoScroll()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling in onPause stops the scrolling while the screen is not in the foreground.
        autoScrollJob.cancel()
    }

    override fun onResume() {
        super.onResume()
        // A fresh Job is required because the one cancelled in onPause would cancel any coroutine
        // launched into it at once.
        autoScrollJob = Job()
        startAutoScroll()
    }
}
