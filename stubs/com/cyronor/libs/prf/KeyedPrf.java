// Stand-in for the crypto library's keyed PRF (AES-CMAC) interface.
package com.cyronor.libs.prf;

import java.security.GeneralSecurityException;

public interface KeyedPrf {
    byte[] computeCmac(byte[] input, int outputLength) throws GeneralSecurityException;
}
