// Stands in for the crypto library's renamed key-id choice of a keyset entry.
package com.cyronor.libs.keyset;

public enum IdStrategy {
    RANDOM
}
