// Stands in for a merged class of the crypto library: a key (parameters, id requirement, key bytes) and the encrypted keyset reader/writer.
package com.cyronor.libs.async;

import android.content.SharedPreferences;
import com.cyronor.libs.adwebview.MultiTypeHolder;
import com.cyronor.libs.common.AppManager;
import com.cyronor.libs.keyset.KeyParameters;
import com.cyronor.libs.keyset.KeysetComponent;
import com.cyronor.libs.keystore.KeyManager;
import com.cyronor.libs.proto.KeysetProto;
import com.cyronor.libs.protobuf.ProtoRegistry;
import com.cyronor.libs.ui.BitmapCache;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

public final class FutureResolver {
    public final KeyParameters parameters;
    public final Integer idRequirement;
    public final byte[] keyBytes;

    public FutureResolver(KeyParameters parameters, Integer idRequirement, byte[] keyBytes) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
        this.keyBytes = keyBytes;
    }

    /** Stores the keyset encrypted under the master key, hex-encoded, through the writer's preferences editor. */
    public static void writeEncrypted(BitmapCache handle, MultiTypeHolder writer, KeyManager master, byte[] associatedData)
            throws IOException, GeneralSecurityException {
        // Unlike the crypto library, which wraps the ciphertext in an encrypted-keyset message
        // along with keyset info, this stub hex-encodes and stores the bare ciphertext.
        byte[] ciphertext = master.encrypt(handle.getKeyset().toByteArray(), associatedData);
        if (!((SharedPreferences.Editor) writer.first).putString((String) writer.second, AppManager.hexEncode(ciphertext)).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }

    public static BitmapCache readEncrypted(KeysetComponent reader, KeyManager master, byte[] associatedData)
            throws IOException, GeneralSecurityException {
        byte[] plaintext = master.decrypt(((InputStream) reader.value).readAllBytes(), associatedData);
        return BitmapCache.fromKeyset(KeysetProto.parseFrom(new ByteArrayInputStream(plaintext), ProtoRegistry.empty()));
    }
}
