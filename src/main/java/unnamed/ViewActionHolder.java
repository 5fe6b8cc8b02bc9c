/*
 * Holds a view together with its optional item data, slot options, position and selected flag for
 * a parent config, and reports whether that item's state is active.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

public final class ViewActionHolder extends ActionHolderBase {
    @Nullable
    public final ItemModel itemData;
    public final boolean isSelected;
    public final RenderSlot options;
    public final int position;
    @Nullable
    public ViewListener listener;
    public final View view;

    public ViewActionHolder(

            ActionHolderConfig parent,
            View view,
            @Nullable ItemModel itemData,
            RenderSlot options,
            int position,
            boolean isSelected
    ) {
        super(parent);
        this.view = view;
        this.itemData = itemData;
        this.options = options;
        this.position = position;
        this.isSelected = isSelected;
    }

    /**
     * Returns false when itemData or its state is null; otherwise the answer is the isActive() of
     * the state object returned by getState().
     */
    public final boolean isActive() {
        ItemModel data = this.itemData;
        return data != null && data.getState() != null &&

                data.getState().isActive();
    }
}
