package com.cyronor.libs.tokens;

/** Marker interface. */
public interface Token {
}
