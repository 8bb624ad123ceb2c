// Stands in for the crypto library's renamed "this is a bug" exception.
package com.cyronor.libs.errors;

public final class SecurityBugException extends RuntimeException {
    public SecurityBugException(String message, Throwable cause) {
        super(message, cause);
    }
}
