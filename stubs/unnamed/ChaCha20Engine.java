// Stand-in for the crypto library's ChaCha20 base (renamed) that ChaCha20Cipher and XChaCha20Cipher
// extend: it runs the ChaCha20 block function (RFC 8439) and its keystream for real. Subclasses give
// the nonce size and the initial state.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

public abstract class ChaCha20Engine {
    /** "expand 32-byte k" as four little-endian words. */
    public static final int[] SIGMA = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574};

    public final int[] key;
    public final int initialCounter;

    public ChaCha20Engine(byte[] key, int initialCounter) throws InvalidKeyException {
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.key = toInts(key);
        this.initialCounter = initialCounter;
    }

    public abstract int nonceSize();

    public abstract int[] createState(int[] nonceInts, int initialBlockCounter);

    /** Puts the constants and the key into words 0 to 11 of the state. */
    public static void initState(int[] state, int[] key) {
        System.arraycopy(SIGMA, 0, state, 0, 4);
        System.arraycopy(key, 0, state, 4, 8);
    }

    public static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b]; x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d]; x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b]; x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d]; x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }

    /** The 20 rounds (10 column and diagonal double rounds), in place, without the final addition. */
    public static void shuffleState(int[] state) {
        for (int i = 0; i < 10; i++) {
            quarterRound(state, 0, 4, 8, 12);
            quarterRound(state, 1, 5, 9, 13);
            quarterRound(state, 2, 6, 10, 14);
            quarterRound(state, 3, 7, 11, 15);
            quarterRound(state, 0, 5, 10, 15);
            quarterRound(state, 1, 6, 11, 12);
            quarterRound(state, 2, 7, 8, 13);
            quarterRound(state, 3, 4, 9, 14);
        }
    }

    public static int[] toInts(byte[] bytes) {
        IntBuffer ints = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] out = new int[ints.remaining()];
        ints.get(out);
        return out;
    }

    /** One 64-byte keystream block for the nonce and block counter, little-endian, at position 0. */
    public ByteBuffer keyStreamBlock(byte[] nonce, int counter) {
        int[] state = createState(toInts(nonce), counter);
        int[] working = state.clone();
        shuffleState(working);
        for (int i = 0; i < 16; i++) {
            working[i] += state[i];
        }
        ByteBuffer out = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        out.asIntBuffer().put(working, 0, 16);
        return out;
    }

    /** Writes a fresh random nonce, then the plaintext XORed with the keystream, into output. */
    public void encrypt(ByteBuffer output, byte[] plaintext) {
        if (output.remaining() < nonceSize() + plaintext.length) {
            throw new IllegalArgumentException("Given ByteBuffer output is too small");
        }
        byte[] nonce = new byte[nonceSize()];
        new SecureRandom().nextBytes(nonce);
        output.put(nonce);
        for (int offset = 0, block = 0; offset < plaintext.length; offset += 64, block++) {
            ByteBuffer keyStream = keyStreamBlock(nonce, initialCounter + block);
            int n = Math.min(64, plaintext.length - offset);
            for (int i = 0; i < n; i++) {
                output.put((byte) (plaintext[offset + i] ^ keyStream.get(i)));
            }
        }
    }
}
