/*
 * Declares a class with no properties or members; an instance carries nothing but its type.
 */
package com.dalvedor.module.biz.house.housefile.entity

class VRUpdateEvent
