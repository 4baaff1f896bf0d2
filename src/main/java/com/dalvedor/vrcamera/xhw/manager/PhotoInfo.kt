/*
 * Holds a photo's name, used to request its download, and an index.
 */
package com.dalvedor.vrcamera.xhw.manager

data class PhotoInfo(var name: String, var index: Int)
