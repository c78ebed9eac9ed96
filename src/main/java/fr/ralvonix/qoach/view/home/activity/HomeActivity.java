/*
 * Runs the home screen: onCreate wires the buttons and statistics to their listeners, hides the
 * content views, plays the title, observes the premium flag, connects to billing and starts the
 * catalog sync. onResume reloads the three statistics, and onDestroy closes the billing connection
 * that onCreate opened. Every view lookup goes through findCachedView, which fills viewCache
 * lazily. The logo follows isPremium, which starts from the stored subscription and is replaced by
 * the flag's value once updateHomeLogo sees one.
 */
package fr.ralvonix.qoach.view.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;

import java.util.HashMap;

import app.ResourceIds;
import app.billing.BaseActivity;
import app.billing.ViewModelFactoryGetter;
import app.billing.ViewModelStoreGetter;
import app.data.firebase.FirebaseDataManager;
import app.home.listeners.AverageCaloriesRenderer;
import app.home.listeners.BestWorkoutDayRenderer;
import app.home.listeners.BillingReadyListener;
import app.home.listeners.HomeStateObserver;
import app.home.listeners.LongestStreakRenderer;
import app.home.listeners.NoOpPurchasesListener;
import app.home.listeners.ScrollToBottomListener;
import app.home.listeners.StartWorkoutClickListener;
import app.home.listeners.TitleAnimatorListener;
import app.util.context.ContextUtilsKt;
import app.viewmodel.FlagViewModel;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.StatisticView;
import fr.ralvonix.qoach.view.program.activity.SelectProgramActivity;
import fr.ralvonix.qoach.view.rate.activity.RateAppActivity;
import fr.ralvonix.qoach.view.settings.activity.SettingsActivity;
import fr.ralvonix.qoach.view.statistics.activity.StatisticsActivity;
import fr.ralvonix.qoach.viewmodel.WorkoutViewModel;
import fr.ralvonix.qoach.worker.VideoDownloadWorker;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import unnamed.HomeClickListener;

/**
 * The launcher. The title plays and slides up while the catalog syncs; the statistics and buttons
 * fade in once both are done.
 */
public final class HomeActivity extends BaseActivity {

