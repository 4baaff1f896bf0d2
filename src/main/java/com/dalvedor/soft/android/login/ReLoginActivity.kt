/*
 * Reuses MainNaviActivity's whole startup and login flow unchanged under a separate activity
 * class.
 */
package com.dalvedor.soft.android.login

class ReLoginActivity : MainNaviActivity()
