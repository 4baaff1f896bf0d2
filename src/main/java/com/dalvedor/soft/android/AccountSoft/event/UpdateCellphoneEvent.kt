/*
 * Holds one cellphone string, fixed at construction, as an event.
 */
package com.dalvedor.soft.android.AccountSoft.event

class UpdateCellphoneEvent(val cellphone: String)
