package app.home.listeners;

import android.animation.Animator;
import android.content.Context;
import android.view.animation.OvershootInterpolator;

import com.airbnb.lottie.LottieAnimationView;

import fr.ralvonix.qoach.util.ui.CharacterPlayerView;
import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import app.ResourceIds;
import app.model.RestClip;

import u.d.a.b.w1.o;

import y.o.c.h;

public final class TitleAnimatorListener implements Animator.AnimatorListener {
  public final HomeActivity activity;

  /**
   * The title slides back to translationY 0 after a 100 ms delay over 400 ms, with a slight
   * overshoot of 0.6. The character clip starts right away, not after the slide.
   */
  @Override
  public void onAnimationEnd(Animator animator) {
    ((LottieAnimationView) this.activity.findCachedView(ResourceIds.homeTitleLottie)).m_2.i.h.clear();
    ((LottieAnimationView) this.activity.findCachedView(ResourceIds.homeTitleLottie)).animate().translationY(0.0F).setStartDelay(100L).setDuration(400L).setInterpolator(new OvershootInterpolator(0.6F)).withEndAction(new Runnable() {
      @Override
      public final void run() {
        HomeActivity homeActivity = activity;
        // pendingAnimation is set even when authReady is false. showContent runs here only if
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
    h.d(context, "context");
    o mediaSource = companion.createMediaSource(context, 600000, true);
    playerView.player.x(true);
    playerView.player.y(2);
    playerView.player.w(mediaSource);
    playerView.player.s();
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
