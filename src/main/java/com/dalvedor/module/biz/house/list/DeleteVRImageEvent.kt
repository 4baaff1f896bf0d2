/*
 * Event carrying the pkImage of a VR image to delete.
 */
package com.dalvedor.module.biz.house.list

data class DeleteVRImageEvent(val pkImage:String)
