// Stand-in for the coroutine library's result value handed to a Coordinator.
package com.cyronor.libs.coroutines;

public final class Result {
}
