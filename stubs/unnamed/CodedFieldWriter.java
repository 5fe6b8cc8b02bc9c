// Stand-in for protobuf-lite CodedOutputStreamWriter (renamed): a Writer over a coded output.
package unnamed;

public class CodedFieldWriter implements FieldWriter {
    public final CodedOutput output;

    public CodedFieldWriter(CodedOutput output) {
        this.output = output;
    }
}
