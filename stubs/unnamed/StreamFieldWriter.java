// Stand-in for protobuf-lite CodedOutputStreamWriter under another renamed name: writes MessageSet items
// (a group 1 holding type id 2 and the message bytes 3).
package unnamed;

public class StreamFieldWriter extends CodedFieldWriter {
    public StreamFieldWriter(CodedOutput output) {
        super(output);
    }

    public void writeMessageSetItem(int fieldNumber, Object value) {
        output.writeTag(1, 3);
        output.writeUInt32(2, fieldNumber);
        output.writeBytes(3, value instanceof ByteSequence ? (ByteSequence) value
                : new ByteSequence(ProtoMessage.toByteArray((ProtoMessage) value)));
        output.writeTag(1, 4);
    }
}
