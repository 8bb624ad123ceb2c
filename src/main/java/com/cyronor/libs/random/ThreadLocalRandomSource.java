/*
 * Supplies the calling thread's ThreadLocalRandom as the base type's Random. A Kotlin null check
 * throws if current() returned null. That instance belongs to the current thread, so callers
 * should not share it across threads.
 */
package com.cyronor.libs.random;

import com.cyronor.libs.randombase.RandomSourceBase;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSourceBase {
    @Override // com.cyronor.libs.randombase.RandomSourceBase
    public final Random newRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
