// Stand-in for the crypto library's AES-SIV output prefix variants.
package com.cyronor.libs.daead;

public enum SivVariant { TINK, NO_PREFIX }
