/*
 * Holds one immutable houseType Int as its only state, with no behavior.
 */
package com.dalvedor.module.biz.demand.demandcollect.event

class FreshFavoriteDemandList(val houseType: Int)
