/*
 * Holds a type, a chosen path, a server path and up to three optional record models, assembled
 * through a nested Builder. Callers create a Builder with the three required values, chain any
 * model setters, then call build, which copies every value into the read-only private fields.
 */
package com.dalvedor.module.biz.mine.contract.detail.utils

import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module.sdk.domain.model.contract.DeductCostRecordModel

class BuildFactory private constructor(builder: Builder) {
    private val type: Int
    private val choosePath: String
    private val serverPath: String

    private val recodModel: BrokerageRecodModel?
    private val contractModel: ContractModel?
    private val dModel: DeductCostRecordModel?

    init {
        type = builder.type
        choosePath = builder.choosePath
        serverPath = builder.serverPath
        recodModel = builder.recodModel
        contractModel = builder.contractModel
        dModel = builder.dModel
    }

    class Builder(internal val type: Int, internal val choosePath: String, internal val serverPath: String) {
        /**
         * Models not set before build stay null in the built object; calling a setter again keeps
         * only the last value.
         */
        internal var recodModel: BrokerageRecodModel? = null
        internal var contractModel: ContractModel? = null
        internal var dModel: DeductCostRecordModel? = null

        fun recodModel(recodModel: BrokerageRecodModel): Builder {
            this.recodModel = recodModel
            return this
        }

        fun contractModel(contractModel: ContractModel): Builder {
            this.contractModel = contractModel
            return this
        }

        fun dModel(dModel: DeductCostRecordModel): Builder {
            this.dModel = dModel
            return this
        }

        /**
         * Each call creates a new object from the builder's current values, so one builder can
         * produce several.
         */
        fun build(): BuildFactory {
            return BuildFactory(this)
        }
    }
}
