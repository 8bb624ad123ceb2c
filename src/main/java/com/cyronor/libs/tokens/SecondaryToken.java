package com.cyronor.libs.tokens;

/** Marker interface extending {@link Token}. */
public interface SecondaryToken extends Token {
}
