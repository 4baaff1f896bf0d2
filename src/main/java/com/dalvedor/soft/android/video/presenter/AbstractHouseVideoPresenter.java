/*
 * Base presenter holding its view in a public field set at construction.
 */
package com.dalvedor.soft.android.video.presenter;

/**
 * 抽象 presenter
 * <p>
 */
public abstract class AbstractHouseVideoPresenter<T> {
    public T view;

    public AbstractHouseVideoPresenter(T view) {
        this.view = view;
    }
}
