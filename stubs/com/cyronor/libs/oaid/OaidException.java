// Stand-in for the device-id library's OAID failure.
package com.cyronor.libs.oaid;

public class OaidException extends Exception {
    public OaidException(String message) {
        super(message);
    }
}
