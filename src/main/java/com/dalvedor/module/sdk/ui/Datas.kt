/*
 * Holds a list of float values and a list of string names.
 */
package com.dalvedor.module.sdk.ui

data class Datas(val respTarget: ArrayList<Float>, val respName: ArrayList<String>)
