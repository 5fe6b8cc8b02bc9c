// Stand-in for the renamed Glide DataSource (z5): where a loaded resource came from.
package unnamed;

public class z5 {
    public final String name;

    public z5(String name) {
        this.name = name;
    }
}
