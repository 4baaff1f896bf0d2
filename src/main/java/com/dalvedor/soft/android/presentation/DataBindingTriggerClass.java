/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.dalvedor.soft.android.presentation;

public class DataBindingTriggerClass {
}
