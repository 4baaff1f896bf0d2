/*
 * Event carrying paths of an added VR image, its thumbnail and an optional tag.
 */
package com.dalvedor.module.biz.house.list

data class AddVRImageEvent(val destFile: String,val thumbFile:String, val tag: String?)
