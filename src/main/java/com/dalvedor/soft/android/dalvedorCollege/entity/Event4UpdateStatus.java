/*
 * An empty class with no fields or methods, so instances differ only by type.
 */
package com.dalvedor.soft.android.dalvedorCollege.entity;

public class Event4UpdateStatus {
}
