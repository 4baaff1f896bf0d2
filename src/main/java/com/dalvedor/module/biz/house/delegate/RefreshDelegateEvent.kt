/*
 * Declares an empty class, so only its type can carry meaning.
 */
package com.dalvedor.module.biz.house.delegate

class RefreshDelegateEvent
