/*
 * Hides the owning FastScroller's bubble (sets it to GONE) whenever the animator it listens to
 * ends or is cancelled, and in both cases resets the owner's currentAnimator field to null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimationHideListener
    extends AnimatorListenerAdapter {

  public final FastScroller owner;

  public AnimationHideListener(FastScroller aOwner) {
    this.owner = aOwner;
  }

  @Override
  public void onAnimationCancel(Animator aAnimator) {
    super.onAnimationCancel(aAnimator);

    this.owner.bubble.setVisibility(View.GONE);
    this.owner.currentAnimator = null;
  }

  @Override
  public void onAnimationEnd(Animator aAnimator) {
    super.onAnimationEnd(aAnimator);

    this.owner.bubble.setVisibility(View.GONE);
    this.owner.currentAnimator = null;
  }
}