    /**
     * Built and connected in onCreate and ended in onDestroy; it is null before onCreate runs.
     */
    public BillingClient billingClient;
    /**
     * The premium state the logo shows; the premium flag refreshes the logo when it differs.
     */
    public Boolean isPremium;
    /**
     * Created on the first getValue, which comes from updateHomeLogo during onCreate, using the
     * store and factory that the two getters take from this activity.
     */
    public final Lazy<FlagViewModel> flagViewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FlagViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));
    /**
     * Set in onCreate before any statistic is requested; onResume relies on this because it runs
     * after onCreate.
     */
    public WorkoutViewModel workoutViewModel;
    /**
     * Set when the title animation is over, and authReady when the catalog sync is done: the
     * content shows when both are.
     */
    public boolean pendingAnimation;
    public boolean authReady;
    /**
     * Null until the first findCachedView call creates it.
     */
    public HashMap<Integer, View> viewCache;

    /** The views that fade in with showContent. */
    private static final int[] CONTENT_IDS = {ResourceIds.homeSelectProgram, ResourceIds.homeNeedStats, ResourceIds.homeStatistic1, ResourceIds.homeStatistic2, ResourceIds.homeStatistic3, ResourceIds.homeStatisticsButton, ResourceIds.homeSettings, ResourceIds.homeFeedback};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findCachedView call, because findViewById finds nothing until the
        // layout is set.
        setContentView(R.layout.activity_home);
        workoutViewModel = new ViewModelProvider(this).get(WorkoutViewModel.class);

        // The integer is the only thing that tells the three HomeClickListener instances apart.
        findCachedView(ResourceIds.homeFeedback).setOnClickListener(new HomeClickListener(0, this));
        findCachedView(ResourceIds.homeSelectProgram).setOnClickListener(new HomeClickListener(1, this));
        findCachedView(ResourceIds.homeSettings).setOnClickListener(new HomeClickListener(2, this));
        findCachedView(ResourceIds.homeNeedStats).setOnClickListener(new ScrollToBottomListener(this));
        // One listener instance serves the statistics button and all three statistic views; the
        // button receives it as a View.OnClickListener through its invoke method.
        StartWorkoutClickListener openStatistics = new StartWorkoutClickListener(this);
        findCachedView(ResourceIds.homeStatisticsButton).setOnClickListener(openStatistics::invoke);
        ((StatisticView) findCachedView(ResourceIds.homeStatistic1)).setOnClickListener(openStatistics);
        ((StatisticView) findCachedView(ResourceIds.homeStatistic2)).setOnClickListener(openStatistics);
        ((StatisticView) findCachedView(ResourceIds.homeStatistic3)).setOnClickListener(openStatistics);
        // Alpha 0 hides the views but keeps their layout space, so the page does not shift when
        // showContent fades them to 1.
        for (int id : CONTENT_IDS) {
            findCachedView(id).setAlpha(0f);
        }

        // The title starts lower down and slides to its place when its animation ends.
        isPremium = ContextUtilsKt.isSubscribed(this);
        updateHomeLogo();
        LottieAnimationView title = (LottieAnimationView) findCachedView(ResourceIds.homeTitleLottie);
        // The offset is read from a dimension resource, so it scales with screen density.
        title.setTranslationY(getResources().getDimension(R.dimen.home_title_offset));
        title.addAnimatorListener(new TitleAnimatorListener(this));
        title.playAnimation();

        // Observed with this activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        flagViewModelDelegate.getValue().getFlagLiveData().observe(this, new HomeStateObserver(this));
        // The Billing library requires enablePendingPurchases before build; purchase updates go to
        // NoOpPurchasesListener instead of to this activity.
        billingClient = BillingClient.newBuilder(this).setListener(NoOpPurchasesListener.INSTANCE).enablePendingPurchases().build();
        // startConnection returns at once; BillingReadyListener receives the setup result later.
        billingClient.startConnection(new BillingReadyListener(this));

        // The callback is a Kotlin function, hence the Unit return. It shows the content itself
        // only when pendingAnimation is already set.
        FirebaseDataManager.Companion.startSync(() -> {
            authReady = true;
            // This is a plain enqueue, not unique work, so each completed sync, including one from
            // a recreated activity, queues another request under the same tag.
            WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(VideoDownloadWorker.class).addTag("VIDEO_DOWNLOAD_WORKER_TAG").build());
            if (pendingAnimation) {
                showContent();
            }
            return Unit.INSTANCE;
        });

        // Asked once: RateAppActivity stores the answer.
        if (!getPrefs().getBoolean("sp_user_already_asked_to_review", false)) {
            startActivity(new Intent(this, RateAppActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each return, so a workout just done counts.
        workoutViewModel.getLongestStreak(new LongestStreakRenderer(this));
        // The three requests run as separate coroutines, and their callbacks may arrive in any
        // order.
        workoutViewModel.getWorkoutsFromBestDay(new BestWorkoutDayRenderer(this));
        workoutViewModel.getAverageCaloriesPerWorkout(new AverageCaloriesRenderer(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set unconditionally in onCreate, so it is non-null here.
        billingClient.endConnection();
    }

    public final void showContent() {
        for (int id : CONTENT_IDS) {
            // Fades from the current alpha to 1 over 400 ms; a second call finds nothing left to
            // change.
            findCachedView(id).animate().alpha(1f).setDuration(400L).start();
        }
    }

    /**
     * Shows the logo of the premium state, taken from the premium flag once it has a value.
     */
    public final void updateHomeLogo() {
        // Null until the flag view model publishes a value; until then isPremium keeps what
        // onCreate read from the stored subscription.
        Boolean premium = flagViewModelDelegate.getValue().getFlagLiveData().getValue();
        if (premium != null) {
            isPremium = premium;
        }
        LottieAnimationView title = (LottieAnimationView) findCachedView(ResourceIds.homeTitleLottie);
        // Swapping the animation cancels a playing one: the new one plays on, so the title still ends.
        boolean playing = title.isAnimating();
        // Boolean.TRUE.equals treats a null isPremium as not premium and picks the regular title.
        title.setAnimation(Boolean.TRUE.equals(isPremium) ? R.raw.home_title_premium : R.raw.home_title);
        if (playing) {
            title.playAnimation();
        }
    }

    /**
     * Static and taking the activity, so a listener that holds only the activity can open each
     * screen.
     */
    public static final void openSelectProgram(HomeActivity activity) {
        activity.startActivity(new Intent(activity, SelectProgramActivity.class));
    }

    public static final void openSettings(HomeActivity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    public static final void openStatistics(HomeActivity activity) {
        activity.startActivity(new Intent(activity, StatisticsActivity.class));
    }

    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap<>();
        // A null stored for an id is read back as a miss, so a view that was not found is looked
        // up again on the next call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
