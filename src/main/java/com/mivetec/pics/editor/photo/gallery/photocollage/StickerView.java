/*
 * Draws a base bitmap centred in the view, with stickers, free sprites and freehand strokes on
 * top, all clipped to a frame rectangle. It routes each touch to one of three handlers. In
 * freehand mode events extend a stroke. Otherwise a DOWN on a corner of the selected sticker
 * starts a resize. Anything else is fed to a multi-touch controller. The view implements the
 * controller's callback interface: one method finds the object under a touch, one reports an
 * object's centre, scale and rotation, one applies new values, and two pass selection and long
 * press on to a LongClickListener. A sticker that was dragged swaps its bitmap with the sticker it
 * is released over.
 */
package com.mivetec.pics.editor.photo.gallery.photocollage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BitmapSprite;
import unnamed.ControlPoint;
import unnamed.Layer;
import unnamed.StickerItem;
import unnamed.Stroke;
import unnamed.TextItem;
import unnamed.gp3;

/**
 * The base bitmap, stickers and sprites are zoomed by scaleFactor around the canvas centre. The
 * texture, strokes and touch markers are drawn without that zoom.
 */
@SuppressLint("NewApi")
public class StickerView extends View implements gp3.b {

    /**
     * When true, onTouchEvent consumes every event to build strokes and skips selection, resizing
     * and the multi-touch controller.
     */
    public boolean freeHandDrawMode;
    /**
     * Holds the last angle given to setCornerAngle, which adds only the difference from this value
     * to each sticker's angle.
     */
    public int cornerAngle;
    /**
     * Only addItem adds to this list.
     */
    public ArrayList<Layer> layers = new ArrayList<>();
    /**
     * Stickers are drawn in list order, and a(ts) scans them from the end, so the sticker drawn
     * last is hit first.
     */
    public ArrayList<StickerItem> images;
    /**
     * The hit test searches these entries before images, from last to first.
     */
    public ArrayList<Object> items;
    /**
     * Holds the padding last given to setBlockPadding, which insets each sticker by the change
     * from this value.
     */
    public int blockPadding;
    public boolean resizeMode = false;
    /**
     * Base image, drawn centred. getSavedBitmap crops its output to this bitmap's size, and the
     * bitmap is recycled on detach or when setBitmap replaces it.
     */
    public Bitmap bitmap;
    /**
     * Starts at 1. onDraw scales around the canvas centre by this value, and setTexture sizes the
     * texture bounds by its inverse.
     */
    public float scaleFactor;

    public int getLayersCount() {
        return layers.size();
    }

    public ArrayList<Layer> getLayers() {
        return layers;
    }

    public void setLayers(ArrayList<Layer> layers) {
        this.layers = layers;
    }

    /**
     * Use getImages()
     */
    @Deprecated
    public int getStickersCount() {
        return images.size();
    }

    public ArrayList<StickerItem> getImages() {
        return images;
    }

    /**
     * Stroke width follows brushSize and colour follows drawColor; path is drawn with it on every
     * frame.
     */
    public Paint brushPaint;
    /**
     * Stroke being drawn in freehand mode; an UP event moves it into drawings and clears this
     * field.
     */
    public Stroke drawingItem;
    /**
     * Set when the controller applies new params to a sticker; the next UP swaps this sticker's
     * bitmap with the sticker under the finger and clears the field.
     */
    public StickerItem pressedItem;
    /**
     * Finished strokes, drawn after the zoom is undone, so they are in view coordinates.
     */
    public List<Stroke> drawings = new ArrayList<Stroke>();
    public Path path = new Path();
    public int drawColor = -16711681;

    /**
     * Tiled background drawn before the zoom is applied.
     */
    public BitmapDrawable texture;
    public Paint debugPaint;
    /**
     * The c and a callbacks call this listener without a null check. c(null, null) also runs on
     * each DOWN that misses a corner outside freehand mode, so the listener must be set before
     * touches arrive.
     */
    public LongClickListener longClickListener;
    /**
     * Corner of selectedItem chosen on DOWN; MOVE events in resize mode move only this point.
     */
    public ControlPoint activeControlPoint;

