// Stand-in for a renamed library request holding a payload.
package unnamed;

public class ConnectionRequest {
    public Object payload;
}
