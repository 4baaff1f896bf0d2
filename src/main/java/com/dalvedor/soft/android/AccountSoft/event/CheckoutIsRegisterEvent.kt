/*
 * Holds one cellphone string, fixed at construction, as an event.
 */
package com.dalvedor.soft.android.AccountSoft.event

class CheckoutIsRegisterEvent(val cellphone:String)
