package com.cyronor.libs.pip

import com.milevex.comic_app.MainActivity

/** Builds a lazily created value; [kind] 0 is the activity's [PipController]. */
class LazyInitializer(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> PipController(target as MainActivity)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
