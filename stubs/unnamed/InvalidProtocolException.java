// Stand-in for protobuf-lite InvalidProtocolBufferException (renamed).
package unnamed;

import java.io.IOException;

/**
 * Unlike protobuf's class, this stub cannot carry an unfinished message.
 */
public class InvalidProtocolException extends IOException {
    public InvalidProtocolException(String message) {
        super(message);
    }

    public static InvalidProtocolException invalidEndTag() {
        return new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
    }

    public static InvalidProtocolException invalidWireType() {
        return new InvalidProtocolException("Protocol message tag had invalid wire type.");
    }
}
