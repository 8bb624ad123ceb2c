package com.cyronor.libs.sequences

/** The sequence of [initialValue] and then each value [nextValue] makes from the one before, until null. */
class GeneratorSequence<T : Any>(
    private val initialValue: () -> T?,
    private val nextValue: (T) -> T?,
) : Sequence<T> {
    fun getInitialValue(): T? = initialValue()

    fun getNextValue(value: T): T? = nextValue(value)

    override fun iterator(): Iterator<T> = SequenceIterator(this)
}