    /**
     * a(ts) stores each sticker it tests here, so after a miss it holds the last one tested, the
     * sticker at index 0.
     */
    public Object lastHitItem;
    /**
     * Integer position of the previous event in resize mode; each MOVE moves the corner by the
     * difference from it.
     */
    public int lastX;
    public int lastY;

    /**
     * The controller is constructed with this view as its callback target.
     */
    public gp3 multiTouchController;
    /**
     * Copy of the controller's touch state, refreshed in b and in a(o, params, ts) and read by
     * onDraw for the touch markers.
     */
    public gp3.c touchState;
    public boolean showTouchPoints;

    /**
     * Starts at 1. The bit with value 2 picks which scale arguments params.set gets, and the bit
     * with value 1 is the flag passed beside rotation.
     */
    public int flags;

    /**
     * Set by the selection and long-press callbacks only when the object is a StickerItem; its
     * four corners are hit tested on DOWN.
     */
    public StickerItem selectedItem;

    public int brushSize;

    /**
     * onDraw clips everything to this rectangle; setFrameClipRect stores the caller's object
     * itself, so later edits to it change the clip.
     */
    public RectF frameClipRect;

    /**
     * Lower limits on a sticker's bounds while resizing; a corner move that goes below either one
     * is undone.
     */
    public float minWidth;
    public float minHeight;

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /**
     * Only this constructor sets a background colour; the other two leave the default.
     */
    public StickerView(Context context) {
        this(context, null);
        setLayerType(1, null);
        setBackgroundColor(-16777216);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setLayerType(1, null);
    }

    /**
     * All three constructors end here, so every field set below is ready whichever constructor is
     * used.
     */
    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new ArrayList<>();
        this.bitmap = null;
        this.images = new ArrayList<>();
        this.debugPaint = new Paint();
        this.frameClipRect = new RectF();
        this.minWidth = 50.0f;
        this.minHeight = 50.0f;
        this.scaleFactor = 1.0f;
        // Passing this makes the view the target of the controller's callbacks.
        this.multiTouchController = new gp3(this);
        this.touchState = new gp3.c();
        this.showTouchPoints = true;
        this.flags = 1;
        this.items = new ArrayList<>();
        setLayerType(1, null);
        this.brushSize = 10;
        this.brushPaint = new Paint();
        this.brushPaint.setStrokeWidth((float) this.brushSize);
        this.brushPaint.setAntiAlias(true);
        this.brushPaint.setDither(true);
        this.brushPaint.setStyle(Paint.Style.STROKE);
        this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
        this.brushPaint.setStrokeCap(Paint.Cap.ROUND);
        this.brushPaint.setColor(this.drawColor);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getBlockPadding() {
        return this.blockPadding;
    }

    public int getCornerAngle() {
        return this.cornerAngle;
    }

