/*
 * Builds the 16-word XChaCha20 state from a 24-byte nonce. A parent state made from the key and
 * the first four nonce words is shuffled to derive a new eight-word key, and that key seeds the
 * child state that is returned.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.util.Arrays;

/**
 * A {@link ChaCha20Engine} that encrypts with the XChaCha20 construction, which uses a 192-bit nonce.
 */
public final class XChaCha20Cipher extends ChaCha20Engine {

  public XChaCha20Cipher(byte[] key, int initialCount) throws InvalidKeyException {
    super(key, initialCount);
  }

  @Override
  public final int nonceSize() {
    return 24;
  }

  @Override
  public final int[] createState(int[] nonceInts, int initialBlockCounter) {
    // Exactly six 32-bit words are required. A four-word nonce, for example, is reported as 128
    // bits.
    if (nonceInts.length != 6) {
      throw new IllegalArgumentException(
          String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce",
              nonceInts.length << 5));
    }
    int[] grandparentChaChaKey = key;
    int[] parentChaChaState = new int[16];
    // The parent state holds the key and the first four nonce words. After shuffleState, words 0
    // to 3 and 12 to 15 become the eight words of the derived key.
    initState(parentChaChaState, grandparentChaChaKey);
    int[] parentOutput = new int[8];
    parentChaChaState[12] = nonceInts[0];
    parentChaChaState[13] = nonceInts[1];
    parentChaChaState[14] = nonceInts[2];
    parentChaChaState[15] = nonceInts[3];
    shuffleState(parentChaChaState);
    System.arraycopy(parentChaChaState, 12, parentOutput, 4, 4);
    System.arraycopy(parentChaChaState, 0, parentOutput, 0, 4);

    int[] childChaChaState = new int[16];
    // The child state gets the derived key, the block counter in word 12, zero in word 13, and the
    // last two nonce words in words 14 and 15.
    initState(childChaChaState, Arrays.copyOf(parentOutput, 8));
    childChaChaState[12] = initialBlockCounter;
    childChaChaState[13] = 0;
    childChaChaState[14] = nonceInts[4];
    childChaChaState[15] = nonceInts[5];

    return childChaChaState;
  }
}
