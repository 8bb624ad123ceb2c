// Stands in for the renamed Kotlin string-template helpers.
package com.cyronor.libs.format;

public final class StringHelper {
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String finish(StringBuilder builder, int value, char last) {
        return builder.append(value).append(last).toString();
    }
}
