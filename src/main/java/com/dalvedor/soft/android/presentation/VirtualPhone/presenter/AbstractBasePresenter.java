/*
 * Holds the view given at construction in a public field.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.presenter;

public abstract class AbstractBasePresenter<T> {
    public T view;
    public AbstractBasePresenter(T view) {
        this.view = view;
    }
}
