/*
 * Named group of MediaItem children, with a level that starts at 1.
 */
package unnamed;

import java.util.ArrayList;

public class Category{
    public String name;
    public ArrayList<MediaItem> children;
    public int level = 1;

    public Category() {
        children = new ArrayList<MediaItem>();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Category)) {
            return false;
        }
        // Only names are compared; children and level are ignored. A null name on this object
        // throws NullPointerException.
        return name.equals(((Category)obj).name);
    }
}
