/*
 * Declares a generic factory that builds an instance from an algorithm name and a security
 * Provider.
 */
package ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory<T> {
    T create(String name, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
