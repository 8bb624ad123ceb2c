package com.cyronor.libs.sequences

import java.util.NoSuchElementException

internal class SequenceIterator<T : Any>(val generator: GeneratorSequence<T>) : Iterator<T> {

    /**
     * -2 for initial value not computed yet
     * -1 for next value has to be computed
     * 0 for no next value
     * 1 for computed and has next value
     */
    var state = -2
    var nextValue: T? = null

    fun computeNext() {
        // The first call uses the initial value and later calls use the previous one. This is why
        // nextValue is kept non-null between calls.
        nextValue = if (state == -2) generator.getInitialValue() else generator.getNextValue(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun next(): T {
        // Repeated hasNext calls compute at most once, and next does not skip a value.
        if (state < 0) {
            computeNext()
        }
        if (state == 0) throw NoSuchElementException()
        val result = nextValue as T
        // Do not clean nextValue -- need to keep state for getNextValue
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }
}
