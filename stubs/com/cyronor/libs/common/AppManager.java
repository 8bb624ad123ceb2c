// Stands in for the crypto library's renamed hex codec and parameters-format parser.
package com.cyronor.libs.common;

import com.cyronor.libs.R2.F;
import com.cyronor.libs.R2.i;
import com.cyronor.libs.aead.KeyVariant;
import com.cyronor.libs.daead.SivParameters;
import com.cyronor.libs.daead.SivVariant;
import com.cyronor.libs.keyset.KeyParameters;
import com.cyronor.libs.proto.KeyTemplate;
import com.cyronor.libs.protobuf.ProtoRegistry;
import java.security.GeneralSecurityException;

public final class AppManager {
    private static final String HEX = "0123456789abcdef";
    private static final char[] DIGITS = HEX.toCharArray();

    public static String hexEncode(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            out.append(DIGITS[(b >> 4) & 15]).append(DIGITS[b & 15]);
        }
        return out.toString();
    }

    /** Throws IllegalArgumentException for an odd length or a non-hex character. */
    public static byte[] hexDecode(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = HEX.indexOf(Character.toLowerCase(hex.charAt(2 * i)));
            int low = HEX.indexOf(Character.toLowerCase(hex.charAt(2 * i + 1)));
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            out[i] = (byte) (high << 4 | low);
        }
        return out;
    }

    /** Reads a KeyTemplate message back into the parameters it was serialized from. */
    public static KeyParameters parseParameters(byte[] serialized) throws GeneralSecurityException {
        KeyTemplate template;
        try {
            template = KeyTemplate.parseFrom(new i(serialized), ProtoRegistry.empty());
        } catch (F e) {
            throw new GeneralSecurityException("invalid parameters", e);
        }
        String type = template.getTypeUrl();
        try {
            // Unlike the crypto library, which resolves type URLs through its serialization
            // registry, this stub matches the URL against two class names and picks the variant by
            // enum position.
            if (type.equals(com.cyronor.libs.aead.KeyParameters.class.getName())) {
                return new com.cyronor.libs.aead.KeyParameters(template.getKeySize(), KeyVariant.values()[template.getVariant()]);
            }
            if (type.equals(SivParameters.class.getName())) {
                return new SivParameters(template.getKeySize(), SivVariant.values()[template.getVariant()]);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new GeneralSecurityException("invalid variant in parameters", e);
        }
        throw new GeneralSecurityException("unknown parameters type " + type);
    }
}
