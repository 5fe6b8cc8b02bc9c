// Stand-in for protobuf-lite CodedOutputStream's size helpers under another renamed name.
package unnamed;

public final class OutputSizes extends CodedOutput {
}
