/*
 * Holds one share option: key, label text and icon resource.
 */
package com.dalvedor.module.sdk.ui.bottomdialog

class ShareDataBean (val key: String, var data: String, val picRes: Int)
