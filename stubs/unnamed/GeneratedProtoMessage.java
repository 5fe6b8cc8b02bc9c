// Stand-in for protobuf-lite GeneratedMessageLite (renamed) and its Builder, which merges by copying
// the other message's public fields.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class GeneratedProtoMessage extends AbstractProtoMessage {
    public static class Builder implements ProtoMessageBuilder {
        public final GeneratedProtoMessage defaultInstance;
        public GeneratedProtoMessage instance;

        public Builder(GeneratedProtoMessage defaultInstance, GeneratedProtoMessage instance) {
            this.defaultInstance = defaultInstance;
            this.instance = instance;
        }

        /** Copies each set (non-null, non-default) public field of other onto the message being built. */
        public Builder mergeFrom(GeneratedProtoMessage other) {
            try {
                for (Field field : other.getClass().getFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                        continue;
                    }
                    Object value = field.get(other);
                    if (value != null && !value.equals(field.get(defaultInstance))) {
                        field.set(instance, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        public Object buildPartial() {
            return instance;
        }
    }
}