    /**
     * Renders the whole view, texture and strokes included, into an ARGB_8888 bitmap and crops a
     * region the size of the base bitmap from the centre. For example, a 1080x1920 view with an
     * 800x600 bitmap is cropped from (140, 660). The crop ignores scaleFactor and needs bitmap to
     * be non-null. If the bitmap is larger than the view, Bitmap.createBitmap throws because the
     * region falls outside the image.
     */
    public Bitmap getSavedBitmap() {
        Bitmap image = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(image));
        return Bitmap.createBitmap(image, (getWidth() / 2) - (this.bitmap.getWidth() / 2), (getHeight() / 2) - (this.bitmap.getHeight() / 2), this.bitmap.getWidth(), this.bitmap.getHeight());
    }

    /**
     * The base bitmap is recycled, so anyone still holding it can no longer draw it. images is
     * left empty, so stickers must be added again after the view is reattached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.images.size() > 0) {
            // Only the first sticker's bitmap reference is set to null; the others are dropped
            // when the list is cleared.
            BitmapSprite sticker = this.images.get(0);
            if (sticker.bitmap != null) {
                sticker.bitmap = null;
                System.gc();
            }
            this.images.clear();
            this.images = new ArrayList<>();
        }
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
        System.gc();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This outer save is undone by the restore in the try block at the end, which removes the
        // clip.
        canvas.save();
        canvas.clipRect(frameClipRect);

        // The texture is drawn before the zoom, using the bounds setTexture worked out.
        if (this.texture != null) {
            this.texture.draw(canvas);
        }
        canvas.save();
        // Zooms around the centre: with scaleFactor 0.5 on a 1000-pixel-wide canvas, x = 0 lands
        // at 500 + (0 - 500) * 0.5 = 250.
        canvas.scale(this.scaleFactor, this.scaleFactor, (float) (canvas.getWidth() / 2), (float) (canvas.getHeight() / 2));
        if (this.bitmap != null) {

            // Centred with integer division: a 1080-wide view and an 801-wide bitmap give a left
            // edge of 540 - 400 = 140.
            canvas.drawBitmap(this.bitmap, (float) ((getWidth() / 2) - (this.bitmap.getWidth() / 2)), (float) ((getHeight() / 2) - (this.bitmap.getHeight() / 2)), null);
        }
        // Stickers are painted in list order over the base bitmap, so later entries cover earlier
        // ones.
        int i = 0;
        int len = this.images.size();
        while (i < len) {
            BitmapSprite s = (BitmapSprite) this.images.get(i);
            s.draw(canvas);

            i++;
        }


        int i2 = 0;
        while (i2 < this.items.size()) {
            if (this.items.get(i2) instanceof TextItem) {
                TextItem item = (TextItem) this.items.get(i2);
                if (item != null) {
                    canvas.save();
                    throw null;
                }
                throw null;
            } else {
                ((BitmapSprite) this.items.get(i2)).draw(canvas);
            }
            i2++;
        }


        // Undoes the zoom, so everything drawn after this point uses view coordinates.
        canvas.restore();
        for (Stroke stroke : drawings) {
            stroke.draw(canvas);
        }
        // The stroke in progress is drawn over the finished ones.
        if (this.drawingItem != null) {
            this.drawingItem.draw(canvas);
        }

        canvas.drawPath(this.path, this.brushPaint);
        // Draws up to two touch points from the copied touch state as outline circles whose radius
        // is pressure times 40; a pressure of 0.5 gives 20 pixels.
        if (this.showTouchPoints && this.touchState.k) {
            this.debugPaint.setColor(-16777216);
            this.debugPaint.setStrokeWidth(1.0f);
            this.debugPaint.setStyle(Paint.Style.STROKE);
            this.debugPaint.setAntiAlias(true);
            gp3.c ts = this.touchState;
            float[] xs = ts.r;
            float[] ys = ts.t;
            float[] pressures = ts.p;
            int n = Math.min(ts.m, 2);
            int i3 = 0;
            while (i3 < n) {
                canvas.drawCircle(xs[i3], ys[i3], pressures[i3] * 20.0f * 2.0f, this.debugPaint);
                i3++;
            }
            // With exactly two points, a 2-pixel line joins them.
            if (n == 2) {
                this.debugPaint.setStrokeWidth(2.0f);
                canvas.drawLine(xs[0], ys[0], xs[1], ys[1], this.debugPaint);
            }
        }
        try {
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
            canvas.save();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN does nothing here, MOVE appends to drawingItem, and UP appends the final event and
        // moves the stroke into drawings. Every event is consumed and redrawn, even when
        // setDrawingObject has set no stroke.
        if (freeHandDrawMode) {
            switch (event.getAction()) {
                case 0:
                    break;
                case 1:
                    if (this.drawingItem != null) {
                        // The stroke goes into the list before its last event is added, but the
                        // list holds the same object, so the UP point is kept.
                        this.drawings.add(this.drawingItem);
                        drawingItem.addEvent(event);
                        this.drawingItem = null;
                        break;
                    }
                    break;
                case 2:
                    if (this.drawingItem != null) {
                        drawingItem.addEvent(event);
                        break;
                    }
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        }
        ControlPoint controlPoint = null;
        // On DOWN the four corners are tested in a fixed order, and the first hit wins where
        // corners overlap. resizeMode is set to true here when a corner is hit, and a DOWN that
        // misses every corner clears it.
        if (event.getAction() == 0) {

            if (selectedItem != null) {
                if (selectedItem.topLeft.hitTest(event.getX(), event.getY())) {
                    controlPoint = selectedItem.topLeft;
                } else if (selectedItem.topRight.hitTest(event.getX(), event.getY())) {
                    controlPoint = selectedItem.topRight;
                } else if (selectedItem.bottomLeft.hitTest(event.getX(), event.getY())) {
                    controlPoint = selectedItem.bottomLeft;
                } else if (selectedItem.bottomRight.hitTest(event.getX(), event.getY())) {
                    controlPoint = selectedItem.bottomRight;
                }
            }
            activeControlPoint = controlPoint;
            if (activeControlPoint != null) {
                resizeMode = true;
            } else {
                resizeMode = false;
                // A DOWN that misses every corner deselects all stickers, then goes through c,
                // which clears selectedItem and calls onItemLongPress with nulls.
                clearSelection();
                c(null, null);
            }

        } else if (event.getAction() == 1) {

            // After a sticker was dragged through the controller, the UP point is checked against
            // the other stickers in list order. The first one that contains it trades bitmaps with
            // the dragged sticker, and both are refitted to their own frames. Releasing A over B
            // leaves B's picture in A's frame and A's in B's.
            if (pressedItem != null) {

                int getX = (int) event.getX();
                int getY = (int) event.getY();

                for (int i1 = 0; i1 < images.size(); i1++) {
                    if (pressedItem != images.get(i1)) {
                        if (images.get(i1).bounds.contains(getX, getY)) {

                            StickerItem top = images.get(i1);
                            Bitmap b = pressedItem.bitmap;
                            pressedItem.bitmap = top.bitmap;
                            // fitItem scales the newly assigned bitmap to cover this item's
                            // existing bounds.
                            fitItem(getResources(), pressedItem);
                            top.bitmap = b;
                            fitItem(getResources(), top);
                            invalidate();
                            break;
                        }
                    }
                }
                pressedItem = null;
            }

        }


        // In resize mode, DOWN records the position. Each MOVE shifts the active corner by the
        // delta, rebuilds the frame, and undoes the shift if the result is rejected. For example,
        // with lastX 100 and x 112 the corner moves by +12; if the width then falls to 45, below
        // 50, it moves back by -12.
        if (resizeMode) {
            int action = event.getAction();
            if (action == 0) {
                lastX = (int) event.getX();
                lastY = (int) event.getY();
            } else if (action == 2) {


                activeControlPoint.move(event.getX() - ((float) lastX), event.getY() - ((float) lastY));
                selectedItem.updateFrame();
                StickerItem selectedSticker = selectedItem;
                boolean collisionDetected = false;
                // The size limits are tested inside this loop, so they apply only when images is
                // non-empty. An overlap with any other sticker's bounds also rejects the move.
                for (StickerItem sticker : images) {
                    if (selectedSticker != sticker && RectF.intersects(sticker.bounds, selectedSticker.bounds)) {
                        collisionDetected = true;
                        break;
                    } else if (selectedSticker.bounds.width() < this.minWidth) {
                        collisionDetected = true;
                        break;
                    } else if (selectedSticker.bounds.height() < this.minHeight) {
                        collisionDetected = true;
                        break;
                    }
                }

                if (collisionDetected) {
                    activeControlPoint.move(-(event.getX() - ((float) lastX)), -(event.getY() - ((float) lastY)));
                    selectedItem.updateFrame();
                }

                // These are updated even after an undo, so the next delta is measured from this
                // event.
                lastX = (int) event.getX();
                lastY = (int) event.getY();
            }
            // Resize mode consumes every event, so the multi-touch controller never sees it.
            invalidate();
            return true;
        }


        // Feed the current and historical pointer samples to the multi-touch controller
        try {
            int pointerCount;
            // The pointer count is read through gp3.C only when gp3.H is true; otherwise a single
            // pointer is assumed.
            if (gp3.H) {
                pointerCount = (Integer) gp3.C.invoke(event);
            } else {
                pointerCount = 1;
            }
            // The event reaches the controller only if the controller's l is non-zero, its b is
            // true, or more than one pointer is down; otherwise the method returns false.
            if (multiTouchController.l != 0 || multiTouchController.b || pointerCount != 1) {
                int touchAction = event.getAction();
                // The loop runs historySize + 1 times, and the last pass uses the current sample.
                // For example, 6 history entries and 2 pointers give 3 historical passes plus the
                // current one.
                int historySize = event.getHistorySize() / pointerCount;
                int histIdx = 0;
                while (histIdx <= historySize) {
                    boolean processingHist = histIdx < historySize;
                    // With several pointers, four arrays are filled for each pointer, at most 20,
                    // from historical values while processingHist is true and from current values
                    // on the last pass.
                    if (gp3.H && pointerCount != 1) {
                        int numPoints = Math.min(pointerCount, 20);
                        for (int ptrIdx = 0; ptrIdx < numPoints; ptrIdx++) {
                            gp3.J[ptrIdx] = (Integer) gp3.D.invoke(event, ptrIdx);
                            gp3.L[ptrIdx] = (Float) (processingHist ? gp3.A.invoke(event, ptrIdx, histIdx)
                                    : gp3.F.invoke(event, ptrIdx));
                            gp3.M[ptrIdx] = (Float) (processingHist ? gp3.B.invoke(event, ptrIdx, histIdx)
                                    : gp3.G.invoke(event, ptrIdx));
                            gp3.K[ptrIdx] = (Float) (processingHist ? gp3.z.invoke(event, ptrIdx, histIdx)
                                    : gp3.E.invoke(event, ptrIdx));
                        }
                        // The current sample of a multi-pointer event is reported with action 2,
                        // MOVE, whatever its real action was.
                        if (!processingHist) {
                            touchAction = 2;
                        }
                        boolean down = processingHist || touchAction != 1
                                && ((1 << gp3.x) - 1 & touchAction) != gp3.y && touchAction != 3;
                        long eventTime = processingHist ? event.getHistoricalEventTime(histIdx) : event.getEventTime();
                        // swap the current and previous touch states
                        gp3.c state = multiTouchController.m;
                        multiTouchController.m = multiTouchController.d;
                        multiTouchController.d = state;
                        state.a(pointerCount, gp3.L, gp3.M, gp3.K, gp3.J, touchAction, down, eventTime);
                        multiTouchController.a.onTouchEvent(event);
                        multiTouchController.c();
                        histIdx++;
                        continue;
                    }
                    // Single-pointer path: only slot 0 is filled, with x, y and pressure.
                    gp3.L[0] = processingHist ? event.getHistoricalX(histIdx) : event.getX();
                    gp3.M[0] = processingHist ? event.getHistoricalY(histIdx) : event.getY();
                    gp3.K[0] = processingHist ? event.getHistoricalPressure(histIdx) : event.getPressure();
                    // Historical single-pointer samples are always sent as MOVE, with the down
                    // flag true.
                    if (processingHist) {
                        long eventTime = processingHist ? event.getHistoricalEventTime(histIdx) : event.getEventTime();
                        gp3.c state = multiTouchController.m;
                        multiTouchController.m = multiTouchController.d;
                        multiTouchController.d = state;
                        state.a(pointerCount, gp3.L, gp3.M, gp3.K, gp3.J, 2, true, eventTime);
                        multiTouchController.a.onTouchEvent(event);
                        multiTouchController.c();
                        histIdx++;
                        continue;
                    }
                    long eventTime = processingHist ? event.getHistoricalEventTime(histIdx) : event.getEventTime();
                    gp3.c state = multiTouchController.m;
                    multiTouchController.m = multiTouchController.d;
                    multiTouchController.d = state;
                    // The current sample keeps its real action, and the down flag is false only
                    // for UP (1) and CANCEL (3).
                    state.a(pointerCount, gp3.L, gp3.M, gp3.K, gp3.J, processingHist ? 2 : touchAction, processingHist || touchAction != 1 && touchAction != 3, eventTime);
                    multiTouchController.a.onTouchEvent(event);
                    multiTouchController.c();
                    histIdx++;
                    touchAction = 0;
                }
                // Consumes the event once every sample has gone to the controller.
                return true;
            }
        } catch (Exception e) {
            // A failure while reading or forwarding is logged, and the event then falls through to
            // return false.
            Log.e("MultiTouchController", "onTouchEvent() failed", e);
        }

        return false;
    }

    /**
     * The previous bitmap is recycled before the new one is stored. Passing the bitmap already set
     * keeps it as it is.
     */
    public void setBitmap(Bitmap newBitmap) {
        if (this.bitmap != null && this.bitmap != newBitmap) {
            this.bitmap.recycle();
            this.bitmap = null;
            System.gc();
        }
        this.bitmap = newBitmap;
        invalidate();
    }

    /**
     * Each sticker's padding changes by the same delta, and its bounds are inset by that delta on
     * every side. Going from 10 to 14 shrinks a 200-wide frame to 192, and a negative delta grows
     * it.
     */
    public void setBlockPadding(int padding) {
        int delta = padding - this.blockPadding;
        Log.e("pad", String.valueOf(delta) + " " + padding + " " + this.blockPadding);
        for (int i = 0; i < this.images.size(); i++) {
            if (images.get(i) instanceof StickerItem) {
                StickerItem sticker = this.images.get(i);

                int newPadding = images.get(i).padding + delta;
                float inset = newPadding - sticker.padding;
                sticker.bounds.inset(inset, inset);
                sticker.updatePath();
                sticker.updateControlPoints();
                sticker.padding = newPadding;

            }
        }
        this.blockPadding = padding;
    }

    public void setBrushSize(int size) {
        this.brushSize = size;
        this.brushPaint.setStrokeWidth((float) size);
        invalidate();
    }

    /**
     * Adds the change in angle to each sticker and takes the absolute value, capped at 180. Going
     * from 20 to 30 turns 25 into 35, while a change of -10 turns 5 into 5, since |5 - 10| = 5.
     */
    public void setCornerAngle(int angle) {
        int ang = this.cornerAngle;
        for (int i = 0; i < this.images.size(); i++) {
            if (images.get(i) instanceof StickerItem) {
                ((StickerItem) this.images.get(i)).angle = Math.abs(images.get(i).angle + ((float) (angle - ang)));
                if (((StickerItem) this.images.get(i)).angle > 180.0f) {
                    ((StickerItem) this.images.get(i)).angle = 180.0f;
                }
                ((StickerItem) this.images.get(i)).updatePath();

            }
        }

        this.cornerAngle = angle;
    }

    public void setDrawColor(int color) {
        this.drawColor = color;
        this.brushPaint.setColor(color);
        invalidate();
    }

    /**
     * Any object that is not a Stroke throws on the cast. brushSize takes the stroke's size but
     * brushPaint keeps its old width. drawingItem keeps the stroke for freehand drawing.
     */
    public void setDrawingObject(Object items) {
        Stroke object = (Stroke) items;
        this.drawingItem = object;
        object.reset();
        this.brushSize = this.drawingItem.getSize();
        this.drawingItem.getRadius();
        this.drawingItem.finish();
    }

    /**
     * Stores the same RectF object the caller passed in.
     */
    public void setFrameClipRect(RectF frameClip) {
        this.frameClipRect = frameClip;
    }

    public void setFreHandDrawMode(boolean mode) {
        this.freeHandDrawMode = mode;
    }

    public void setOnLongClickListener(LongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setResizeMode(boolean v) {
        resizeMode = v;
    }

    /**
     * The tiled bounds are the view rectangle scaled by 1 / scaleFactor around its centre. A
     * 1000x800 view with scaleFactor 2 gives 250,200 to 750,600. The view must already be laid
     * out, since the size is read here.
     */
    public void setTexture(Bitmap bitmap) {
        this.texture = new BitmapDrawable(getResources(), bitmap);
        this.texture.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        if (this.texture != null) {
            RectF bounds = new RectF((float) 0, (float) 0, (float) this.getWidth(), (float) this.getHeight());
            Matrix m = new Matrix();
            float scaling = 1.0f / this.scaleFactor;
            m.postScale(scaling, scaling, bounds.centerX(), bounds.centerY());
            m.mapRect(bounds);
            this.texture.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
    }

    /**
     * Clears only each sticker's selected flag; selectedItem and activeControlPoint stay as they
     * are.
     */
    public void clearSelection() {
        Iterator<StickerItem> it = this.images.iterator();
        while (it.hasNext()) {
            it.next().selected = false;
        }
    }

    /**
     * Hit test used by the controller. Entries in items are checked from last to first against
     * their inclusive edges, then stickers from last to first against their bounds. The first
     * object containing the touch point is returned, or null when nothing does.
     */
    @Override
    public Object a(gp3.c ts) {
        boolean inside;
        float x = ts.q;
        float y = ts.s;
        int i = 0;
        for (i = this.items.size() - 1; i >= 0; i--) {
            Object o = this.items.get(i);
            if (o instanceof TextItem) {
                TextItem ti = (TextItem) o;
                inside = x >= ti.left && x <= ti.right && y >= ti.top && y <= ti.bottom;
                if (inside) {
                    return o;
                }
            } else if (o instanceof BitmapSprite) {
                BitmapSprite sprite = (BitmapSprite) o;
                inside = x >= sprite.left && x <= sprite.right && y >= sprite.top && y <= sprite.bottom;
                if (inside) {
                    return o;
                }
            }
        }
        for (i = this.images.size() - 1; i >= 0; i--) {

            if (images.get(i) instanceof StickerItem) {
                StickerItem object2 = this.images.get(i);

                this.lastHitItem = object2;
                if (object2.bounds.contains(x, y)) {
                    return this.lastHitItem;
                }
            }


        }

        return null;
    }

    /**
     * Reports an object's current state for the controller. The scale passed is the mean of the x
     * and y scales, so 1.2 and 0.8 give 1.0, and flags picks the scale and rotation arguments.
     */
    @Override
    public void a(Object o, BitmapSprite.SpriteParams params) {
        if (o instanceof TextItem) {
            TextItem ti = (TextItem) o;
            params.set(ti.centerX, ti.centerY, (this.flags & 2) == 0, (ti.scaleX + ti.scaleY) / 2.0f, (this.flags & 2) != 0, ti.scaleX, ti.scaleY, (this.flags & 1) != 0, ti.rotation);
        } else if (o instanceof BitmapSprite) {
            BitmapSprite sprite = (BitmapSprite) o;
            params.set(sprite.centerX, sprite.centerY, (this.flags & 2) == 0, (sprite.scaleX + sprite.scaleY) / 2.0f, (this.flags & 2) != 0, sprite.scaleX, sprite.scaleY, (this.flags & 1) != 0, sprite.rotation);
        } else if (o instanceof StickerItem) {

            BitmapSprite sprite = (StickerItem) o;
            params.set(sprite.centerX, sprite.centerY, (this.flags & 2) == 0, (sprite.scaleX + sprite.scaleY) / 2.0f, (this.flags & 2) != 0, sprite.scaleX, sprite.scaleY, (this.flags & 1) != 0, sprite.rotation);

        }
    }

    /**
     * Long-press callback: keeps a StickerItem as the selection, clears it for anything else, and
     * passes the object on to the listener.
     */
    @Override
    public void c(Object o, gp3.c touchState) {
        if (o instanceof StickerItem) {

            selectedItem = (StickerItem) o;

        } else {

            this.selectedItem = null;

        }
        longClickListener.onItemLongPress(o, touchState);
    }

    /**
     * Copies the controller's touch state for the debug markers and redraws.
     */
    @Override
    public void b(Object o, gp3.c touchState) {
        this.touchState.a(touchState);
        Log.e("lp", "selecte object");
        invalidate();
    }

    /**
     * Any non-null item is appended at the end of images, so it is drawn last and hit first.
     */
    public void addItem(StickerItem item) {

        if (item instanceof StickerItem) {
            images.add(item);
        } else {
            Layer dl = new Layer();
            int inspos = 0;
            while (inspos < this.images.size()) {
                int next = inspos + 1;
                if (this.images.size() == next) {
                    continue;
                }
                inspos = next;
            }
            if (inspos != 0) {
                this.images.add(inspos, item);
            } else {
                this.images.add(inspos, item);
            }
            if (this.images.size() == 0) {
                this.images.add(item);
            }
            int resizedWidth = 50;
            int resizedHeight = 50;
            if (getLayers().size() != 0) {
                getLayers().size();
            }
            Bitmap.createScaledBitmap(item.bitmap, resizedWidth, resizedHeight, true);
            getLayers().add(dl);
        }


    }

    /**
     * Fits the newest sticker so its bitmap covers its bounds, centred at (x, y). Bounds of
     * 300x200 and a 600x300 bitmap give 300 / 600 = 0.5, but 300 * 0.5 = 150 is under 200, so the
     * scale becomes 200 / 300 = 0.667. Any exception is swallowed, including the one from an empty
     * list.
     */
    public void fitLastItem(Context context, float x, float y) {
        try {
            Resources r = context.getResources();
            {


                int index = images.size() - 1;


                if (images.get(index) instanceof StickerItem) {
                    StickerItem item = images.get(index);


                    RectF target = item.bounds;
                    float iw = (float) item.bitmap.getHeight();
                    float targetSize = target.width() / ((float) item.bitmap.getWidth());
                    if (iw * targetSize < target.height()) {
                        targetSize = target.height() / iw;
                    }
                    item.updatePosition(r, x, y, targetSize);
                }


            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same cover scale as fitLastItem, but centres on the item's current bounds and sets
     * needsInit before updatePosition.
     */
    public final void fitItem(Resources r, StickerItem item) {
        RectF bounds = item.bounds;
        float targetSize = (float) item.bitmap.getHeight();
        float scale = bounds.width() / ((float) item.bitmap.getWidth());
        if (targetSize * scale < bounds.height()) {
            scale = bounds.height() / targetSize;
        }
        item.needsInit = true;
        item.updatePosition(r, bounds.centerX(), bounds.centerY(), scale);
    }

    /**
     * Selection callback: keeps a StickerItem as the selection, clears it for anything else, and
     * reports the object through onItemSelected.
     */
    @Override
    public void a(Object o, gp3.c touchState) {
        if (o instanceof StickerItem) {

            selectedItem = (StickerItem) o;

        } else {

            this.selectedItem = null;

        }
        longClickListener.onItemSelected(o, touchState);
    }

    /**
     * Applies new position, scale and rotation from the controller and returns whatever
     * applyParams reported. A StickerItem is also stored as pressedItem, so the next UP can swap
     * its bitmap.
     */
    @Override
    public boolean a(Object o, BitmapSprite.SpriteParams params, gp3.c touchState) {
        this.touchState.a(touchState);
        boolean handled = false;
        if (o instanceof TextItem) {
            TextItem ti = (TextItem) o;
            float x = params.x;
            float y = params.y;
            float sx = params.getScaleX();
            float sy = params.getScaleX();
            float r = !params.mirrored ? 0.0f : params.rotation;
            float w = (float) 0;
            float sw = w * sx;
            float sh = w * sy;
            float left = x - sw;
            float top = y - sh;
            float minSize = w - 100.0f;
            if (!(left > minSize) && !(x + sw < 100.0f)) {
                if (!(top > minSize) && !(y + sh < 100.0f)) {
                    ti.centerX = x;
                    ti.centerY = y;
                    ti.scaleX = sx;
                    ti.scaleY = sy;
                    ti.rotation = r;
                    ti.left = left;
                    ti.top = top;
                    throw null;
                }
            }
        } else if (o instanceof StickerItem) {
            pressedItem = (StickerItem) o;
            handled = pressedItem.applyParams(params);
        } else if (o instanceof BitmapSprite) {
            handled = ((BitmapSprite) o).applyParams(params);
        }
        invalidate();
        return handled;
    }


    /**
     * Both methods are called from the controller callbacks of this view with no null check on the
     * listener.
     */
    public interface LongClickListener {
        void onItemLongPress(Object obj, gp3.c touchState);

        void onItemSelected(Object obj, gp3.c touchState);
    }

}
