/*
 * Supplies a new java.util.Random instance on every invocation.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import java.util.Random

internal object NewRandom : ()->Random {
    override operator fun invoke() = Random()
}
