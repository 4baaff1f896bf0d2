/*
 * Supplies a new Gson instance with default settings on every call, with nothing cached.
 */
package com.dalvedor.module.biz.mine.contract.edit.fragment

import com.google.gson.Gson

object GsonProvider : () -> Gson {
    override fun invoke(): Gson = Gson()
}
