/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.net.bean

class VirtualPhoneAccountRefresh {
}
