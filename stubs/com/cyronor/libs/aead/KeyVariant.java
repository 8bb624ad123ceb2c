// Stand-in for the crypto library's AES-CMAC output prefix variants.
package com.cyronor.libs.aead;

public enum KeyVariant { TINK, NO_PREFIX }
