// Stand-in for the crypto library's Aead interface (renamed): authenticated encryption.
package unnamed;

import java.security.GeneralSecurityException;

public interface AeadCipher {
    byte[] seal(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
