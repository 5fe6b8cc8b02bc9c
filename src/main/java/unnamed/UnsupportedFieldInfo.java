/*
 * Stateless FieldInfoProvider; each of its three methods throws NoSuchMethodError instead of
 * returning a value.
 */
package unnamed;

public final class UnsupportedFieldInfo implements FieldInfoProvider {
  @Override
  public boolean isRequired() {
    throw new NoSuchMethodError();
  }

  @Override
  public ProtoMessage getMessageSchema() {
    throw new NoSuchMethodError();
  }

  @Override
  public int getNumber() {
    throw new NoSuchMethodError();
  }
}
