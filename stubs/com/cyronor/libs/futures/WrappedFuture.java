// Stand-in for the futures library's marker of futures with a fast failure path.
package com.cyronor.libs.futures;

public interface WrappedFuture {
}
