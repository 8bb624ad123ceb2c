// Stand-in for the futures library's marker of a trusted future whose failure may be read directly.
package com.cyronor.libs.worker;

public interface FailedFuture {
}
