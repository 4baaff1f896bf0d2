/*
 * Abstract list adapter for letter-indexed lists: subclasses map a letter to an item position and
 * decide whether unmatched letters are hidden.
 */
package com.dalvedor.soft.android.presentation;

import android.widget.BaseAdapter;

public abstract class LetterBaseAdapter extends BaseAdapter {
	protected final static char HEADER = '+';
	protected final static char FOOTER = '#';

	/**
	 * 可据此来判断是否要影藏字母列表的item
	 */
	public abstract boolean hideLetterNotMatch();

	/**
	 * 字母列表对应的item位置
	 */
	public abstract int getIndex(char ltr);
}
