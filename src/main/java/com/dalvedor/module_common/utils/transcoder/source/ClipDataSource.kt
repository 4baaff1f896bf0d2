/*
 * Narrows a wrapped source to a time window; every member not overridden here goes to that source.
 */
package com.dalvedor.module_common.utils.transcoder.source

/**
 * The part of a source from clipStartUs to clipEndUs.
 */
class ClipDataSource(
    private val source: DataSource,
    private val clipStartUs: Long,
    private val clipEndUs: Long
) : DataSource by source {

    override fun initialize() {
        source.initialize()
    }

    override val durationUs: Long get() = endUs - startUs

    override val startUs: Long get() = clipStartUs

    /**
     * Clamped to the source's end, e.g. a clip end of 10 s on a 6 s source gives 6 s.
     */
    override val endUs: Long get() = minOf(clipEndUs, source.endUs)
}
