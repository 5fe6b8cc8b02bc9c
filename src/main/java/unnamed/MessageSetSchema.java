/*
 * Schema for messages in the MessageSet wire format, where each extension travels as a group
 * (start tag 11, end tag 12) holding a type id in field 2 and the message bytes in field 3.
 * mergeFromStream parses from a FieldReader and mergeFromBytes from a raw byte range. In both,
 * items whose type id has no registered extension are kept in the unknown field set, keyed by that
 * id. writeTo and getSerializedSize emit extensions and stored unknown fields back as MessageSet
 * items. Equality, hashing and merging consider only unknown fields plus, for extendable types,
 * extensions.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class MessageSetSchema<T> implements ProtoSchema<T> {
  public final ProtoMessage defaultInstance;
  public final ProtoFieldParser<?, ?> unknownFieldSchema;
  public final boolean hasExtensions;
  public final ExtensionHandler<?> extensionSchema;

  public MessageSetSchema(
      ProtoFieldParser<?, ?> unknownFieldSchema,
      ExtensionHandler<?> extensionSchema,
      ProtoMessage defaultInstance) {
    this.unknownFieldSchema = unknownFieldSchema;
    // Decided once from the default instance; every branch on hasExtensions relies on the messages
    // passed in being of that same type.
    this.hasExtensions = defaultInstance instanceof GeneratedMessage.ExtendableMessage;
    this.extensionSchema = extensionSchema;
    this.defaultInstance = defaultInstance;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T newInstance() {
    // Builds a blank message from the default instance's builder, and buildPartial skips the
    // required-field check.
    return (T) defaultInstance.newBuilderForType().buildPartial();
  }

  @SuppressWarnings("unchecked")
  @Override
  public void mergeFrom(T message, T other) {
    // Unknown fields are merged first, then extensions only for extendable types; this schema
    // tracks no other fields.
    MergeUtil.mergeUnknownFields(unknownFieldSchema, message, other);
    if (hasExtensions) {
      MergeUtil.mergeExtensions(extensionSchema, message, other);
    }
  }

  @Override
  public int computeHashCode(T message) {
    // Unknown fields seed the hash, and extensions are folded in with multiplier 53 only when the
    // type is extendable.
    int hashCode = ((GeneratedMessage) message).unknownFields.hashCode();
    if (hasExtensions) {
      hashCode = hashCode * 53 + ((GeneratedMessage.ExtendableMessage) message).extensions.hashCode();
    }
    return hashCode;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean isInitialized(T message) {
    // Initialization is judged by the extension set alone, and the cast expects an extendable
    // message.
    final ExtensionFieldSet extensions = ((GeneratedMessage.ExtendableMessage) message).extensions;
    return extensions.isInitialized();
  }

  @Override
  public boolean messagesEqual(T message, T other) {
    final UnknownFieldSet messageUnknownFields = ((GeneratedMessage) message).unknownFields;
    // A mismatch in unknown fields returns false before the extensions are examined.
    if (!messageUnknownFields.equals(((GeneratedMessage) other).unknownFields)) {
      return false;
    }

    if (hasExtensions) {
      final ExtensionFieldSet messageExtensions = ((GeneratedMessage.ExtendableMessage) message).extensions;
      final ExtensionFieldSet otherExtensions = ((GeneratedMessage.ExtendableMessage) other).extensions;
      return messageExtensions.equals(otherExtensions);
    }

    return true;
  }

  @Override
  public void makeImmutable(T message) {
    ((GeneratedMessage) message).unknownFields.mutable = false;
    ((GeneratedMessage.ExtendableMessage) message).extensions.makeImmutable();
  }

  @SuppressWarnings("unchecked")
  @Override
  public void mergeFromStream(T message, FieldReader reader, ExtensionLookup extensionRegistry)
      throws IOException {
    final ProtoFieldParser<?, Object> unknownFieldSchema =
        (ProtoFieldParser<?, Object>) this.unknownFieldSchema;
    final ExtensionHandler<?> extensionSchema = this.extensionSchema;

    // Unknown fields are collected in this builder during the loop, and the finally block merges
    // it back into the message even when parsing throws.
    Object unknownFieldSetBuilder = unknownFieldSchema.builderFrom(message);
    extensionSchema.getMutableExtensions(message);

    try {
      while (true) {
        final int number = reader.getFieldNumber();
        // Integer.MAX_VALUE is treated as the stop signal; whatever was collected before it is
        // still merged by the finally block.
        if (number == Integer.MAX_VALUE) {
          return;
        }

        // Tag 11 starts a MessageSet item group.
        if (reader.tag == 11) {
          // If the item lacks those fields, typeId stays 0 and rawBytes stays null, and with no
          // bytes nothing is stored for the item.
          int typeId = 0;
          ByteData rawBytes = null;
          Object extension = null;
          // Read a MessageSetItem
          while (reader.getFieldNumber() != Integer.MAX_VALUE) {
            final int typeIdOrFieldTag = reader.tag;
            // Tag 16 carries the type id, tag 26 the message bytes.
            if (typeIdOrFieldTag == 16) {
              typeId = reader.readUInt32();
              // The extension is looked up as soon as the type id arrives, so a type id that comes
              // before the message bytes decides how those bytes are handled.
              extension = extensionSchema.findExtensionByNumber(extensionRegistry, defaultInstance, typeId);
            } else if (typeIdOrFieldTag == 26) {
              if (extension != null) {
                GeneratedMessage.GeneratedExtension knownExtension =
                    (GeneratedMessage.GeneratedExtension) extension;
                throw new NoSuchMethodError();
              } else {
                // Save the rawBytes lazily until we encounter the extension.
                rawBytes = reader.readBytes();
              }
            } else {
              // Unknown field, skip
              if (!reader.skipField()) {
                // When skipField returns false the item loop ends, and the tag must then be the
                // group end tag.
                break;
              }
            }
          }
          // Tag 12 ends the MessageSet item group.
          if (reader.tag != 12) {
            // An item that stopped on any tag other than 12 is rejected as malformed.
            throw CodedDecodeException.invalidEndTag();
          }

          // Bytes for an unregistered type id are stored as a length-delimited unknown field
          // numbered by that id, which writeTo later writes back as a MessageSet item.
          if (rawBytes != null) {
            if (extension != null) {
              GeneratedMessage.GeneratedExtension knownExtension =
                  (GeneratedMessage.GeneratedExtension) extension;
              throw new NoSuchMethodError();
            } else {
              // Write directly to the unknown field set since we don't know the type.
              unknownFieldSchema.addLengthDelimitedField(unknownFieldSetBuilder, typeId, rawBytes);
            }
          }
        } else if ((reader.tag & 7) == 2) {
          // Length-delimited fields outside an item are also matched against registered extensions
          // by field number; for example, tag 26 gives 26 >>> 3 = field 3.
          final Object extension = extensionSchema.findExtensionByNumber(extensionRegistry, defaultInstance,
              reader.tag >>> 3);
          if (extension != null) {
            GeneratedMessage.GeneratedExtension knownExtension =
                (GeneratedMessage.GeneratedExtension) extension;
            throw new NoSuchMethodError();
          } else {
            // Unmatched fields go into the unknown builder; false from parseField means an
            // end-group tag was read, which ends this message.
            if (unknownFieldSchema.parseField(unknownFieldSetBuilder, reader)) {
              continue;
            }
            // Parsed the end group tag.
            return;
          }
        } else {
          // Skip the field.
          if (!reader.skipField()) {
            // Parsed the end group tag.
            return;
          }
        }
      }
    } finally {
      unknownFieldSchema.mergeField((Object) message, unknownFieldSetBuilder);
    }
  }

  @Override
  public void writeTo(T message, FieldWriter writer)
      throws IOException {
    // Extensions are written first, then unknown fields, each as a MessageSet item.
    final ExtensionFieldSet extensions = ((GeneratedMessage.ExtendableMessage) message).extensions;
    final Iterator<?> iterator = extensions.iterator();
    while (iterator.hasNext()) {
      final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
      final ExtensionDescriptor extension = (ExtensionDescriptor) entry.getKey();
      // Only singular, unpacked message extensions can be MessageSet items, and any other kind
      // makes the write fail.
      if (extension.getLiteJavaType() != FieldJavaType.MESSAGE
          || extension.isRepeated()
          || extension.isPacked()) {
        throw new IllegalStateException("Found invalid MessageSet item.");
      }
      // A lazy entry is written as the ByteString its lazy value produces, not as a parsed
      // message.
      if (entry instanceof LazyExtensionEntry) {
        ((StreamFieldWriter) writer).writeMessageSetItem(extension.getNumber(),
            (Object) ((LazyFieldValue) ((LazyExtensionEntry) entry).entry.getValue()).toByteString());
      } else {
        ((StreamFieldWriter) writer).writeMessageSetItem(extension.getNumber(), entry.getValue());
      }
    }

    final UnknownFieldSet unknownFields = ((GeneratedMessage) message).unknownFields;
    final StreamFieldWriter streamWriter = (StreamFieldWriter) writer;
    for (int i = 0; i < unknownFields.count; i++) {
      // Shifting the tag right by 3 gives the field number, which becomes the item's type id; for
      // example, tag (5 << 3) | 2 = 42 becomes type id 5.
      streamWriter.writeMessageSetItem(unknownFields.tags[i] >>> 3, unknownFields.values[i]);
    }
  }

  @Override
  public void mergeFromBytes(T message, byte[] data, int position, int limit,
      DecodeRegisters registers) throws IOException {
    final GeneratedMessage result = (GeneratedMessage) message;

    // EMPTY is a shared static instance, so the message gets its own set before any field is
    // stored into it.
    UnknownFieldSet unknownFields = result.unknownFields;
    if (unknownFields == UnknownFieldSet.EMPTY) {
      unknownFields = UnknownFieldSet.newInstance();
      result.unknownFields = unknownFields;
    }

    ((GeneratedMessage.ExtendableMessage) message).ensureExtensionsAreMutable();

    GeneratedMessage.GeneratedExtension extension = null;
    while (position < limit) {
      // decodeVarint32 returns the new position and leaves the decoded value in registers.int1.
      position = Preconditions.decodeVarint32(data, position, registers);
      final int tag = registers.int1;
      // Tag 11 starts a MessageSet item group.
      if (tag == 11) {
        int typeId = 0;
        ByteData rawBytes = null;
        while (position < limit) {
          position = Preconditions.decodeVarint32(data, position, registers);
          final int typeIdTag = registers.int1;
          // Inside an item each tag is split into field number and wire type; for example, tag 16
          // is field 2 with wire type 0 (the varint type id), and tag 26 is field 3 with wire type
          // 2 (the bytes).
          final int fieldNumber = typeIdTag >>> 3;
          final int wireType = typeIdTag & 7;
          switch (fieldNumber) {
            // Field 2 is the type id.
            case 2:
              if (wireType == 0) {
                position = Preconditions.decodeVarint32(data, position, registers);
                typeId = registers.int1;
                extension =
                    (GeneratedMessage.GeneratedExtension)
                        extensionSchema.findExtensionByNumber(
                            registers.extensionRegistry, defaultInstance, typeId);
                // continue skips the end-tag test below; a field whose wire type does not match
                // breaks out of the switch and is skipped.
                continue;
              }
              break;
            // Field 3 is the message itself.
            case 3:
              if (extension != null) {
                SchemaRegistry registry = SchemaRegistry.INSTANCE;
                throw new NoSuchMethodError();
              }
              if (wireType == 2) {
                // Save the rawBytes lazily until we encounter the extension.
                position = Preconditions.decodeBytes(data, position, registers);
                rawBytes = (ByteData) registers.object1;
                continue;
              }
              break;
            default:
              break;
          }
          // Tag 12 ends the MessageSet item group.
          if (typeIdTag == 12) {
            break;
          } else {
            // Unknown field, skip
            position =
                Preconditions.skipField(typeIdTag, data, position, limit, registers);
          }
        }
        // (typeId << 3) | 2 rebuilds a length-delimited tag for the type id; for example, type id
        // 7 is stored under tag 58.
        if (rawBytes != null) {
          unknownFields.storeField(
              (typeId << 3) | 2, rawBytes);
        }
      } else if ((tag & 7) == 2) {
        extension =
            (GeneratedMessage.GeneratedExtension)
                extensionSchema.findExtensionByNumber(
                    registers.extensionRegistry, defaultInstance, tag >>> 3);
        if (extension != null) {
          SchemaRegistry registry = SchemaRegistry.INSTANCE;
          throw new NoSuchMethodError();
        } else {
          // Unmatched length-delimited fields outside items are decoded straight into the unknown
          // field set.
          position = Preconditions.decodeUnknownField(tag, data, position, limit, unknownFields, registers);
        }
      } else {
        // Fields of other wire types outside items are skipped and not kept.
        position = Preconditions.skipField(tag, data, position, limit, registers);
      }
    }
    // Decoding must end exactly at limit; ending anywhere else means the bytes did not form whole
    // fields.
    if (position != limit) {
      throw CodedDecodeException.parseFailure();
    }
  }

  @Override
  public int getSerializedSize(T message) {
    final UnknownFieldSet unknownFields = ((GeneratedMessage) message).unknownFields;
    // A memoizedSize of -1 means the size has not been computed yet; the total is then cached on
    // the unknown field set for later calls.
    int unknownSize = unknownFields.memoizedSize;
    if (unknownSize == -1) {
      unknownSize = 0;
      // Each item: start and end group tags, the type id and the message bytes.
      for (int j = 0; j < unknownFields.count; j++) {
        int typeId = unknownFields.tags[j] >>> 3;
        ByteData value = (ByteData) unknownFields.values[j];
        // computeTagSize(1) is doubled because the start and end group tags both carry field
        // number 1.
        int groupTagsSize = OutputSizes.computeTagSize(1) << 1;
        int typeIdSize = OutputSizes.computeUInt32Size(2, typeId) + groupTagsSize;
        unknownSize += OutputSizes.computeBytesSize(3, value) + typeIdSize;
      }
      unknownFields.memoizedSize = unknownSize;
    }

    int size = 0;
    size += unknownSize;

    if (hasExtensions) {
      final ExtensionFieldSet extensions = ((GeneratedMessage.ExtendableMessage) message).extensions;
      int extensionsSize = 0;
      // Extensions are stored as array entries plus overflow entries, so the MessageSet size of
      // each entry in both parts is added.
      for (int i = 0; i < extensions.fields.getNumArrayEntries(); i++) {
        extensionsSize += ExtensionFieldSet.computeMessageSetSize(extensions.fields.getArrayEntryAt(i));
      }
      for (Iterator iterator = extensions.fields.getOverflowEntries().iterator(); iterator.hasNext();) {
        Map.Entry entry = (Map.Entry) iterator.next();
        extensionsSize += ExtensionFieldSet.computeMessageSetSize(entry);
      }
      size += extensionsSize;
    }
    return size;
  }
}
