/*
 * Stores fields in parallel tags and values arrays, of which the first count entries are live,
 * with each tag packing a field number and a wire type. storeField appends entries and grows the
 * arrays, writeTo and writeField emit each pair in insertion order through a CodedFieldWriter, and
 * getSerializedSize sums the encoded length and memoizes it. equals and hashCode look only at the
 * first count entries, and sets created with mutable false, such as EMPTY, reject storeField.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Keeps fields as raw tag/value pairs so that they can be compared, sized and
 * written back out unchanged.
 */
public final class UnknownFieldSet {
  /**
   * Shared empty set that is immutable, so storeField on it throws UnsupportedOperationException.
   */
  public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
  public int count;
  public int[] tags;
  public Object[] values;
  /**
   * -1 means the size has not been computed yet.
   */
  public int memoizedSize = -1;
  public boolean mutable;

  /** Construct a new {@code UnknownFieldSet}. */
  public UnknownFieldSet() {
    // Starts with room for eight fields before storeField has to grow the arrays.
    this(0, new int[8], new Object[8], true);
  }

  /** Create a new {@link UnknownFieldSet} instance. */
  public static UnknownFieldSet newInstance() {
    return new UnknownFieldSet(0, new int[8], new Object[8], true);
  }

  /**
   * The arrays are used as given; both must hold at least count entries.
   */
  public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  /** Writes every stored field to the given output. */
  public final void writeTo(FieldWriter output) throws IOException {
    // An empty set writes nothing and skips the writer check.
    if (count == 0) {
      return;
    }
    final CodedFieldWriter writer = (CodedFieldWriter) output;
    if (writer == null) {
      throw new NullPointerException();
    }
    for (int i = 0; i < count; i++) {
      writeField(tags[i], values[i], output);
    }
  }

  /** Writes one field; the low three bits of the tag hold the wire type, the rest the field number. */
  public static void writeField(int tag, Object value, FieldWriter output) throws IOException {
    final int fieldNumber = tag >>> 3;
    // For example, tag 10 is field 1 (10 >>> 3) with wire type 2 (10 & 7), written as bytes, and
    // tag 13 is field 1 with wire type 5, written as fixed32.
    switch (tag & 7) {
      case 0:
        ((CodedFieldWriter) output).output.writeVarint64(fieldNumber, (Long) value);
        break;
      case 5:
        ((CodedFieldWriter) output).output.writeFixed32(fieldNumber, (Integer) value);
        break;
      case 1:
        ((CodedFieldWriter) output).output.writeFixed64(fieldNumber, (Long) value);
        break;
      case 2:
        ((CodedFieldWriter) output).output.writeBytes(fieldNumber, (ByteSequence) value);
        break;
      case 3: {
        final CodedFieldWriter writer = (CodedFieldWriter) output;
        if (writer == null) {
          throw new NullPointerException();
        }
        // A group is written as a start tag with wire type 3, the nested set's fields, then an end
        // tag with wire type 4 under the same field number.
        writer.output.writeTag(fieldNumber, 3);
        ((UnknownFieldSet) value).writeTo(output);
        writer.output.writeTag(fieldNumber, 4);
        break;
      }
      default:
        // Wire type 4 and any other type not listed are rejected.
        throw new RuntimeException(CodedDecodeException.invalidWireType());
    }
  }

  /** Get the number of bytes required to encode this field set. */
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    for (int i = 0; i < count; i++) {
      final int tag = tags[i];
      final int fieldNumber = tag >>> 3;
      switch (tag & 7) {
        case 0:
          size += CodedOutput.computeVarint64Size(fieldNumber, (long) (Long) values[i]);
          break;
        case 5:
          ((Integer) values[i]).intValue();
          size += CodedOutput.computeFixed32Size(fieldNumber);
          break;
        case 1:
          ((Long) values[i]).longValue();
          size += CodedOutput.computeFixed64Size(fieldNumber);
          break;
        case 2:
          size += CodedOutput.computeBytesSize(fieldNumber, (ByteSequence) values[i]);
          break;
        case 3:
          // A group counts its start and end tags plus the nested set's size, which is memoized
          // separately.
          size +=
              CodedOutput.computeTagSize(fieldNumber) * 2
                  + ((UnknownFieldSet) values[i]).getSerializedSize();
          break;
        default:
          throw new IllegalStateException(CodedDecodeException.invalidWireType());
      }
    }

    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof UnknownFieldSet)) {
      return false;
    }
    final UnknownFieldSet other = (UnknownFieldSet) obj;
    // Counts are compared first, so the loops below never read past either set's live entries.
    if (count != other.count) {
      return false;
    }

    final int[] thisTags = tags;
    final int[] otherTags = other.tags;
    final int size = count;
    boolean tagsEquals = true;
    for (int i = 0; i < size; i++) {
      if (thisTags[i] != otherTags[i]) {
        tagsEquals = false;
        break;
      }
    }
    if (!tagsEquals) {
      return false;
    }

    final Object[] thisValues = values;
    final Object[] otherValues = other.values;
    final int totalCount = count;

    boolean valuesEqual = true;
    for (int i = 0; i < totalCount; i++) {
      // Each live value must be non-null, since equals is called on it.
      if (!thisValues[i].equals(otherValues[i])) {
        valuesEqual = false;
        break;
      }
    }
    return valuesEqual;
  }

  @Override
  public int hashCode() {
    int hashCode = 17;
    final int size = count;
    // Mixes count, tags and values with the multiplier 31, the same parts that equals compares, so
    // equal sets hash alike.
    hashCode = 31 * hashCode + size;

    final int[] tags = this.tags;
    int tagsHashCode = 17;
    for (int i = 0; i < size; i++) {
      tagsHashCode = 31 * tagsHashCode + tags[i];
    }
    hashCode = 31 * hashCode + tagsHashCode;

    final Object[] values = this.values;
    int valuesHashCode = 17;
    for (int i = 0; i < size; i++) {
      valuesHashCode = 31 * valuesHashCode + values[i].hashCode();
    }

    hashCode = 31 * hashCode + valuesHashCode;

    return hashCode;
  }

  public final void storeField(int tag, Object value) {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
    if (count == tags.length) {
      // Growth adds 8 slots while count is below 4 and half of count after that, so the default
      // capacity of 8 grows to 12, then 18, then 27.
      final int increment = count < 4 ? 8 : count >> 1;
      final int newSize = count + increment;
      tags = Arrays.copyOf(tags, newSize);
      values = Arrays.copyOf(values, newSize);
    }

    // count advances only after both arrays hold the new pair.
    tags[count] = tag;
    values[count] = value;
    count++;
  }

}
