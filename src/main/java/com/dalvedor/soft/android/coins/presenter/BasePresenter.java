/*
 * Holds the context, database manager and view that the presenters here assign in their
 * constructors.
 */
package com.dalvedor.soft.android.coins.presenter;

import android.content.Context;

import com.dalvedor.soft.android.DataAccessLayer.DBManager;

public abstract class BasePresenter<T> {

  public Context context;

  public DBManager dbManager;

  public T view;

}
