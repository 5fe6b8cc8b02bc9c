/*
 * A RecyclerView adapter base that tracks the selection state of each position in an ordered map
 * and switches a toolbar between normal and selection looks. A long press starts selection; while
 * selection is active or locked, taps toggle items instead. Every change goes through
 * setItemSelected or setAllSelected. These update the map, retitle the toolbar from the new count,
 * flip selectionActive when the count crosses zero, rebind rows and notify the listener.
 * updateItemView reads each row's highlight from the map and records missing positions as
 * INACTIVE, so the map grows to cover every bound position.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements ToolbarConfig.Callback {
    public RecyclerView recyclerView = null;
    /**
     * True while at least one position is ACTIVE; only the two selection methods set it, after
     * counting.
     */
    public boolean selectionActive;
    /**
     * Keeps tap-to-toggle behaviour even when nothing is selected; this class only reads it.
     */
    public boolean selectionLocked;
    public SelectionListener selectionListener = null;
    /**
     * Keeps insertion order, so getSelectedPositions lists positions in the order they were first
     * recorded, not sorted. For example, binding 3 before 0 yields [3, 0] when both are active.
     */
    public Map<Integer, SelectionState> selectedStates = new LinkedHashMap<>();
    public ToolbarHelper toolbarHelper;

    public enum SelectionAction {
        SELECT,
        DESELECT
    }

    public interface SelectionListener {
        void onAllDeselected(int selectedItems, int totalItems);

        void onAllSelected(int selectedItems, int totalItems);

        void onItemDeselected(int position, int selectedItems, int totalItems);

        void onItemSelected(int position, int selectedItems, int totalItems);
    }

    public enum SelectionState {
        ACTIVE,
        INACTIVE
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        View itemView = holder.itemView;
        // Tap listeners are attached only in selection mode. A recycled view keeps whatever
        // listener it last had, so the click handler checks the mode again.
        if (this.selectionActive || this.selectionLocked) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position when the tap happens, because the position at bind time
                    // can shift.
                    int adapterPosition = holder.getAdapterPosition();
                    if (SelectableAdapter.this.selectionActive || SelectableAdapter.this.selectionLocked) {
                        SelectableAdapter.this.toggleSelection(adapterPosition);
                    }
                }
            });
        }
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                // A long press only starts selection; during selection it is consumed without
                // toggling.
                if (!(SelectableAdapter.this.selectionActive || SelectableAdapter.this.selectionLocked)) {
                    SelectableAdapter.this.toggleSelection(adapterPosition);
                }
                return true;
            }
        });
        updateItemView(itemView, holder.getAdapterPosition());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Seeds every current position not yet set (setAllSelected may run before attaching) as
        // INACTIVE. Positions that appear later are filled in by updateItemView.
        for (int i = 0; i < getItemCount(); i++) {
            this.selectedStates.putIfAbsent(Integer.valueOf(i), SelectionState.INACTIVE);
        }
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Both branches set alpha 1, so by default selected and unselected rows look the same.
     * Overriding this is where a highlight can be shown.
     */
    public void setItemHighlight(@NonNull View view, boolean z) {
        if (z) {
            view.setAlpha(1.0f);
        } else {
            view.setAlpha(1.0f);
        }
    }
    /**
     * Rebinds every row, but only once the adapter is attached; before that, a change only updates
     * the map.
     */
    public final void refresh() {
        if (this.recyclerView != null) {
            notifyDataSetChanged();
        }
    }
    /**
     * A missing entry is recorded as INACTIVE, and the method then calls itself once, which now
     * takes the first branch.
     */
    public final void updateItemView(View view, int position) {
        if (this.selectedStates.containsKey(Integer.valueOf(position))) {
            if (this.selectedStates.get(Integer.valueOf(position)).equals(SelectionState.ACTIVE)) {
                setItemHighlight(view, true);
            } else {
                setItemHighlight(view, false);
            }
        } else {
            this.selectedStates.put(Integer.valueOf(position), SelectionState.INACTIVE);
            updateItemView(view, position);
        }
    }

    /**
     * Positions with no entry are ignored. Binding creates entries, so only positions never bound
     * or seeded are skipped.
     */
    public final void toggleSelection(int position) {
        if (this.selectedStates.containsKey(Integer.valueOf(position))) {
            if (this.selectedStates.get(Integer.valueOf(position)).equals(SelectionState.ACTIVE)) {
                setItemSelected(SelectionAction.DESELECT, position, true, true);
            } else {
                setItemSelected(SelectionAction.SELECT, position, true, true);
            }
        }
    }

    /**
     * Scans the whole map on every call; for example, {0:ACTIVE, 1:INACTIVE, 2:ACTIVE} gives [0,
     * 2].
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        for (Map.Entry<Integer, SelectionState> entry : this.selectedStates.entrySet()) {
            if (entry.getValue().equals(SelectionState.ACTIVE)) {
                positions.add(entry.getKey());
            }
        }
        return positions;
    }

    public final void setItemSelected(SelectionAction action, int position, boolean animate, boolean updateToolbar) {
        if (updateToolbar) {
            // vibrate2 checks the mode before this change is applied, so it only vibrates when
            // selection starts from the idle state.
            vibrate2();
        }
        if (action == SelectionAction.SELECT) {
            this.selectedStates.put(position, SelectionState.ACTIVE);
        } else {
            this.selectedStates.put(position, SelectionState.INACTIVE);
        }
        // Counted from the map after the update; for example, selecting position 4 with 2 already
        // active gives 3.
        int size = getSelectedPositions().size();
        updateToolbar(size);
        boolean z = size > 0;
        // The flag flips exactly when the count crosses zero. All rows must then be rebound so
        // that their tap listeners match the new mode.
        if (this.selectionActive != z) {
            this.selectionActive = z;
            refresh();
        }
        refresh();
        if (this.selectionListener != null && animate) {
            if (action == SelectionAction.SELECT) {
                // The total passed is the map size, which counts only the positions recorded so
                // far and can differ from getItemCount. The animate flag also decides whether the
                // listener is told at all.
                this.selectionListener.onItemSelected(position, size, this.selectedStates.size());
            } else {
                this.selectionListener.onItemDeselected(position, size, this.selectedStates.size());
            }
        }
    }

    /**
     * Needs an attached RecyclerView for a context and the VIBRATE permission; 0 is
     * PackageManager.PERMISSION_GRANTED. It vibrates for 10 ms.
     */
    public final void vibrate2() {
        if (!this.selectionActive && !this.selectionLocked) {
            if (this.recyclerView != null && ContextCompat.checkSelfPermission(this.recyclerView.getContext(), "android.permission.VIBRATE") == 0) {
                ((Vibrator) this.recyclerView.getContext().getSystemService("vibrator")).vibrate(10L);
            }
        }
    }

    public final void setAllSelected(SelectionAction action) {
        int size;
        vibrate2();
        SelectionState selectionState = SelectionState.INACTIVE;
        if (action == SelectionAction.SELECT) {
            // Select-all counts every item and deselect-all counts zero, without reading the map.
            size = getItemCount();
            selectionState = SelectionState.ACTIVE;
        } else {
            size = 0;
        }
        // Every item position gets the state, also before the adapter is attached.
        for (int i = 0; i < getItemCount(); i++) {
            this.selectedStates.put(i, selectionState);
        }
        updateToolbar(size);
        boolean z = size > 0;
        if (this.selectionActive != z) {
            this.selectionActive = z;
            refresh();
        }
        refresh();
        // Unlike setItemSelected, this always notifies the listener. Its counts come from the
        // whole map, so positions beyond the current item count are included with their earlier
        // state.
        if (this.selectionListener != null) {
            if (action == SelectionAction.SELECT) {
                this.selectionListener.onAllSelected(getSelectedPositions().size(), this.selectedStates.size());
            } else {
                this.selectionListener.onAllDeselected(getSelectedPositions().size(), this.selectedStates.size());
            }
        }
    }

    /**
     * Does nothing without a toolbar helper, or when no selection is active or locked and the
     * count is 0. setItemSelected calls this before it clears selectionActive, so deselecting the
     * last item still enters here with count 0 and restores the normal toolbar.
     */
    public final void updateToolbar(int count) {
        
        if (this.selectionActive || this.selectionLocked || count > 0) {
            if (this.toolbarHelper != null) {
                if (count == 0) {
                    // Restore the regular toolbar appearance
                    int homeIndicatorRes = this.toolbarHelper.config.navIconRes;
                    // A zero resource means there is no navigation icon, so the home-as-up button
                    // is hidden.
                    if (homeIndicatorRes != 0) {
                        this.toolbarHelper.actionBar.setHomeAsUpIndicator(homeIndicatorRes);
                        this.toolbarHelper.actionBar.setDisplayHomeAsUpEnabled(true);
                        this.toolbarHelper.config.toolbar.setNavigationOnClickListener(this.toolbarHelper.config.navClickListener);
                    } else {
                        this.toolbarHelper.actionBar.setDisplayHomeAsUpEnabled(false);
                    }
                    this.toolbarHelper.actionBar.setBackgroundDrawable(new ColorDrawable(this.toolbarHelper.config.primaryColor));
                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = this.toolbarHelper.activity.getWindow();
                        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
                        // setStatusBarColor needs in order to take effect.
                        window.addFlags(Integer.MIN_VALUE);
                        window.setStatusBarColor(this.toolbarHelper.config.primaryDarkColor);
                    }
                } else if (count > 0) {
                    // Switch the toolbar into multi-selection mode
                    toolbarHelper.actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
                    toolbarHelper.actionBar.setDisplayHomeAsUpEnabled(true);
                    int selectionColorRes = this.toolbarHelper.config.selectionColorRes;
                    if (selectionColorRes != 0) {
                        this.toolbarHelper.actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.toolbarHelper.activity, selectionColorRes)));
                    }
                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = this.toolbarHelper.activity.getWindow();
                        window.addFlags(Integer.MIN_VALUE);
                        // The status bar colour comes from the titleRes resource; it is left
                        // unchanged when titleRes is 0.
                        if (this.toolbarHelper.config.titleRes != 0) {window.setStatusBarColor(ContextCompat.getColor(this.toolbarHelper.activity, this.toolbarHelper.config.titleRes));
                           }
                    }
                    // The close listener replaces the navigation click while selecting. Restoring
                    // puts navClickListener back only when a navigation icon is configured.
                    this.toolbarHelper.config.toolbar.setNavigationOnClickListener(new SelectionCloseListener(this.toolbarHelper));
                }
                if (count > 0) {
                    int quantityRes = this.toolbarHelper.config.subtitleRes;
                    String subtitle = this.toolbarHelper.config.subtitle;
                    // Without a plurals resource (0 or -1), the title is the count followed by the
                    // subtitle; for example, 3 and "photos" give "3 photos". Without a subtitle it
                    // is just "3".
                    if (quantityRes == 0 || quantityRes == -1) {
                        if (subtitle != null) {
                            this.toolbarHelper.actionBar.setTitle(String.format(Locale.UK, "%d %s", new Object[]{Integer.valueOf(count), subtitle}));
                        } else {
                            this.toolbarHelper.actionBar.setTitle(String.valueOf(count));
                        }
                    } else {
                        // Otherwise the plurals resource picks the form that matches count and
                        // formats count into it.
                        this.toolbarHelper.actionBar.setTitle(this.toolbarHelper.activity.getResources().getQuantityString(quantityRes, count, new Object[]{Integer.valueOf(count)}));
                    }
                } else if (this.toolbarHelper.config.title != null) {
                    // With count 0, the title reverts to the configured title, or to the
                    // activity's title when none is set.
                    this.toolbarHelper.actionBar.setTitle(this.toolbarHelper.config.title);
                } else {
                    this.toolbarHelper.actionBar.setTitle(this.toolbarHelper.activity.getTitle());
                }
            }
        }
    }
}
