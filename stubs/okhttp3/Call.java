// Stand-in for OkHttp's okhttp3.Call (only passed through here).
package okhttp3;

public interface Call {
}
