// Working replacement for OkHttp's Call (only its type is used here).
package okhttp3;

public interface Call {
}
