// Stand-in for a renamed library internal: com.cyronor.libs.worker.Mapper, a one-value function (Kotlin: the worker package's Java is left out until its issue lands).
package com.cyronor.libs.worker

interface Mapper {
    fun apply(input: Any?): Any?
}
