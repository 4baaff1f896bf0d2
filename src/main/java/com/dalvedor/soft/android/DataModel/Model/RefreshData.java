/*
 * Declares no fields or methods; instances carry only their type.
 */
package com.dalvedor.soft.android.DataModel.Model;

public class RefreshData {
}
