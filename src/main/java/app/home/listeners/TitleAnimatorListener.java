/*
 * Acts when the home title animation finishes. It slides the title Lottie view back to its resting
 * position, then sets the pending-animation flag and shows the content if authentication is
 * already ready. In the same step it starts the character player on a looping rest playlist. Only
 * the end callback does anything; start, cancel and repeat are empty.
 */
package app.home.listeners;

import android.animation.Animator;
import android.content.Context;
import android.view.animation.OvershootInterpolator;

import com.airbnb.lottie.LottieAnimationView;

import fr.ralvonix.qoach.util.ui.CharacterPlayerView;
import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import app.ResourceIds;
import app.model.RestClip;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;

import kotlin.jvm.internal.Intrinsics;

public final class TitleAnimatorListener implements Animator.AnimatorListener {
  public final HomeActivity activity;

  @Override
  public void onAnimationEnd(Animator animator) {
    ((LottieAnimationView) this.activity.findCachedView(ResourceIds.homeTitleLottie)).removeAllAnimatorListeners();
    ((LottieAnimationView) this.activity.findCachedView(ResourceIds.homeTitleLottie)).animate().translationY(0.0F).setStartDelay(100L).setDuration(400L).setInterpolator(new OvershootInterpolator(0.6F)).withEndAction(new Runnable() {
      @Override
      public final void run() {
        HomeActivity homeActivity = activity;
        // The flag is set whether or not auth is ready; showContent runs from here only when
        // authReady is already true.
        homeActivity.pendingAnimation = true;
        if (homeActivity.authReady) {
          homeActivity.showContent();
        }

      }
    }).start();
    CharacterPlayerView playerView = (CharacterPlayerView) this.activity.findCachedView(ResourceIds.homeCharacterPlayer);
    RestClip.Companion companion = RestClip.Companion;
    Context context = playerView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    MediaSource mediaSource = companion.createRestPlaylistForDuration(context, 600000, true);
    playerView.player.setPlayWhenReady(true);
    // With repeat-all, the playlist starts over instead of stopping when it reaches its end.
    playerView.player.setRepeatMode(Player.REPEAT_MODE_ALL);
    playerView.player.setMediaSource(mediaSource);
    // prepare comes after setMediaSource so the player loads this playlist; start(false) then
    // begins playback in the view.
    playerView.player.prepare();
    ((CharacterPlayerView) this.activity.findCachedView(ResourceIds.homeCharacterPlayer)).start(false);
  }

  @Override
  public void onAnimationCancel(Animator animator) {
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
  }

  @Override
  public void onAnimationStart(Animator animator) {
  }

  public TitleAnimatorListener(HomeActivity activity) {
    this.activity = activity;
  }
}
