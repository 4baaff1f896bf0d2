/*
 * Bundles a list of district entities with the sync time string sent alongside them.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity

data class DistrictsNewEntity(val Districts: List<DistrictsEntity>,
                              val SyncTime: String) : BaseEntity()
