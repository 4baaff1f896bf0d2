package com.dalvedor.soft.android.login

/**
 * Result of a verification-code request: whether it succeeded, and the message to show when not.
 */
class DataResult(val isSuccess: Boolean, val message: String?)
