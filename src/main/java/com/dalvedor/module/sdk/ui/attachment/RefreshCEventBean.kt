/*
 * Empty class, so an instance carries meaning only through its type.
 */
package com.dalvedor.module.sdk.ui.attachment

class RefreshCEventBean
