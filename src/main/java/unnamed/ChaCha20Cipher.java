/*
 * Builds the 16-word starting state for ChaCha20 from a 12-byte nonce. initState fills the state
 * from the key, word 12 takes the block counter, and words 13 to 15 take the three nonce words.
 */
package unnamed;

import java.security.InvalidKeyException;

/**
 * A {@link ChaCha20Engine} that encrypts with the classic ChaCha20 construction, which uses a
 * 96-bit nonce.
 */
public final class ChaCha20Cipher extends ChaCha20Engine {

    public ChaCha20Cipher(byte[] key, int initialCount) throws InvalidKeyException {
        super(key, initialCount);
    }

    @Override
    public final int nonceSize() {
        return 12;
    }

    @Override
    public final int[] createState(int[] nonceInts, int initialBlockCounter) {
        // Any nonce that is not three words long is rejected. The message reports the size in bits
        // as words times 32, so a two-word nonce shows as 64 bits.
        if (nonceInts.length != 3) {
            throw new IllegalArgumentException(
                    String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce",
                                  nonceInts.length << 5));
        }
        int[] state = new int[16];
        initState(state, key);
        state[12] = initialBlockCounter;
        System.arraycopy(nonceInts, 0, state, 13, nonceInts.length);
        return state;
    }
}
