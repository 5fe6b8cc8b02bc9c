// Stand-in for the renamed play-services ConnectionResult: a status code, 0 meaning success.
package unnamed;

public final class ConnectionStatus {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }
}
