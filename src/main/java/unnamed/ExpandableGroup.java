/*
 * Expandable group with a title whose NativeImage items are copied into two lists. items keeps
 * them as NativeImage, and subItems, which getItems returns, keeps the same objects as
 * NativeImageInterface. Null color or text-size arguments fall back to class defaults.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class ExpandableGroup extends ExpandableBase {
    public static final int DEFAULT_PRIMARY_COLOR = Color.rgb(12, 174, 206);
    public static final int DEFAULT_GRAY_COLOR = Color.rgb(204, 204, 204);
    /**
     * Set in the static block at the end to DEFAULT_PRIMARY_COLOR; it is the fallback for item
     * color. Title color falls back to DEFAULT_GRAY_COLOR instead.
     */
    public static final int DEFAULT_COLOR;

    private static final int MIN_TEXT_SIZE = 12;
    public final String title;

    public final List<NativeImage> items = new ArrayList();
    public final List<NativeImageInterface> subItems = new ArrayList();

    public final int titleColor;
    public final int itemColor;
    public final int textSize;
    public final int paddingLeft;
    public final int paddingRight;

    public ExpandableGroup(String title, List<NativeImage> items, Integer titleColor, Integer itemsColor, Integer textSize, int paddingLeft, int paddingRight, boolean flag) {
        this.title = title;
        // A null list leaves both lists empty. Copying keeps later changes to the caller's list
        // out of this group, though the items themselves are shared.
        if (items != null) {
            for(int index = 0; index < items.size(); ++index) {
                NativeImage image = (NativeImage)items.get(index);
                this.items.add(image);
                this.subItems.add(image);
            }
        }

        this.titleColor = titleColor != null ? titleColor : DEFAULT_GRAY_COLOR;
        this.itemColor = itemsColor != null ? itemsColor : DEFAULT_COLOR;
        // A null text size becomes MIN_TEXT_SIZE, which is 12.
        this.textSize = textSize != null ? textSize : MIN_TEXT_SIZE;

        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    public final String getTitle() { return this.title; }

    @Override
    public final List<NativeImageInterface> getItems() {
        return this.subItems;
    }

    static {
        DEFAULT_COLOR = DEFAULT_PRIMARY_COLOR;
    }
}
