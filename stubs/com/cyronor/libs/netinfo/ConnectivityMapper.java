// Stand-in for a renamed library internal: com.cyronor.libs.netinfo.ConnectivityMapper, network capabilities to a map.
package com.cyronor.libs.netinfo;

import android.net.NetworkCapabilities;

import java.util.HashMap;
import java.util.Map;

public final class ConnectivityMapper {
    /** No capabilities (no active network) map to all false. */
    public static Map<String, Object> toMap(NetworkCapabilities caps) {
        Map<String, Object> map = new HashMap<>();
        map.put("connected", caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
        map.put("wifi", caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
        map.put("cellular", caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
        map.put("ethernet", caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        return map;
    }
}
