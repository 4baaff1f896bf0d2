package com.dalvedor.module.sdk.net.apis.house

import java.io.Serializable
import java.util.ArrayList

//区
data class District(var isDistrictSelected: Boolean = false, var title: String = "", var value: String = "", var blocks: ArrayList<Item> = arrayListOf()) : Serializable
