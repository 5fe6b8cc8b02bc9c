/*
 * An IOException subtype whose two constructors, message only and message with cause, pass
 * straight to IOException.
 */
package unnamed;

import java.io.IOException;

public class IOFailureException extends IOException {
    public IOFailureException(String s) {
        super(s);
    }

    public IOFailureException(String s, Throwable e) {
        super(s, e);
    }
}
