// Stand-in for MFlisar's DragSelectTouchListener (drag-select RecyclerView) with its OnDragSelectListener
// (SelectionListener). The app starts a drag itself on a long press, by setting the active flag and the start, end
// and last positions to the pressed item; the renamed copies of that code use different names for those fields, so
// each name is kept here (any flag starts the drag, the positions all hold the pressed item, and the listener may
// sit in any of the four listener fields). While the finger moves, the range from the pressed item to the item
// under the finger is reported as it grows and shrinks; near the top or bottom edge the list scrolls.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {
    /** OnDragSelectListener.onSelectChange(start, end, isSelected), under the callers' three names. */
    public interface SelectionListener {
        default void onRangeSelected(int start, int end, boolean selected) {
            onSelectionChanged(start, end, selected);
        }

        default void onSelectionChanged(int start, int end, boolean selected) {
            onStateChanged(start, end, selected);
        }

        default void onStateChanged(int start, int end, boolean selected) {
        }
    }

    public SelectionListener selectionListener, listener, callback, defaults;
    public boolean active, isActive, selectionActive, rangeSelecting, dragActive, applied, scrollRequested;
    public int startPosition = -1, endPosition = -1, lastStartPosition = -1, lastEndPosition = -1, anchorPosition = -1,
            currentPosition = -1, rangeAnchor = -1, rangeStart = -1, rangeEnd = -1, rangeCurrent = -1, minPosition = -1,
            maxPosition = -1, start = -1, end = -1, lastStart = -1, lastEnd = -1, selection = -1, sortField = -1,
            sortOrder = -1, sortType = -1, scrollPosition = -1, targetPosition = -1, topOffset = -1;
    /** The drag in progress: its first item, the item under the finger and the range last reported. */
    public boolean dragging;
    public int from, to, reportedFrom, reportedTo;

    public SelectionListener target() {
        return selectionListener != null ? selectionListener : listener != null ? listener : callback != null ? callback : defaults;
    }

    /** Takes a drag started by the app (any flag, the pressed position in any field) and clears those fields. */
    public void takeStart() {
        if (!(active || isActive || selectionActive || rangeSelecting || dragActive || applied || scrollRequested)) {
            return;
        }
        int[] all = {startPosition, endPosition, lastStartPosition, lastEndPosition, anchorPosition, currentPosition,
                rangeAnchor, rangeStart, rangeEnd, rangeCurrent, minPosition, maxPosition, start, end, lastStart, lastEnd,
                selection, sortField, sortOrder, sortType, scrollPosition, targetPosition, topOffset};
        int position = -1;
        for (int p : all) {
            position = Math.max(position, p);
        }
        active = isActive = selectionActive = rangeSelecting = dragActive = applied = scrollRequested = false;
        startPosition = endPosition = lastStartPosition = lastEndPosition = anchorPosition = currentPosition = rangeAnchor
                = rangeStart = rangeEnd = rangeCurrent = minPosition = maxPosition = start = end = lastStart = lastEnd
                = selection = sortField = sortOrder = sortType = scrollPosition = targetPosition = topOffset = -1;
        dragging = position != -1;
        from = to = reportedFrom = reportedTo = position;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        takeStart();
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return dragging;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            return;
        }
        if (action != MotionEvent.ACTION_MOVE) {
            return;
        }
        int edge = rv.getHeight() / 10;
        if (e.getY() < edge) {
            rv.scrollBy(0, -edge / 2);
        } else if (e.getY() > rv.getHeight() - edge) {
            rv.scrollBy(0, edge / 2);
        }
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
        if (position != RecyclerView.NO_POSITION && position != to) {
            to = position;
            report();
        }
    }

    /** Reports the items that joined (true) or left (false) the range since the last report. */
    public void report() {
        SelectionListener l = target();
        int newFrom = Math.min(from, to), newTo = Math.max(from, to);
        if (l != null) {
            if (newFrom > reportedFrom) {
                l.onRangeSelected(reportedFrom, newFrom - 1, false);
            } else if (newFrom < reportedFrom) {
                l.onRangeSelected(newFrom, reportedFrom - 1, true);
            }
            if (newTo > reportedTo) {
                l.onRangeSelected(reportedTo + 1, newTo, true);
            } else if (newTo < reportedTo) {
                l.onRangeSelected(newTo + 1, reportedTo, false);
            }
        }
        reportedFrom = newFrom;
        reportedTo = newTo;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
