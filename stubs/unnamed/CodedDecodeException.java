// Stand-in for protobuf-lite InvalidProtocolBufferException under another renamed name.
package unnamed;

public class CodedDecodeException extends InvalidProtocolException {
    public CodedDecodeException(String message) {
        super(message);
    }

    public static CodedDecodeException invalidUtf8() {
        return new CodedDecodeException("Protocol message had invalid UTF-8.");
    }

    public static CodedDecodeException invalidEndTag() {
        return new CodedDecodeException("Protocol message end-group tag did not match expected tag.");
    }

    public static CodedDecodeException invalidWireType() {
        return new CodedDecodeException("Protocol message tag had invalid wire type.");
    }

    public static CodedDecodeException parseFailure() {
        return new CodedDecodeException("Failed to parse the message.");
    }
}
