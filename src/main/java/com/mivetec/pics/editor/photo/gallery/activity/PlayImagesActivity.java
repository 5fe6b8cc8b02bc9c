/*
 * Runs a slideshow of the static mediaItems list across five slots, each made of a layout, a front
 * and a back TransitionImageView, and a TextureVideoView. onCreate reads the slide time and fills
 * a header with date, location and image/video counts. It then shows a preview item with a
 * growing, blurred reveal and posts a start runnable after 3000 ms. Each slot then moves through
 * setupSlot, scheduleAdvance and advanceSlot: the shared nextIndex hands out items in turn, and
 * images are swapped in with swapImage. An image either cross-fades and re-posts after
 * slideDuration, or runs the view's own transition, whose end advances the slot again. Video items
 * play in the slot's video view and advance on completion, while activeVideos and audioSlot decide
 * which video keeps sound.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.customview.TextureVideoView;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Pattern;

import unnamed.BlurHelper;
import unnamed.BlurParams;
import unnamed.BlurResultCallback;
import unnamed.BlurTask;
import unnamed.BlurTaskRunner;
import unnamed.CollectionUtils;
import unnamed.CrossFadeListener;
import unnamed.ImageSwapListener;
import unnamed.MediaItem;
import unnamed.MediaUtils;
import unnamed.SlideshowStartRunnable;
import unnamed.Transition;
import unnamed.TransitionGenerator;
import unnamed.TransitionImageView;

public class PlayImagesActivity extends AppCompatActivity
{

    /**
     * Preview view that onCreate fills from one chosen media item; revealImage grows it from half
     * the screen width to the full screen height, blurs it, and finally hides it with the header.
     */
    public ImageView expandAnimationView;
    public RelativeLayout topLayout;
    public LinearLayout bottomLayout;
    /**
     * Header texts filled in onCreate; revealImage makes them visible only when the reveal ends,
     * fades them in over 2000 ms, and sets them GONE when the top layout fades out.
     */
    public TextView dateText, noPhotosText, locationText;
    /**
     * Date extra from the launching intent; wherever it is shown, only its second '/'-separated
     * part is used, so a null date or one without '/' throws inside onCreate's outer try and ends
     * the rest of setup.
     */
    public String date;
    /**
     * Static list shared by every instance and read from onCreate on; it must hold items before
     * the activity starts, since on an empty list each get call throws into its method's catch.
     * Items play in list order, handed out through nextIndex.
     */
    public static ArrayList<MediaItem> mediaItems = new ArrayList();
    /**
     * Slide time in milliseconds, set in onCreate; it is both the cross-fade length in crossFade
     * and the delay before a static slide advances, so a static slide advances roughly as its fade
     * finishes.
     */
    public long slideDuration;
    /**
     * Reset to 0 only by the completion listener of the slot in audioSlot; while it stays above 1,
     * no other view can newly take sound.
     */
    public int activeVideos = 0;
    public int[] durations = {100, 200, 300, 400, 500, 600, 700, 900, 1000, 800};
    /**
     * Per-slot flag that onCreate sets for all five slots; advanceSlot clears it on first use and
     * forces the animated mode for that one advance.
     */
    public boolean[] forceTransition = new boolean[5];
    /**
     * One handler per slot, each paired with the advanceTask of the same number; scheduleAdvance
     * and advanceSlot pick the pair by slot, and onDestroy clears all five. Built with the
     * no-argument constructor while the activity is created, they post to the main thread's
     * looper.
     */
    public Handler slotHandler0 = new Handler();
    public Handler slotHandler1 = new Handler();
    public Handler slotHandler2 = new Handler();
    public Handler slotHandler3 = new Handler();
    public Handler slotHandler4 = new Handler();
    /**
     * Per-slot switch for advanceSlot: when true, the next item is loaded into the back view and
     * faded in over the front; otherwise it goes into the front view over the back.
     */
    public boolean[] slotReversed = new boolean[5];
    /**
     * Two stacked image views per slot, created by setupSlot inside slotLayouts; which of the two
     * gets the next item is decided by slotReversed.
     */
    public TransitionImageView[] frontViews = new TransitionImageView[5];
    public TransitionImageView[] backViews = new TransitionImageView[5];
    /**
     * Per-slot containers found in onCreate; setupSlot adds both image views to them, so they must
     * be set before setupSlot runs.
     */
    public RelativeLayout[] slotLayouts = new RelativeLayout[5];
    /**
     * Index into mediaItems of the item a slot shows; onCreate seeds 0 to 4, and advanceSlot
     * overwrites it from the shared nextIndex.
     */
    public int[] slotIndex = new int[5];
    /**
     * Shared generator for advanceSlot's choice between the animated and the static mode.
     */
    public Random random = new Random();
    /**
     * Runnable for slot 0; one instance per slot is reposted for every advance, and each one only
     * calls advanceSlot with its slot number.
     */
    public Runnable advanceTask0 = new Runnable()
    {
        @Override
        public void run()
        {
            advanceSlot(0);
        }
    };
    public Runnable advanceTask1 = new Runnable()
    {
        @Override
        public void run()
        {
            advanceSlot(1);
        }
    };
    public Runnable advanceTask2 = new Runnable()
    {
        @Override
        public void run()
        {
            advanceSlot(2);
        }
    };
    public Runnable advanceTask3 = new Runnable()
    {
        @Override
        public void run()
        {
            advanceSlot(3);
        }
    };
    public Runnable advanceTask4 = new Runnable()
    {
        @Override
        public void run()
        {
            advanceSlot(4);
        }
    };
    /**
     * Count of items with orientation 90 (not 270), found in onCreate; it appears only in a log
     * message.
     */
    public int rotatedCount = 0;
    /**
     * Per-slot video views found in onCreate; a slot shows its video view only for type 2 items
     * and sets it GONE for images, and onDestroy sets each entry to null.
     */
    public TextureVideoView[] videoViews = new TextureVideoView[5];
    /**
     * Cursor into mediaItems shared by all slots, so slots take items in turn, in the order their
     * advances run.
     */
    public int nextIndex = 0;
    /**
     * Index of the video view allowed to play sound, or -1 until the first volume pass picks one;
     * a completion in that slot resets activeVideos.
     */
    public int audioSlot = -1;

    /**
     * Fades the first view to full opacity and the second to transparent together over
     * slideDuration; each ObjectAnimator gets only an end value, so it starts from the view's
     * current alpha. Callers pass the view that just received the new image first. Adding the
     * listener after start still lets it see the end, since the set runs on later animation
     * frames.
     */
    public void crossFade(TransitionImageView services, TransitionImageView playImages) {
        AnimatorSet setAnim = new AnimatorSet();
        setAnim.playTogether(new Animator[]{ObjectAnimator.ofFloat(services, "alpha", new float[]{1.0f}), ObjectAnimator.ofFloat(playImages, "alpha", new float[]{0.0f})});
        setAnim.setDuration(this.slideDuration);
        setAnim.start();
        setAnim.addListener(new CrossFadeListener(this));
    }

    /**
     * Builds a slot's two image views and loads its first item. A type 2 item starts in the video
     * view and waits for completion; any other item fills the front view with slotIndex and the
     * back view with the following item, then posts the slot's advance at once. Any exception,
     * such as on an empty mediaItems, is swallowed and leaves the slot with no pending advance.
     */
    public void setupSlot(final int slot) {
        try {
            // Clamp first so the get calls below stay in range when the list is shorter than the
            // seeded index; with two items, slot 3 starts at item 0.
            if (this.slotIndex[slot] >= mediaItems.size()) {
                this.slotIndex[slot] = 0;
            }
            // The back view's item is the following one, wrapping: with 5 items and slotIndex 4,
            // candidate becomes 5 and then 0.
            int candidate = this.slotIndex[slot] + 1;
            if (candidate >= mediaItems.size()) {
                candidate = 0;
            }
            int secondIndex = candidate;
            this.frontViews[slot] = new TransitionImageView(this);
            // -1 is MATCH_PARENT for both sides, and MEASURED_STATE_MASK used as a color is opaque
            // black, so each view fills the slot over a black background.
            RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(-1, -1);
            this.frontViews[slot].setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
            this.frontViews[slot].setScaleType(ScaleType.MATRIX);
            this.frontViews[slot].setLayoutParams(layout_params);
            int frontDuration = this.durations[new Random().nextInt(10)];
            // The order of addView matters: the back view is added second, so RelativeLayout draws
            // it above the front view, and the alpha values set by crossFade decide which one is
            // seen.
            this.slotLayouts[slot].addView(this.frontViews[slot]);
            this.backViews[slot] = new TransitionImageView(this);
            RelativeLayout.LayoutParams layout_params1 = new RelativeLayout.LayoutParams(-1, -1);
            this.backViews[slot].setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
            this.backViews[slot].setLayoutParams(layout_params1);
            this.backViews[slot].setScaleType(ScaleType.MATRIX);
            int backDuration = this.durations[new Random().nextInt(10)];
            this.slotLayouts[slot].addView(this.backViews[slot]);
            // Type 2 items go to the video view, and the image views are paused and switched to
            // CENTER_CROP instead of MATRIX.
            if (mediaItems.get(this.slotIndex[slot]).mediaType == 2) {
                this.frontViews[slot].paused = true;
                this.backViews[slot].paused = true;
                this.backViews[slot].setScaleType(ScaleType.CENTER_CROP);
                this.frontViews[slot].setScaleType(ScaleType.CENTER_CROP);
                this.videoViews[slot].setVisibility(View.VISIBLE);
                this.videoViews[slot].setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
                this.videoViews[slot].setDataSource(mediaItems.get(this.slotIndex[slot]).path);
                // Every call walks all five video views and adds one to activeVideos for each
                // visible one, so the count keeps growing across calls until a completion resets
                // it. Only the call that brings the count to exactly 1 gives sound to the first
                // visible view and records that view's index as audioSlot. Later calls keep
                // sound only on the view whose index equals audioSlot and mute the rest.
                for (int videoIndex = 0; videoIndex < this.videoViews.length; videoIndex++) {
                    if (this.videoViews[videoIndex].getVisibility() == View.VISIBLE) {
                        this.activeVideos++;
                        if (this.activeVideos == 1) {
                            this.videoViews[videoIndex].getMediaplayer().setVolume(1.0f, 1.0f);
                            this.audioSlot = videoIndex;
                        } else if (this.audioSlot == videoIndex) {
                            this.videoViews[videoIndex].getMediaplayer().setVolume(1.0f, 1.0f);
                        } else {
                            this.videoViews[videoIndex].getMediaplayer().setVolume(0.0f, 0.0f);
                        }
                    } else {
                        this.videoViews[videoIndex].getMediaplayer().setVolume(0.0f, 0.0f);
                    }
                }
                // Completion is what advances a video slot, since the TextureVideoView listener's
                // onVideoEnd below does nothing.
                this.videoViews[slot].getMediaplayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        StringBuilder sb = CollectionUtils.newBuilder("onVideoEnd: ");
                        sb.append(PlayImagesActivity.this.audioSlot);
                        sb.append("   ");
                        sb.append(slot);
                        Log.d("TAG", sb.toString());
                        // Only the slot holding sound resets the count, so the next volume pass
                        // can give sound to its first visible view; other completions leave
                        // activeVideos unchanged.
                        if (PlayImagesActivity.this.audioSlot >= 0 && PlayImagesActivity.this.audioSlot == slot) {
                            PlayImagesActivity.this.activeVideos = 0;
                        }
                        PlayImagesActivity.this.scheduleAdvance(slot);
                    }
                });
                this.videoViews[slot].setListener(new TextureVideoView.Listener() {
                    @Override
                    public void onVideoEnd() {
                    }

                    @Override
                    public void onVideoPrepared() {
                        // Playback starts once the data source is prepared.
                        PlayImagesActivity.this.videoViews[slot].play();
                    }
                });
                // Returning here posts no advance; the slot waits for the completion listener.
                return;
            }
            // Image path: the video view is hidden, and both image views get images through
            // swapImage, which is skipped while the activity is finishing.
            this.videoViews[slot].setVisibility(View.GONE);
            if (!isFinishing()) {
                swapImage(mediaItems.get(this.slotIndex[slot]).path, this.frontViews[slot]);
            }
            if (!isFinishing()) {
                swapImage(mediaItems.get(secondIndex).path, this.backViews[slot]);
            }
            // Whether or not forceTransition is set, the slot's advance task is posted with no
            // delay; the flag is read and cleared in advanceSlot.
            if (!this.forceTransition[slot]) {
                scheduleAdvance(slot);
            } else if (slot == 0) {
                this.slotHandler0.postDelayed(this.advanceTask0, 0);
            } else if (slot == 1) {
                this.slotHandler1.postDelayed(this.advanceTask1, 0);
            } else if (slot == 2) {
                this.slotHandler2.postDelayed(this.advanceTask2, 0);
            } else if (slot == 3) {
                this.slotHandler3.postDelayed(this.advanceTask3, 0);
            } else if (slot == 4) {
                this.slotHandler4.postDelayed(this.advanceTask4, 0);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Posts the slot's advance task on its own handler with zero delay, so advanceSlot runs on a
     * later pass of the looper rather than inside the caller, such as a MediaPlayer completion
     * callback. A slot outside 0 to 4 posts nothing.
     */
    public void scheduleAdvance(int slot) {
        if (slot == 0) {
            this.slotHandler0.postDelayed(this.advanceTask0, 0);
        } else if (slot == 1) {
            this.slotHandler1.postDelayed(this.advanceTask1, 0);
        } else if (slot == 2) {
            this.slotHandler2.postDelayed(this.advanceTask2, 0);
        } else if (slot == 3) {
            this.slotHandler3.postDelayed(this.advanceTask3, 0);
        } else if (slot == 4) {
            this.slotHandler4.postDelayed(this.advanceTask4, 0);
        }
    }

    /**
     * Moves a slot to the next item from the shared cursor and runs one step for it. A video item
     * plays in the video view and advances again on completion. An image goes into the front or
     * back view according to slotReversed, then runs mode 1 (animated views, advance on transition
     * end) or mode 0 (paused CENTER_CROP views, cross-fade, advance after slideDuration). An
     * exception thrown before the next advance is posted is printed and leaves the slot with none.
     */
    public void advanceSlot(final int slot) {
        try {
            // Take the shared cursor, then move it on, so the next slot to advance takes the
            // following item.
            this.slotIndex[slot] = this.nextIndex;
            StringBuilder sb = new StringBuilder();
            sb.append("setdata12: ");
            sb.append(slot);
            sb.append("   ");
            sb.append(this.slotIndex[slot]);
            Log.d("TAG", sb.toString());
            this.nextIndex++;
            // Wrap both the slot and the cursor to 0 past the end of the list: with 3 items and
            // nextIndex 3, the slot shows item 0 and nextIndex becomes 0.
            if (this.slotIndex[slot] >= mediaItems.size()) {
                this.slotIndex[slot] = 0;
                this.nextIndex = 0;
            }
            // Random mode: 1 uses the view's own transition animation and 0 a static cross-fade; a
            // pending forceTransition turns this advance into mode 1 and is used up even if the
            // item is a video.
            int nextInt = this.random.nextInt(2);
            if (this.forceTransition[slot]) {
                this.forceTransition[slot] = false;
                nextInt = 1;
            }
            StringBuilder sb1 = new StringBuilder();
            sb1.append("run:==== ");
            sb1.append(this.slotIndex[slot]);
            sb1.append("   ");
            sb1.append(nextInt);
            sb1.append("    ");
            sb1.append(mediaItems.get(this.slotIndex[slot]).mediaType);
            Log.d("TAG", sb1.toString());
            // Same video handling as setupSlot, including the volume pass and the completion
            // listener that advances the slot.
            if (mediaItems.get(this.slotIndex[slot]).mediaType == 2) {
                this.frontViews[slot].paused = true;
                this.backViews[slot].paused = true;
                this.backViews[slot].setScaleType(ScaleType.CENTER_CROP);
                this.frontViews[slot].setScaleType(ScaleType.CENTER_CROP);
                this.videoViews[slot].setVisibility(View.VISIBLE);
                this.videoViews[slot].setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
                this.videoViews[slot].setDataSource(mediaItems.get(this.slotIndex[slot]).path);
                for (int videoIndex = 0; videoIndex < this.videoViews.length; videoIndex++) {
                    if (this.videoViews[videoIndex].getVisibility() == View.VISIBLE) {
                        this.activeVideos++;
                        if (this.activeVideos == 1) {
                            this.videoViews[videoIndex].getMediaplayer().setVolume(1.0f, 1.0f);
                            this.audioSlot = videoIndex;
                        } else if (this.audioSlot == videoIndex) {
                            this.videoViews[videoIndex].getMediaplayer().setVolume(1.0f, 1.0f);
                        } else {
                            this.videoViews[videoIndex].getMediaplayer().setVolume(0.0f, 0.0f);
                        }
                    } else {
                        this.videoViews[videoIndex].getMediaplayer().setVolume(0.0f, 0.0f);
                    }
                }
                this.videoViews[slot].getMediaplayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        StringBuilder sb = CollectionUtils.newBuilder("onVideoEnd: ");
                        sb.append(PlayImagesActivity.this.audioSlot);
                        sb.append("   ");
                        sb.append(slot);
                        Log.d("TAG", sb.toString());
                        if (PlayImagesActivity.this.audioSlot >= 0 && PlayImagesActivity.this.audioSlot == slot) {
                            PlayImagesActivity.this.activeVideos = 0;
                        }
                        PlayImagesActivity.this.scheduleAdvance(slot);
                    }
                });
                this.videoViews[slot].setListener(new TextureVideoView.Listener() {
                    @Override
                    public void onVideoPrepared() {
                        PlayImagesActivity.this.videoViews[slot].play();
                    }

                    // Only logs; advancing comes from the MediaPlayer completion listener above.
                    @Override
                    public void onVideoEnd() {
                        StringBuilder sb = CollectionUtils.newBuilder("onVideoEnd12333: ");
                        sb.append(slot);
                        Log.d("TAG", sb.toString());
                    }
                });
                return;
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("animate1:===== ");
            sb2.append(mediaItems.get(this.slotIndex[slot]).orientation);
            sb2.append("   ");
            sb2.append(this.rotatedCount);
            sb2.append("  ");
            sb2.append(slot);
            Log.d("TAG", sb2.toString());
            // Hide the video view in case the slot's previous item was a video.
            this.videoViews[slot].setVisibility(View.GONE);
            // Reversed slot: the back view takes the new item and is faded in over the front view.
            if (this.slotReversed[slot]) {
                if (nextInt == 1) {
                    // Mode 1: MATRIX makes the image draw with the view's image matrix rather than
                    // a fixed crop.
                    this.backViews[slot].setScaleType(ScaleType.MATRIX);
                    this.frontViews[slot].setScaleType(ScaleType.MATRIX);
                    if (!isFinishing()) {
                        swapImage(mediaItems.get(this.slotIndex[slot]).path, this.backViews[slot]);
                    }
                    crossFade(this.backViews[slot], this.frontViews[slot]);
                    int randomDuration = this.durations[new Random().nextInt(7)];
                    // Resume the back view after 1500 ms, posted on a new Handler rather than the
                    // slot's handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PlayImagesActivity.this.backViews[slot].resume();
                        }
                    }, 1500);
                    // The next advance of a mode 1 slot comes only from this listener, when the
                    // view reports a transition end; nothing is posted on the slot handler.
                    this.backViews[slot].setTransitionListener(new TransitionImageView.TransitionListener() {
                        @Override
                        public void onTransitionStart(Transition transition) {
                        }

                        @Override
                        public void onTransitionEnd(Transition transition) {
                            PlayImagesActivity.this.advanceSlot(slot);
                        }
                    });
                    // Returning keeps the mode 0 steps below from also running.
                    return;
                }
                // Mode 0: both views are paused and set to CENTER_CROP, so the new image just
                // cross-fades in and stays still.
                this.frontViews[slot].paused = true;
                this.backViews[slot].paused = true;
                this.backViews[slot].setScaleType(ScaleType.CENTER_CROP);
                this.frontViews[slot].setScaleType(ScaleType.CENTER_CROP);
                if (!isFinishing()) {
                    swapImage(mediaItems.get(this.slotIndex[slot]).path, this.backViews[slot]);
                }
                crossFade(this.backViews[slot], this.frontViews[slot]);
                // Post the next advance after slideDuration, the same time the cross-fade takes.
                if (slot == 0) {
                    this.slotHandler0.postDelayed(this.advanceTask0, this.slideDuration);
                } else if (slot == 1) {
                    this.slotHandler1.postDelayed(this.advanceTask1, this.slideDuration);
                } else if (slot == 2) {
                    this.slotHandler2.postDelayed(this.advanceTask2, this.slideDuration);
                } else if (slot == 3) {
                    this.slotHandler3.postDelayed(this.advanceTask3, this.slideDuration);
                } else if (slot == 4) {
                    this.slotHandler4.postDelayed(this.advanceTask4, this.slideDuration);
                }
            } else if (nextInt == 1) {
                this.backViews[slot].setScaleType(ScaleType.MATRIX);
                this.frontViews[slot].setScaleType(ScaleType.MATRIX);
                if (!isFinishing()) {
                    swapImage(mediaItems.get(this.slotIndex[slot]).path, this.frontViews[slot]);
                }
                crossFade(this.frontViews[slot], this.backViews[slot]);
                int randomDuration = this.durations[new Random().nextInt(7)];
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayImagesActivity.this.frontViews[slot].resume();
                    }
                }, 1500);
                this.frontViews[slot].setTransitionListener(new TransitionImageView.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        PlayImagesActivity.this.advanceSlot(slot);
                    }
                });
            } else {
                // Normal slot, mode 0: the front view takes the image and cross-fades in, and the
                // advance follows after slideDuration.
                this.frontViews[slot].paused = true;
                this.backViews[slot].paused = true;
                this.backViews[slot].setScaleType(ScaleType.CENTER_CROP);
                this.frontViews[slot].setScaleType(ScaleType.CENTER_CROP);
                if (!isFinishing()) {
                    swapImage(mediaItems.get(this.slotIndex[slot]).path, this.frontViews[slot]);
                }
                crossFade(this.frontViews[slot], this.backViews[slot]);
                if (slot == 0) {
                    this.slotHandler0.postDelayed(this.advanceTask0, this.slideDuration);
                } else if (slot == 1) {
                    this.slotHandler1.postDelayed(this.advanceTask1, this.slideDuration);
                } else if (slot == 2) {
                    this.slotHandler2.postDelayed(this.advanceTask2, this.slideDuration);
                } else if (slot == 3) {
                    this.slotHandler3.postDelayed(this.advanceTask3, this.slideDuration);
                } else if (slot == 4) {
                    this.slotHandler4.postDelayed(this.advanceTask4, this.slideDuration);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the slide time, finds the five slot layouts and video views, shows a preview and the
     * header texts, starts the reveal and posts the start runnable. Everything after the slide
     * time sits in one try whose catch ignores the error, so a failure part way leaves the rest of
     * the screen unset and posts no start.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_play_images);
        this.slideDuration = 5000;
        // SlideTime is stored in seconds as a string: "2.5" becomes 2500 ms, and a missing or
        // empty value keeps 5000 ms.
        String preferences = getSharedPreferences("ConnectPreferences", 0).getString("SlideTime", "");
        if (!TextUtils.isEmpty(preferences)) {
            this.slideDuration = (long) (Double.parseDouble(preferences) * 1000.0d);
        }
        int duration =  ((int) this.slideDuration);
        // The same duration, cast to int, is written to TransitionGenerator's static field.
        TransitionGenerator.transitionDuration = duration;
        try {
            this.date = getIntent().getStringExtra("date");
            this.slotLayouts[0] = findViewById(R.id.layout1);
            this.slotLayouts[1] = findViewById(R.id.layout2);
            this.slotLayouts[2] = findViewById(R.id.layout3);
            this.slotLayouts[3] = findViewById(R.id.layout4);
            this.slotLayouts[4] = findViewById(R.id.layout5);
            this.videoViews[0] = findViewById(R.id.videoView1);
            this.videoViews[1] = findViewById(R.id.videoView2);
            this.videoViews[2] = findViewById(R.id.videoView3);
            this.videoViews[3] = findViewById(R.id.videoView4);
            this.videoViews[4] = findViewById(R.id.videoView5);
            // Slots start on items 0 to 4; setupSlot clamps any of these that lies past the end of
            // the list.
            this.slotIndex[0] = 0;
            this.slotIndex[1] = 1;
            this.slotIndex[2] = 2;
            this.slotIndex[3] = 3;
            this.slotIndex[4] = 4;
            // Preview pick: 10 items give third 3 and index 10 % 3 = 1, and 9 items give 9 % 3 =
            // 0. As the remainder is below third, which is at most the size, the index is in range
            // for three or more items.
            int third = mediaItems.size() / 3;
            // Fewer than three items: start the preview at the first one
            int previewIndex = third == 0 ? 0 : mediaItems.size() % third;
            this.expandAnimationView = findViewById(R.id.expandanimation);
            // A preview that cannot be decoded is left out, and the rest of the setup still runs.
            try {
            if (!isFinishing()) {
                if (mediaItems.get(previewIndex).mediaType == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("init====: ");
                    sb.append(mediaItems.get(previewIndex).orientation);
                    Log.d("TAG", sb.toString());
                    // decodeFile returns null for a file it cannot decode, and the getByteCount
                    // call below then throws into the inner catch.
                    Bitmap decodeFile = BitmapFactory.decodeFile(mediaItems.get(previewIndex).path);
                    // The size is taken before rotation; turning by 90 degrees swaps width and
                    // height but keeps the pixel count.
                    int byteCount = decodeFile.getByteCount();
                    // Items tagged 90 or 270 are turned upright here by +90 and -90 degrees; other
                    // orientations are shown as decoded.
                    if (mediaItems.get(previewIndex).orientation == 90) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(90.0f);
                        decodeFile = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
                    } else if (mediaItems.get(previewIndex).orientation == 270) {
                        Matrix matrix2 = new Matrix();
                        matrix2.setRotate(-90.0f);
                        decodeFile = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix2, true);
                    }
                    // Above 104857600 bytes (100 × 1024 × 1024), the preview is halved on each
                    // side, a quarter of the pixels: a 6000 × 5000 ARGB_8888 image is 120000000
                    // bytes and is shown at 3000 × 2500.
                    if (byteCount > 104857600) {
                        this.expandAnimationView.setImageBitmap(Bitmap.createScaledBitmap(decodeFile, decodeFile.getWidth() / 2, decodeFile.getHeight() / 2, false));
                    } else {
                        this.expandAnimationView.setImageBitmap(decodeFile);
                    }
                } else {
                    // Any item that is not type 1 is treated as a video and previewed by a
                    // thumbnail made from its path, with the same halving rule above 104857600
                    // bytes.
                    Bitmap createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(mediaItems.get(previewIndex).path, 3);
                    if (createVideoThumbnail.getByteCount() > 104857600) {
                        this.expandAnimationView.setImageBitmap(Bitmap.createScaledBitmap(createVideoThumbnail, createVideoThumbnail.getWidth() / 2, createVideoThumbnail.getHeight() / 2, false));
                    } else {
                        this.expandAnimationView.setImageBitmap(createVideoThumbnail);
                    }
                }
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.dateText = findViewById(R.id.txt_date);
            this.locationText = findViewById(R.id.txt_location);
            this.noPhotosText = findViewById(R.id.txt_no_photos);
            // The stored value is split on a literal comma: two parts give the date text and the
            // location, and one part gives only the date text.
            String connectPreference = MediaUtils.getConnectPreference(this, this.date);
            if (!connectPreference.equalsIgnoreCase("")) {
                String[] split = connectPreference.split(Pattern.quote(","));
                // String.split drops trailing empty parts, so a value like "x," yields one part
                // and takes the else branch, which hides the location.
                if (split.length == 2) {
                    if (!split[1].equalsIgnoreCase("")) {
                        TextView textView = this.locationText;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(split[1]);
                        sb2.append(" on ");
                        // The location reads as the second part, " on ", and the second
                        // '/'-separated part of the date extra: parts "A" and "B" with date "p/q"
                        // give "B on q".
                        sb2.append(this.date.split(Pattern.quote("/"))[1]);
                        textView.setText(sb2.toString());
                    }
                    TextView textView2 = this.dateText;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("");
                    sb3.append(split[0]);
                    textView2.setText(sb3.toString());
                } else {
                    TextView textView3 = this.dateText;
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("");
                    sb4.append(split[0]);
                    textView3.setText(sb4.toString());
                    this.locationText.setVisibility(View.GONE);
                }
            } else {
                // No stored value: the date text is only the second '/'-separated part of the date
                // extra, and the location is hidden.
                TextView textView4 = this.dateText;
                StringBuilder sb5 = new StringBuilder();
                sb5.append("");
                sb5.append(this.date.split(Pattern.quote("/"))[1]);
                textView4.setText(sb5.toString());
                this.locationText.setVisibility(View.GONE);
            }
            // Type 1 counts as an image and every other type as a video; rotatedCount counts only
            // orientation 90.
            int imageCount = 0;
            int videoCount = 0;
            for (int index = 0; index < mediaItems.size(); index++) {
                if (mediaItems.get(index).mediaType == 1) {
                    imageCount++;
                } else {
                    videoCount++;
                }
                if (mediaItems.get(index).orientation == 90) {
                    this.rotatedCount++;
                }
            }
            // The video count appears only when it is nonzero: 3 images and 2 videos give "3 image
            // 2 video", and 4 images alone give "4 image ".
            if (videoCount != 0) {
                TextView textView5 = this.noPhotosText;
                StringBuilder sb6 = new StringBuilder();
                sb6.append(imageCount);
                sb6.append(" image ");
                sb6.append(videoCount);
                sb6.append(" video");
                textView5.setText(sb6.toString());
            } else {
                TextView textView6 = this.noPhotosText;
                StringBuilder sb7 = new StringBuilder();
                sb7.append(imageCount);
                sb7.append(" image ");
                textView6.setText(sb7.toString());
            }
            this.bottomLayout = findViewById(R.id.layout_bottom);
            // The bottom bar stays invisible until revealImage's text fade-in ends.
            this.bottomLayout.setVisibility(View.INVISIBLE);
            this.topLayout = findViewById(R.id.layout_top);
            revealImage(this.expandAnimationView);
            // Every slot starts with forceTransition set, so the first advanceSlot of each slot
            // clears it and, for an image, runs mode 1.
            for (int slot = 0; slot < 5; slot++) {
                this.forceTransition[slot] = true;
            }
            // The start is posted on slotHandler0 after 3000 ms, so onDestroy's clearing of that
            // handler also cancels it if it has not yet run. At that point the 1500 ms growth is
            // over and the header texts are still in their 2000 ms fade-in.
            this.slotHandler0.postDelayed(new SlideshowStartRunnable(this), 3000);
        } catch (Exception unused) {
        }
    }

    /**
     * Clears every pending post on the five slot handlers, then stops each video view using its
     * state field and drops the reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.slotHandler0.removeCallbacksAndMessages(null);
        this.slotHandler1.removeCallbacksAndMessages(null);
        this.slotHandler2.removeCallbacksAndMessages(null);
        this.slotHandler3.removeCallbacksAndMessages(null);
        this.slotHandler4.removeCallbacksAndMessages(null);
        for (int i = 0; i < this.videoViews.length; i++) {
            TextureVideoView textureVideoView = this.videoViews[i];
            // A view already in STOP or END only logs; any other state is set to STOP, and a
            // playing MediaPlayer is paused and rewound to 0.
            if (textureVideoView.state == TextureVideoView.State.STOP) {
                Log.d("TextureVideoView", "stop() was called but video already stopped.");
            } else if (textureVideoView.state == TextureVideoView.State.END) {
                Log.d("TextureVideoView", "stop() was called but video already ended.");
            } else {
                textureVideoView.state = TextureVideoView.State.STOP;
                if (textureVideoView.mediaPlayer.isPlaying()) {
                    textureVideoView.mediaPlayer.pause();
                    textureVideoView.mediaPlayer.seekTo(0);
                }
            }
            this.videoViews[i] = null;
        }
    }

    /**
     * Runs the opening sequence on the preview: a 1500 ms decelerating height growth, then a blur
     * with a 2000 ms fade-in of the header texts, then, 1500 ms later, a 500 ms fade-out that
     * hides the header and the preview. Exceptions thrown while setting this up are ignored.
     */
    public void revealImage(final ImageView imageView) {
        try {
            imageView.getHeight();
            imageView.setVisibility(View.VISIBLE);
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Height animates from half the screen width to the full screen height in pixels: on a
            // 1080 × 2340 screen, from 540 to 2340.
            ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{displayMetrics.widthPixels / 2, displayMetrics.heightPixels});
            ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Each frame writes the new height into the layout params and asks for a new
                    // layout, since changing the params alone does not re-measure the view.
                    imageView.getLayoutParams().height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                    imageView.requestLayout();
                }
            });
            ofInt.setInterpolator(new DecelerateInterpolator());
            ofInt.setDuration(1500);
            ofInt.start();

            ofInt.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    // The top layout gets an opaque black background once the growth is done.
                    PlayImagesActivity.this.topLayout.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
                    // One AlphaAnimation object is started on all three texts, so they fade in
                    // together.
                    final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setInterpolator(new LinearInterpolator());
                    alphaAnimation.setDuration(2000);
                    PlayImagesActivity.this.dateText.setVisibility(View.VISIBLE);
                    // The location stays GONE when onCreate set no location text.
                    if (PlayImagesActivity.this.locationText.getText().toString().equalsIgnoreCase("")) {
                        PlayImagesActivity.this.locationText.setVisibility(View.GONE);
                    } else {
                        PlayImagesActivity.this.locationText.setVisibility(View.VISIBLE);
                    }
                    PlayImagesActivity.this.noPhotosText.setVisibility(View.VISIBLE);
                    PlayImagesActivity.this.dateText.startAnimation(alphaAnimation);
                    PlayImagesActivity.this.locationText.startAnimation(alphaAnimation);
                    PlayImagesActivity.this.noPhotosText.startAnimation(alphaAnimation);
                    // A blur radius of 25 is set on the builder's params, and the capture takes
                    // the preview's measured size as the blur size.
                    BlurHelper.Builder builder = BlurHelper.from(PlayImagesActivity.this);
                    builder.params.radius = 25;
                    BlurHelper.ViewCapture capture = new BlurHelper.ViewCapture(builder.context, imageView, builder.params, false, null);
                    capture.params.width = capture.view.getMeasuredWidth();
                    capture.params.height = capture.view.getMeasuredHeight();
                    // An async capture blurs on BlurTask's executor and hands the result to
                    // BlurResultCallback; otherwise the blur runs here on the UI thread.
                    if (capture.async) {
                        BlurTask blurTask = new BlurTask(capture.view, capture.params, new BlurResultCallback(capture, imageView));
                        BlurTask.executor.execute(new BlurTaskRunner(blurTask));
                    } else {
                        Resources resources = capture.context.getResources();
                        View view = capture.view;
                        BlurParams params = capture.params;
                        // Sync path: rebuilds the preview's drawing cache, filters it through
                        // MediaUtils.createFilteredThumbnail with the blur params, recycles the
                        // cache and shows the result in the preview.
                        view.setDrawingCacheEnabled(true);
                        view.destroyDrawingCache();
                        view.setDrawingCacheQuality(524288);
                        Bitmap drawingCache = view.getDrawingCache();
                        Bitmap bitmap = MediaUtils.createFilteredThumbnail(view.getContext(), drawingCache, params);
                        drawingCache.recycle();
                        imageView.setImageDrawable(new BitmapDrawable(resources, bitmap));
                    }
                    // When the text fade-in ends, the bottom bar appears at once, and 1500 ms
                    // later the top layout fades out over 500 ms; when that ends, the top layout,
                    // the texts and the preview are all GONE.
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                                    alphaAnimation.setInterpolator(new LinearInterpolator());
                                    alphaAnimation.setDuration(500);
                                    PlayImagesActivity.this.topLayout.startAnimation(alphaAnimation);
                                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            PlayImagesActivity.this.topLayout.setVisibility(View.GONE);
                                            PlayImagesActivity.this.dateText.setVisibility(View.GONE);
                                            PlayImagesActivity.this.locationText.setVisibility(View.GONE);
                                            PlayImagesActivity.this.noPhotosText.setVisibility(View.GONE);
                                            imageView.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }
                                    });
                                }
                            }, 1500);
                            PlayImagesActivity.this.bottomLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                    });
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Starts only the fade_out animation on the view and sets no image itself; the path reaches
     * the view only through ImageSwapListener, which is attached to the fade-out together with the
     * view and the fade_in animation.
     */
    public void swapImage(final String str, final TransitionImageView gifImageView) {
        final Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        final Animation loadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        loadAnimation.setAnimationListener(new ImageSwapListener(this, str, gifImageView, loadAnimation2));
        gifImageView.startAnimation(loadAnimation);
    }
}
