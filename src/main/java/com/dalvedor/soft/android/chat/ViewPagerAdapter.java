/*
 * Pager adapter over a fixed list of prebuilt page views. instantiateItem attaches the view at
 * that position and uses the view itself as the page key, which isViewFromObject compares by
 * identity. destroyItem only detaches the view, so it can be attached again later.
 */
package com.dalvedor.soft.android.chat;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 表情分页适配器
 */

public class ViewPagerAdapter extends PagerAdapter
{
	private List<View> pageViews;

	public ViewPagerAdapter(List<View> pageViews)
	{

		this.pageViews = pageViews;
	}

	@Override
	public int getCount()
	{

		return pageViews.size();
	}

	@Override
	public int getItemPosition(Object object)
	{

		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{

		container.removeView(pageViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{

		container.addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{

		return view == object;
	}
}
