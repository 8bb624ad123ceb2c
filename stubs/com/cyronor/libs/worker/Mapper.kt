// Stand-in for a renamed library internal: com.cyronor.libs.worker.Mapper, a one-value function.
package com.cyronor.libs.worker

interface Mapper {
    fun apply(input: Any?): Any?
}
