/*
 * Wraps one MediaPlayer that outlives its data sources: setDataSource resets the player, installs
 * the size, prepared and completion callbacks and prepares asynchronously. The surface callbacks
 * attach and release the drawing Surface independently of that. The reported video size, the view
 * size and the scale type all feed updateTextureViewSize, which sets the texture transform. state,
 * prepared and playRequested together decide whether play starts the player now or waits.
 */
package com.mivetec.pics.editor.photo.gallery.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays a video on a TextureView, cropped to the view by its ScaleType. The player exists from the
 * start, so its volume can be set before a data source is. play() before preparation finishes
 * starts the video once it is prepared.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public enum ScaleType {
        CENTER_CROP, TOP, BOTTOM
    }

    public enum State {
        UNINITIALIZED, PLAY, STOP, PAUSE, END
    }

    public interface Listener {
        void onVideoPrepared();

        void onVideoEnd();
    }

    public MediaPlayer mediaPlayer = new MediaPlayer();
    public State state = State.UNINITIALIZED;
    public ScaleType scaleType = ScaleType.CENTER_CROP;
    public Listener listener;
    public boolean prepared;
    public boolean playRequested;
    public float videoWidth;
    public float videoHeight;
    private Surface surface;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public MediaPlayer getMediaplayer() {
        return mediaPlayer;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        updateTextureViewSize();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDataSource(String path) {
        // Reset first so that a player used for an earlier file can take a new source; the flags
        // return to their initial values along with it.
        mediaPlayer.reset();
        prepared = false;
        playRequested = false;
        state = State.UNINITIALIZED;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                videoWidth = width;
                videoHeight = height;
                updateTextureViewSize();
            });
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (playRequested) {
                    play();
                }
                if (listener != null) {
                    listener.onVideoPrepared();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                state = State.END;
                if (listener != null) {
                    listener.onVideoEnd();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failing source is only logged; prepared stays false, so a later play only records
            // the request.
            Log.d("TextureVideoView", "setDataSource failed: " + e);
        }
    }

    public void play() {
        // Before preparation, play just records the request, and the prepared callback calls play
        // again; once playing, repeated calls do nothing.
        if (!prepared) {
            playRequested = true;
        } else if (state != State.PLAY) {
            mediaPlayer.start();
            state = State.PLAY;
        }
    }

    /** Scales the stretched video back to its own aspect ratio, filling the view; TOP and BOTTOM keep that edge. */
    public void updateTextureViewSize() {
        float w = getWidth(), h = getHeight();
        // Does nothing until both the video size and a laid-out view size are known; the size
        // callbacks call it again later.
        if (videoWidth <= 0 || videoHeight <= 0 || w <= 0 || h <= 0) {
            return;
        }
        // The texture is drawn stretched to the view; scaling by the larger ratio fills the view
        // and crops the rest. For a 1920x1080 video in a 1080x1080 view, s = max(0.5625, 1) = 1,
        // so x scales by 1920/1080 ≈ 1.78 and y by 1, cropping the sides.
        float s = Math.max(w / videoWidth, h / videoHeight);
        // The vertical pivot is the top edge for TOP, the bottom edge for BOTTOM and the centre
        // otherwise; horizontally the pivot is always the centre.
        float pivotY = scaleType == ScaleType.TOP ? 0 : scaleType == ScaleType.BOTTOM ? h : h / 2;
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * s / w, videoHeight * s / h, w / 2, pivotY);
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTextureViewSize();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        updateTextureViewSize();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is detached before the Surface is released; returning true lets the
        // TextureView release the SurfaceTexture itself.
        mediaPlayer.setSurface(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
