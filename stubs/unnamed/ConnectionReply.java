// Stand-in for a renamed library reply wrapping the request's payload.
package unnamed;

public final class ConnectionReply {
    public final Object payload;

    public ConnectionReply(Object payload) {
        this.payload = payload;
    }
}
