/*
 * Checked exception for a failed media-codec query; it keeps the cause but does not store the
 * query argument.
 */
package unnamed;

public final class CodecQueryException
  extends Exception
{
  public CodecQueryException(Throwable cause, CodecQuery query)
  {
    super("Failed to query underlying media codecs", cause);
  }
}
