/*
 * Encrypts a plaintext and appends a 16-byte Poly1305 tag computed over the associated data and
 * the ciphertext, returning nonce, ciphertext and tag in one array. A subclass hook builds two
 * keystream generators from the same key. One starts at block counter 1 for encryption. The other
 * starts at counter 0, and the one-time MAC key is taken from its first block, so under a given
 * nonce the MAC key never reuses encryption keystream. seal encrypts first, reads back the nonce
 * the encryptor wrote, computes the tag in 26-bit limbs and writes it after the ciphertext.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

public abstract class ChaChaPolyCipherBase implements AeadCipher {
    public final ChaCha20Engine encryptor;
    public final ChaCha20Engine macKeyDeriver;

    public ChaChaPolyCipherBase(byte[] key) throws InvalidKeyException {
        encryptor = createHalfCipher(key, 1);
        macKeyDeriver = createHalfCipher(key, 0);
    }

    /**
     * Subclasses supply the keystream generator; the initial block counter is the only thing that
     * differs between the two instances the constructor requests.
     */
    public abstract ChaCha20Engine createHalfCipher(byte[] key, int initialBlockCounter)
            throws InvalidKeyException;

    @Override
    public byte[] seal(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // Rejects lengths whose total with nonce and tag would overflow the int buffer size.
        if (plaintext.length > Integer.MAX_VALUE - encryptor.nonceSize() - 16) {
            throw new GeneralSecurityException("plaintext too long");
        }
        //allocate new byte buffer for cipher text
        ByteBuffer output = ByteBuffer.allocate(encryptor.nonceSize() +
                plaintext.length + 16);

        if (output.remaining() < encryptor.nonceSize() + plaintext.length + 16) {
            throw new IllegalArgumentException("Given ByteBuffer output is too small");
        }
        // encrypt advances the buffer; rewinding lets the nonce be read back from the start, so
        // the layout nonce, then ciphertext, then 16 tag bytes is relied on here.
        int posBeforeEncrypt = output.position();
        encryptor.encrypt(output, plaintext);
        output.position(posBeforeEncrypt);

        byte[] nonce = new byte[encryptor.nonceSize()];
        output.get(nonce);
        // Hiding the 16 reserved tag bytes leaves remaining() equal to the ciphertext length,
        // which the MAC input and length block below use.
        output.limit(output.limit() - 16);

        byte[] additionalData;
        // Null associated data is authenticated as zero bytes.
        if (associatedData == null) {
            additionalData = new byte[0];
        } else {
            additionalData = associatedData;
        }
        // The first 32 bytes of keystream block 0 under the same nonce form the one-time key:
        // bytes 0 to 15 give r and bytes 16 to 31 give the final addend s.
        ByteBuffer polyKeyBuffer = macKeyDeriver.keyStreamBlock(nonce, 0);
        byte[] polyKey = new byte[32];
        polyKeyBuffer.get(polyKey);

        // Associated data and ciphertext are each zero-padded to a multiple of 16; for example, 5
        // bytes of AAD get 11 padding bytes and 20 ciphertext bytes get 12, giving 16 + 20 + 12 +
        // 16 = 64 bytes of MAC input including the length block.
        final int aadPaddingBytes =
                (additionalData.length % 16 == 0) ? 0 : 16 - (additionalData.length % 16);

        final int numPaddedAadBytes = additionalData.length + aadPaddingBytes;
        final int ciphertextLength = output.remaining();
        final int ciphertextPaddingBytes = (ciphertextLength % 16 == 0) ? 0 : 16 - (ciphertextLength % 16);

        final int totalMacDataLength = numPaddedAadBytes + ciphertextLength +
                ciphertextPaddingBytes + 16;
        ByteBuffer macData = ByteBuffer.allocate(totalMacDataLength);
        macData.order(ByteOrder.LITTLE_ENDIAN);
        macData.put(additionalData);
        // Jumping ahead leaves the padding as the zeros of the freshly allocated buffer.
        macData.position(numPaddedAadBytes);
        macData.put(output);
        macData.position(totalMacDataLength - 16);
        // Both lengths go in as 64-bit little-endian values, which is why the buffer order was
        // set.
        macData.putLong(additionalData.length);
        macData.putLong(ciphertextLength);
        byte[] macDataBytes = macData.array();
        long h0 = 0;
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;
        // r is split into five 26-bit limbs and clamped by these masks, which clear the bits
        // Poly1305 requires to be zero and keep the limb products small enough for 64-bit sums.
        long r0 = CommonUtils.load26(polyKey, 0, 0) & 0x3ffffff;
        long r1 = CommonUtils.load26(polyKey, 3, 2) & 0x3ffff03;
        long r2 = CommonUtils.load26(polyKey, 6, 4) & 0x3ffc0ff;
        long r3 = CommonUtils.load26(polyKey, 9, 6) & 0x3f03fff;
        long r4 = CommonUtils.load26(polyKey, 12, 8) & 0x00fffff;
        // Multiplying by 5 lets the wrapped high products fold back, because 2^130 is congruent to
        // 5 modulo 2^130 - 5.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;
        byte[] block = new byte[17];
        int macDataIndex = 0;
        long carry;

        while (macDataIndex < macDataBytes.length) {
            int block_size = Math.min(16, macDataBytes.length - macDataIndex);
            System.arraycopy(macDataBytes, macDataIndex, block, 0, block_size);
            // The extra 1 byte adds 2^128 above each 16-byte block; limb 4 starts at bit 104, so
            // that byte lands at shift 24.
            block[block_size] = 1;
            if (block_size != 16) {
                Arrays.fill(block, block_size + 1, 17, (byte) 0);
            }
            h0 = h0 + CommonUtils.load26(block, 0, 0);
            h1 = h1 + CommonUtils.load26(block, 3, 2);
            h2 = h2 + CommonUtils.load26(block, 6, 4);
            h3 = h3 + CommonUtils.load26(block, 9, 6);
            h4 = h4 + (CommonUtils.load26(block, 12, 8) | ((long) block[16] << 24));
            // Schoolbook product of h and r, with the wrapped terms pre-multiplied by 5, followed
            // by a carry chain that brings each limb back under 26 bits and folds the top carry
            // into h0.
            long tp0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1;
            long tp1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2;
            long tp2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3;
            long tp3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4;
            long tp4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0;
            carry = tp0 >> 26;
            h0 = tp0 & 0x3ffffff;
            tp1 += carry;
            carry = tp1 >> 26;
            h1 = tp1 & 0x3ffffff;
            tp2 += carry;
            carry = tp2 >> 26;
            h2 = tp2 & 0x3ffffff;
            tp3 += carry;
            carry = tp3 >> 26;
            h3 = tp3 & 0x3ffffff;
            tp4 += carry;
            carry = tp4 >> 26;
            h4 = tp4 & 0x3ffffff;
            h0 += carry * 5;
            carry = h0 >> 26;
            h0 = h0 & 0x3ffffff;
            h1 += carry;
            macDataIndex += 16;
        }
        // After the loop, a full carry pass brings every limb below 2^26.
        carry = h1 >> 26;
        h1 = h1 & 0x3ffffff;
        h2 += carry;
        carry = h2 >> 26;
        h2 = h2 & 0x3ffffff;
        h3 += carry;
        carry = h3 >> 26;
        h3 = h3 & 0x3ffffff;
        h4 += carry;
        carry = h4 >> 26;
        h4 = h4 & 0x3ffffff;
        h0 += carry * 5;
        carry = h0 >> 26;
        h0 = h0 & 0x3ffffff;
        h1 += carry;
        // g = h + 5 - 2^130. If g4 is negative, h is already below 2^130 - 5 and is kept;
        // otherwise g is the reduced value. The arithmetic shift turns the sign into an all-ones
        // or all-zeros mask, so the choice is made without a branch.
        long g0 = h0 + 5;
        carry = g0 >> 26;
        g0 &= 0x3ffffff;
        long g1 = h1 + carry;
        carry = g1 >> 26;
        g1 &= 0x3ffffff;
        long g2 = h2 + carry;
        carry = g2 >> 26;
        g2 &= 0x3ffffff;
        long g3 = h3 + carry;
        carry = g3 >> 26;
        g3 &= 0x3ffffff;
        long g4 = h4 + carry - (1L << 26);

        long mask = (g4 >> 63);
        h0 &= mask;
        h1 &= mask;
        h2 &= mask;
        h3 &= mask;
        h4 &= mask;
        mask = ~mask;
        g0 &= mask;
        g1 &= mask;
        g2 &= mask;
        g3 &= mask;
        g4 &= mask;
        h0 |= g0;
        h1 |= g1;
        h2 |= g2;
        h3 |= g3;
        h4 |= g4;

        // Repacks the five 26-bit limbs into four 32-bit words, dropping bits above 2^128.
        h0 = (h0 | (h1 << 26)) & 0xffffffffL;
        h1 = ((h1 >> 6) | (h2 << 20)) & 0xffffffffL;
        h2 = ((h2 >> 12) | (h3 << 14)) & 0xffffffffL;
        h3 = ((h3 >> 18) | (h4 << 8)) & 0xffffffffL;

        // Adds s word by word with carries; the last carry is dropped, so the tag is (h + s) mod
        // 2^128.
        h0 = h0 + CommonUtils.load32(polyKey, 16);
        h1 = h1 + CommonUtils.load32(polyKey, 20) + (h0 >> 32);
        h2 = h2 + CommonUtils.load32(polyKey, 24) + (h1 >> 32);
        h3 = h3 + CommonUtils.load32(polyKey, 28) + (h2 >> 32);

        h0 = h0 & 0xffffffffL;
        h1 = h1 & 0xffffffffL;
        h2 = h2 & 0xffffffffL;
        h3 = h3 & 0xffffffffL;

        final byte[] tag = new byte[16];
        CommonUtils.storeUint32(tag, h0, 0);
        CommonUtils.storeUint32(tag, h1, 4);
        CommonUtils.storeUint32(tag, h2, 8);
        CommonUtils.storeUint32(tag, h3, 12);

        // Restoring the limit exposes the 16 reserved bytes, and the tag is written where
        // macData.put left the position, right after the ciphertext.
        output.limit(output.limit() + 16);
        output.put(tag);

        return output.array();
    }

}
