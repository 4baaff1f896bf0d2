/*
 * Declares a class with no members, so only its type carries meaning.
 */
package com.dalvedor.module.biz.house.list

class IntentionHouseChangeSuccess
