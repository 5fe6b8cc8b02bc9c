// Stand-in for Glide's DataSource under its plain name (the z5 the qd callbacks see).
package unnamed;

public class DataSource3 extends z5 {
    public static final DataSource3 LOCAL = new DataSource3("LOCAL");

    public DataSource3(String name) {
        super(name);
    }
}
