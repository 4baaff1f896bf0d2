/*
 * Builds and shows a PopupWindow for an Activity in one of several styles: a drop-down list
 * anchored to a view with an arrow image, a full-width bottom sheet, a centered box, or a
 * caller-supplied layout. Each constructor inflates a layout into mLayout and wraps it in
 * mPopupWindow. The other methods then fill in texts, visibility and click handlers by view id.
 * The show methods display the window and dim the Activity through modifyActivityAlpha, and the
 * dismiss listener undoes that dimming. The click handlers set up here dismiss the window before
 * passing the click on to the caller's listener, and the list constructor renders a List of Maps
 * through MenuAdapter, whose row styling depends on the Attached value.
 */
package com.dalvedor.module.sdk.ui.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.DisplayUtil;

import java.util.List;
import java.util.Map;

/**
 * One instance owns one PopupWindow. A constructor must finish before any other method is called,
 * because nearly every method uses mPopupWindow or mLayout without a null check.
 */
public class PopupWindowHelper {

	/**PopupWindow 菜单宽度*/
	private final int MENU_WIDTH = 165;
	/**PopupWindow 居中弹窗宽度*/
	private final int WIDTH = 265;
	private final int MENU_LAYOUT = R.layout.menu_list;
	private final int BOTTOM_LAYOUT = R.layout.pop_bottom;
	private final int CENTER_LAYOUT = R.layout.module_house_popwin_center;

	/**
	 * Passed to the gravity overload of showAsDropDown, so the popup's start edge lines up with
	 * the anchor's start edge and offX is measured from there.
	 */
	private final int DEFAULT_ANCHORED_GRAVITY = Gravity.TOP | Gravity.START;
	private PopupWindow mPopupWindow;
	private Activity mActivity;
	/**PopupWindow的布局*/
	public View mLayout;
	/**PopupWindow的样式*/
	private Attached mAttached;
	/**
	 * Read inside the handlers that setOnItemClickListener(IPopClickListener) installs, so it must
	 * be set before any of those views is clicked.
	 */
	private IPopClickListener mPopClickListener;
	/** mLayout是否含有浮层 */
	private boolean mHasMask = true;
	/**
	 * Each value pairs an animation style resource with an arrow drawable, which the menu styles
	 * place on iv_top. A value of -1 marks a field that the style does not use. Custom is set only
	 * by the layout-id constructor; both Attached constructors throw for it.
	 */
	public enum Attached{
		/**LeftMenu( 弹窗当且位于投放按钮左侧时，三角形样式信息)*/
		LeftMenu(R.style.Animation_top_left, R.drawable.popmenu_top_left_arrow),

		/**MiddleMenu( 弹窗当且位于投放按钮的下方中间时，三角形样式信息) 标准样式*/
		MiddleMenu(R.style.Animation_top_middle, R.drawable.popmenu_top_middle_arrow),

		/**RightMenu( 弹窗当且位于投放按钮右侧时，三角形样式信息)*/
		RightMenu(R.style.Animation_top_right, R.drawable.popmenu_top_right_arrow),

		/**BottomPop*/
		BottomPop(R.style.module_sdk_animation_bottom_top, -1),

		/**CenterPop*/
		CenterPop(R.style.module_sdk_animation_middle, -1),

		Custom(-1, -1);
		
		private int style;
		
		private int drawable;
		
		private Attached(int style, int drawable)
		{
			this.style = style;
			this.drawable = drawable;
		}
	}

	/**要求弹出窗口显示的每个data Map含有key值为Content的内容，否则无法显示内容*/
	private List<Map<String, Object>> mData;
	/**
	 * Set only through setMenuAdapter and read only by
	 * setOnItemClickListener(AdapterView.OnItemClickListener). It is separate from the MenuAdapter
	 * that the list constructor creates.
	 */
	private BaseAdapter menuAdapter;
	private MyListView menuList;
	private OnDismissListener mOnDismissListener;
	/**
	 * Set by setOnItemClickListener1 and called by the list constructor's row handler after
	 * dismissal. It may stay null.
	 */
	private MyListView.OnItemClickListener mOnItemClickListener;

	/**
	 *
	 * @param activity  上下文
	 * @param attached  PopUpWindow的样式
	 */
	public PopupWindowHelper(Activity activity, Attached attached) {
		mActivity = activity;
		mAttached = attached;
		mHasMask = true;
		// Each style picks its layout and width: a fixed width for the menus, full width for
		// BottomPop, and WIDTH for CenterPop. The arrow background is set after createPopupWindow,
		// because mLayout only exists once the layout has been inflated there.
		switch (mAttached) {
		case LeftMenu:
		case MiddleMenu:
		case RightMenu:
			int width = DisplayUtil.dip2px(activity, MENU_WIDTH);
			createPopupWindow(MENU_LAYOUT,attached.style,width);
			mLayout.findViewById(R.id.iv_top).setBackgroundResource(mAttached.drawable);
			break;
		case BottomPop:
			createPopupWindow(BOTTOM_LAYOUT,attached.style,LayoutParams.MATCH_PARENT);
			break;
		case CenterPop:
			createPopupWindow(CENTER_LAYOUT,attached.style,DisplayUtil.dip2px(activity, WIDTH));
			break;
		default:
			throw new RuntimeException("this PopWinType is not supported. Custom for PopWinType please use PopupWindowHelper(activity, layoutResId, width, height)");
		}
	}

	/**
	 * @param activity activity上下文
	 * @param attached  popupWindow显示的样式
	 * @param data  popupWindow
	 */
	public PopupWindowHelper(Activity activity, Attached attached, List<Map<String, Object>> data) {
		mActivity = activity;
		mAttached = attached;
		mHasMask = true;
		// createPopupWindow(int) reads mAttached, so mAttached has to be assigned first. That
		// method throws for CenterPop and Custom, so this constructor only accepts the three menu
		// styles and BottomPop.
		createPopupWindow(attached.style);
		mData = data;
		menuList = (MyListView) mPopupWindow.getContentView().findViewById(R.id.lv_menu);

		switch (mAttached) {
			case LeftMenu:
			case MiddleMenu:
			case RightMenu:
				// The divider argument is a resource id: a drawable for the menu styles and a
				// color for BottomPop. The other accepted styles never reach the default branch.
				menuList.setDivider(R.drawable.popmenu_split_line);
				break;
			case BottomPop:
				menuList.setDivider(R.color.dark_gray);
				break;
			default:
				break;
		}

		// MenuAdapter holds the caller's list. notifyChange replaces the whole adapter instead of
		// editing this list.
		menuList.setAdapter(new MenuAdapter(mData));

		// The window is dismissed before the listener runs, so the listener can open another popup
		// or change the screen without this one still showing.
		menuList.setOnItemClickListener((parent, view, position, id) -> {
			//设置item点击事件时，首先将popupWindow取消
			mPopupWindow.dismiss();
			// 非空检查
			if(mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(parent,view,position,id);
			}
		});
	}

	/**
	 * <p>Title:完全自定义实现</p>
	 * <p>Description:</p>
	 * @param activity
	 * @param layoutResId 布局ID
	 * @param width 宽度
	 * @param height 高度
	 */
	public PopupWindowHelper(Activity activity, int layoutResId, int width, int height)
	{
		mActivity = activity;
		mAttached = Attached.Custom;
		// Animation style 0 means the PopupWindow plays no animation. mHasMask keeps its field
		// default of true, so showing still dims the Activity.
		createPopupWindow(layoutResId, 0, width);
		// createPopupWindow always uses WRAP_CONTENT for the height, so the caller's height is
		// applied afterwards.
		mPopupWindow.setHeight(height);
	}
	
	/**
	 * 获取PopupWindow
	 * @return
	 */
	public PopupWindow getPopupWindow()
	{
		return mPopupWindow;
	}

	/**
	 * 获取弹出窗口的布局view
	 * @return
	 */
	public View getLayoutView()
	{
		return mLayout;
	}
	/**
	 * 获取MenuAdapter
	 * @return
	 */
	public BaseAdapter getMenuAdapter() {
		return this.menuAdapter;
	}

	/**
	 * 设置MenuAdapter
	 * @param
	 */
	public void setMenuAdapter(BaseAdapter menuAdapter) {
		// Only stored here. Call this before
		// setOnItemClickListener(AdapterView.OnItemClickListener), which is what attaches the
		// adapter to lv_menu.
		this.menuAdapter = menuAdapter;
	}
	/**
	 * @Title: setIsTranslucence
	 * @Description: 切换本窗口时是否要显示半透明浮层
	 * @param isTranslucence  传入false则不显示半透明浮层，默认为true
	 * @return void
	 */
	public void setIsTranslucence(boolean isTranslucence) {
		// modifyActivityAlpha reads this flag on every show and dismiss. Changing it while the
		// window is showing therefore also changes whether dismissal restores the Activity window
		// alpha.
		this.mHasMask = isTranslucence;
	}
	
	/**
	 * @Title: setPopWinSize
	 * @Description: 设置popwin的大小
	 * @param  width 宽度值
	 * @param  height 高度
	 * @return void
	 */
	public void setPopWinSize(int width, int height)
	{
		// Values are in pixels. showPopupMenu and show(View, int) read getWidth to compute offX,
		// so a new width also moves the menu horizontally.
		mPopupWindow.setWidth(width);
		mPopupWindow.setHeight(height);
	}
	/**
	 * @Title: setAnimation
	 * @Description: 设置弹出窗口动画
	 * @param animationStyle
	 * @return void
	 */
	public void setAnimation(int animationStyle)
	{
		mPopupWindow.setAnimationStyle(animationStyle);
	}
	
	/**
	 * 移除带有底部标题的弹出窗口的标题
	 */
	public void removeBottomTitle()
	{
		// Once the title is hidden, first_item becomes the top row, so it gets the top-cap
		// background.
		mLayout.findViewById(R.id.first_item).setBackgroundResource(R.drawable.pop_menu_button_top_off);
		mLayout.findViewById(R.id.ll_title).setVisibility(View.GONE);
	}

	/**
	 * 弹出窗口只有一个选项
	 * @param content
	 * @param listener
	 */
	public void onlyOneItem(String content, final OnClickListener listener)
	{
		// Hides the title and the first row so that last_item is the only option, styled with the
		// cancel background. Both last_item and cancel_item dismiss the window, but only last_item
		// calls the listener, which may be null.
		mLayout.findViewById(R.id.ll_title).setVisibility(View.GONE);
		mLayout.findViewById(R.id.ll_first).setVisibility(View.GONE);
		TextView btn = ((TextView)mLayout.findViewById(R.id.last_item));
		btn.setBackgroundResource(R.drawable.pop_menu_button_cancel_sel);
		btn.setText(content);
		btn.setOnClickListener(v->
				{
					mPopupWindow.dismiss();
					if(listener != null)
					{
						listener.onClick(v);
					}
					
				}
				);
		mLayout.findViewById(R.id.cancel_item).setOnClickListener(v->
				{
					mPopupWindow.dismiss();
					
				}
				);
	}
	
	/**
	 * 弹出窗口有两个选项
	 * @param top
	 * @param content
	 * @param isBlueHighlight
	 * @param listener
	 */
	public void onlyTwoItem(String top, String content, boolean isBlueHighlight, final OnClickListener listener)
	{
		// The title is hidden so that first_item and last_item form a two-row stack with a top cap
		// and a bottom cap. Both rows send their clicks to the same listener, so the caller tells
		// them apart by v.getId().
		mLayout.findViewById(R.id.ll_title).setVisibility(View.GONE);
		TextView btn = ((TextView)mLayout.findViewById(R.id.last_item));
		TextView btnTop = ((TextView)mLayout.findViewById(R.id.first_item));
		btn.setBackgroundResource(R.drawable.pop_menu_button_bottom_sel);
		btn.setText(content);
		btnTop.setBackgroundResource(R.drawable.pop_menu_button_top_off);
		btnTop.setText(top);
		// When true, the bottom option gets close_red at 20sp and the top option gets
		// time_blue_tag_unselected at 15sp. When false, the layout's own text styling stays.
		if(isBlueHighlight)
		{
			btn.setTextColor(ContextCompat.getColor(mActivity, R.color.close_red));
			btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			btnTop.setTextColor(ContextCompat.getColor(mActivity, R.color.time_blue_tag_unselected));
			btnTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		}
		btnTop.setOnClickListener(v->
				{
					mPopupWindow.dismiss();
					if(listener != null)
					{
						listener.onClick(v);
					}
					
				}
				);
		btn.setOnClickListener(v->
				{
					mPopupWindow.dismiss();
					if(listener != null)
					{
						listener.onClick(v);
					}
				}
				);
		mLayout.findViewById(R.id.cancel_item).setOnClickListener(v->
				{
					mPopupWindow.dismiss();
				}
				);
	}
	
	/**
	 * 弹出窗口有4个选项
	 * @param content1
	 * @param content2
	 * @param content3
	 * @param content4
	 * @param listener
	 */
	public void onlyFourItem(String content1, String content2, String content3, String content4,final OnClickListener listener)
	{
		// Makes ll_2th and ll_3th visible but leaves ll_first as it is. After an earlier
		// onlyOneItem call on the same helper, the first row therefore stays hidden.
		mLayout.findViewById(R.id.ll_title).setVisibility(View.GONE);
		mLayout.findViewById(R.id.ll_2th).setVisibility(View.VISIBLE);
		mLayout.findViewById(R.id.ll_3th).setVisibility(View.VISIBLE);
		TextView btnFirst = ((TextView)mLayout.findViewById(R.id.first_item));
		TextView btn2th = ((TextView)mLayout.findViewById(R.id.item_2th));
		TextView btn3th = ((TextView)mLayout.findViewById(R.id.item_3th));
		TextView btnLast = ((TextView)mLayout.findViewById(R.id.last_item));
		btnFirst.setBackgroundResource(R.drawable.pop_menu_button_top_off);
		btn2th.setBackgroundResource(R.drawable.pop_menu_button_center_sel);
		btn3th.setBackgroundResource(R.drawable.pop_menu_button_center_sel);
		btnLast.setBackgroundResource(R.drawable.pop_menu_button_bottom_sel);
		btnFirst.setText(content1);
		btn2th.setText(content2);
		btn3th.setText(content3);
		btnLast.setText(content4);
		
		// Each row gets its own wrapper instance, and all of them forward to one listener. The
		// caller distinguishes rows by v.getId().
		btnFirst.setOnClickListener(getCommonItemClick(listener));
		btn2th.setOnClickListener(getCommonItemClick(listener));
		btn3th.setOnClickListener(getCommonItemClick(listener));
		btnLast.setOnClickListener(getCommonItemClick(listener));
		mLayout.findViewById(R.id.cancel_item).setOnClickListener(v->
				{
					mPopupWindow.dismiss();
				}
				);
	}
	
	/**
	 * Dismisses the window, then forwards the view to the listener if the listener is not null.
	 */
	private OnClickListener getCommonItemClick(final OnClickListener listener)
	{
		return  v->
		{
			mPopupWindow.dismiss();
			if(listener != null)
			{
				listener.onClick(v);
			}
		};
	}
	
	/**
	 * 弹出窗口有5个选项
	 * @param content1
	 * @param content2
	 * @param content3
	 * @param content4
	 * @param content5
	 * @param content6
	 * @param content7
	 * @param listener
	 */
	public void onlyFiveItem(String content1, String content2, String content3,
			String content4, String content5, String content6, String content7,
							 final OnClickListener listener)
	{
		// Fills five to seven rows from the seven strings. Rows 1 to 4 and the last row are always
		// used, and rows 5 and 6 depend on which strings are empty.
		mLayout.findViewById(R.id.ll_title).setVisibility(View.GONE);
		mLayout.findViewById(R.id.ll_first).setVisibility(View.VISIBLE);
		mLayout.findViewById(R.id.ll_2th).setVisibility(View.VISIBLE);
		mLayout.findViewById(R.id.ll_3th).setVisibility(View.VISIBLE);
		mLayout.findViewById(R.id.ll_4th).setVisibility(View.VISIBLE);
		mLayout.findViewById(R.id.ll_5th).setVisibility(View.VISIBLE);
		mLayout.findViewById(R.id.ll_6th).setVisibility(View.VISIBLE);
		TextView btnFirst = ((TextView)mLayout.findViewById(R.id.first_item));
		TextView btn2th = ((TextView)mLayout.findViewById(R.id.item_2th));
		TextView btn3th = ((TextView)mLayout.findViewById(R.id.item_3th));
		TextView btn4th = ((TextView)mLayout.findViewById(R.id.item_4th));
		TextView btn5th = ((TextView)mLayout.findViewById(R.id.item_5th));
		TextView btn6th = ((TextView)mLayout.findViewById(R.id.item_6th));
		TextView btnLast = ((TextView)mLayout.findViewById(R.id.last_item));
		btnFirst.setBackgroundResource(R.drawable.pop_menu_button_top_off);
		btnFirst.setText(content1);
		btn2th.setBackgroundResource(R.drawable.pop_menu_button_center_sel);
		btn2th.setText(content2);
		btn3th.setBackgroundResource(R.drawable.pop_menu_button_center_sel);
		btn3th.setText(content3);
		btn4th.setBackgroundResource(R.drawable.pop_menu_button_center_sel);
		btn4th.setText(content4);
		btn5th.setBackgroundResource(R.drawable.pop_menu_button_center_sel);
		btn6th.setBackgroundResource(R.drawable.pop_menu_button_center_sel);
		btnLast.setBackgroundResource(R.drawable.pop_menu_button_bottom_sel);
		
		// content6 is checked before content7, and both must be non-null because isEmpty is called
		// on them. For example, ("A","B","C","D","E","","") hides rows 5 and 6 and puts E on
		// last_item, giving five options. With content7 alone empty, F goes on last_item and E on
		// row 5, giving six. With all seven non-empty, there are seven rows. A non-empty content7
		// is ignored when content6 is empty.
		if(content6.isEmpty())
		{
			mLayout.findViewById(R.id.ll_5th).setVisibility(View.GONE);
			mLayout.findViewById(R.id.ll_6th).setVisibility(View.GONE);
			btnLast.setText(content5);
		}else if(content7.isEmpty())
		{
			mLayout.findViewById(R.id.ll_5th).setVisibility(View.VISIBLE);
			mLayout.findViewById(R.id.ll_6th).setVisibility(View.GONE);
			btnLast.setText(content6);
			btn5th.setText(content5);
		}else
		{
			mLayout.findViewById(R.id.ll_5th).setVisibility(View.VISIBLE);
			mLayout.findViewById(R.id.ll_6th).setVisibility(View.VISIBLE);
			btn5th.setText(content5);
			btn6th.setText(content6);
			btnLast.setText(content7);
		}
		
		// Each of these handlers does the same as getCommonItemClick: dismiss the window, then
		// forward the view to the listener if it is not null.
		btnFirst.setOnClickListener(v->
		{
			mPopupWindow.dismiss();
			if(listener != null)
			{
				listener.onClick(v);
			}
		}
		);
		btn2th.setOnClickListener(v->
		{
			mPopupWindow.dismiss();
			if(listener != null)
			{
				listener.onClick(v);
			}
		}
		);
		btn3th.setOnClickListener(v->
		{
			mPopupWindow.dismiss();
			if(listener != null)
			{
				listener.onClick(v);
			}
		}
		);
		btn4th.setOnClickListener(v->
		{
			mPopupWindow.dismiss();
			if(listener != null)
			{
				listener.onClick(v);
			}
		}
		);
		btn5th.setOnClickListener(v->
		{
			mPopupWindow.dismiss();
			if(listener != null)
			{
				listener.onClick(v);
			}
		}
		);
		btn6th.setOnClickListener(v->
		{
			mPopupWindow.dismiss();
			if(listener != null)
			{
				listener.onClick(v);
			}
		}
		);
		btnLast.setOnClickListener(v->
		{
			mPopupWindow.dismiss();
			if(listener != null)
			{
				listener.onClick(v);
			}
		}
		);
		mLayout.findViewById(R.id.cancel_item).setOnClickListener(v->
		{
			mPopupWindow.dismiss();
		}
		);
	}

	/**
	 * Unlike the two-argument overload, this one can keep the title, and it gives last_item the
	 * bottom-off background instead of the cancel background.
	 */
	public void onlyOneItem(String content1, boolean hasTitle, final OnClickListener listener)
	{
		if (hasTitle){
			LinearLayout title = (LinearLayout) mLayout.findViewById(R.id.ll_title);
			if (title.getVisibility() == View.GONE) {
				title.setVisibility(View.VISIBLE);
			}
		}else {
			mLayout.findViewById(R.id.ll_title).setVisibility(View.GONE);
		}

		mLayout.findViewById(R.id.ll_first).setVisibility(View.GONE);
		TextView btnFirst = ((TextView)mLayout.findViewById(R.id.last_item));

		btnFirst.setBackgroundResource(R.drawable.pop_menu_button_bottom_off);
		btnFirst.setText(content1);

		btnFirst.setOnClickListener(v->{
			mPopupWindow.dismiss();
			if(listener != null)
			{
				listener.onClick(v);
			}
		}
		);
		
		mLayout.findViewById(R.id.cancel_item).setOnClickListener(v->
		{
			mPopupWindow.dismiss();
		}
		);
	}

	/**
	 * @Title: setViewVisibility
	 * @Description: 设置View是否显示
	 * @param viewId  View的ID
	 * @param visibility  显示类型
	 * @return void
	 */
	public void setViewVisibility(int viewId, int visibility)
	{
		// The id must exist in mLayout, because findViewById returns null for an unknown id and
		// the call on it would fail.
		mLayout.findViewById(viewId).setVisibility(visibility);
	}
	/**
	 * @Title: setViewContent
	 * @Description:  设置View显示的内容
	 * @param @param viewId  View的ID
	 * @param @param content View显示的内容
	 * @return void
	 */
	public void setViewContent(int viewId, String content)
	{
		// Button is checked before TextView, but both branches call the same setText because
		// Button extends TextView. Views that are neither a TextView nor an ImageView are left
		// unchanged.
		final View view = mLayout.findViewById(viewId);
		if (view instanceof Button)
		{
			((Button)view).setText(content);
		}else if (view instanceof TextView) {
			((TextView)view).setText(content);
		}else if (view instanceof ImageView) {
			// A width or height of 0 means the view has not been laid out yet. Posting the load
			// defers it to a later turn of the UI thread, when layout has usually given the view a
			// size.
			if (view.getWidth() == 0 || view.getHeight() == 0) {
				view.post(new Runnable() {
					@Override
					public void run() {
						// content is the string Glide loads, for example a URL or a file path.
						Glide.with(mActivity).load(content).into((ImageView)view);
					}
				});
			}else {
				Glide.with(mActivity).load(content).into((ImageView)view);
			}
		}
	}
	/**
	 * <p>Title: setTextColor</p>
	 * <p>Description: </p>设置文字颜色
	 * @param viewId View的ID
	 * @param color  颜色值
	 */
	public void setTextColor(int viewId, int color)
	{
		// color is a resolved color int, not a resource id. Views other than TextViews are
		// ignored.
		View view = mLayout.findViewById(viewId);
		if (view instanceof Button)
		{
			((Button)view).setTextColor(color);
		}else if (view instanceof TextView) {
			((TextView)view).setTextColor(color);
		}
	}

	/**
	 * <p>Title: setTextSize</p>
	 * <p>Description: </p>设置文字大小
	 * @param viewId
	 * @param size
	 */
	public void setTextSize(int viewId, int size)
	{
		// The single-argument TextView.setTextSize reads size in sp.
		View view = mLayout.findViewById(viewId);
		if (view instanceof Button)
		{
			((Button)view).setTextSize(size);
		}else if (view instanceof TextView) {
			((TextView)view).setTextSize(size);
		}
	
	}
	/**
	 * <p>Title: setOnItemClickListener</p>
	 * <p>Description: </p>弹出菜单按钮监听
	 * @param listener
	 */
	public void setOnItemClickListener(final AdapterView.OnItemClickListener listener)
	{
		// The listener is called without a null check, so it must not be null. If setMenuAdapter
		// was never called, the list gets a null adapter and shows no rows.
		ListView list = (ListView)mLayout.findViewById(R.id.lv_menu);
		list.setAdapter(menuAdapter);
		list.setOnItemClickListener((parent, view, position, id) ->
				{
					mPopupWindow.dismiss();
					listener.onItemClick(parent, view, position, id);
				}
				);
	}
	/**
	 * <p>Title: setOnItemClickListener</p>
	 * <p>Description: </p>弹出菜单按钮监听
	 * @param listener
	 */
	public void setOnItemClickListener(IPopClickListener listener)
	{
		mPopClickListener = listener;
		// -1 is View.NO_ID, so the root view gets a handler only when it has an id. Every handler
		// dismisses the window first and then reports the clicked id.
		if (mLayout.getId() != -1) {
			mLayout.setOnClickListener(v->
					{
						mPopupWindow.dismiss();
						mPopClickListener.onPopClick(v.getId());
					});
		}
		
		// mLayout must be a ViewGroup for this cast to work. traversalView replaces click
		// listeners that the onlyXItem methods set earlier on the same views, and those methods in
		// turn replace the listeners set here.
		traversalView((ViewGroup) mLayout);
	}
	/**
	 * <p>Title: </p>
	 * <p>Description: </p>弹出菜单按钮监听
	 * @param itemId
	 * @param listener
	 */
	public void setOnItemClickListener(int itemId, final OnClickListener listener)
	{
		// The id must exist in mLayout. A null listener still dismisses the window.
		View view = mLayout.findViewById(itemId);
		view.setOnClickListener(v->
				{
					mPopupWindow.dismiss();
					if(null != listener)
						listener.onClick(v);
				}
				);
	}
	
	/**
	 * <p>Title: setOnDismissListener</p>
	 * <p>Description: </p>弹出菜单隐藏监听
	 * @param listener
	 */
	public void setOnDismissListener(OnDismissListener listener)
	{
		// This replaces any dismiss listener already on the PopupWindow, including the one
		// createPopupWindow installed. The new wrapper always restores the Activity alpha before
		// it calls the caller's listener.
		mPopupWindow.setOnDismissListener(()->
				{
					modifyActivityAlpha(1f);
					if(listener != null)
						listener.onDismiss();
				}
				);
	}
	
	/**
	 * <p>Title: isShowing</p>
	 * <p>Description: </p>判断弹出菜单是否显示
	 * @return
	 */
	public boolean isShowing()
	{
		// Returns false instead of failing when no PopupWindow was created.
		return (mPopupWindow != null) ? mPopupWindow.isShowing() : false;
	}

	/**
	 * 以下showPopup***,dismissPop***成对使用,相互配合使用
	 */
	public void showPopupBottom()
	{
		// Anchored on the decor view with bottom gravity and no offset. Any way of dismissing the
		// window, including outside touches, runs the dismiss listener, which undoes the 0.6
		// dimming.
		mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

		/** 背景半透明 */
		modifyActivityAlpha(0.6f);
	}

	public void showPopupCenter()
	{
		mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		/** 背景半透明 */
		modifyActivityAlpha(0.6f);
	}
	
	/**
	 * <p>Title: </p>
	 * <p>Description: </p>依附视图的PopupWindow,必须与mAttached.style参数对应
	 * @param view 依附的视图,如菜单按钮
	 */
	public void showPopupMenu(View view)
	{
		// The default offY of -16 pixels raises the popup 16 pixels above the anchor's bottom
		// edge.
		showPopupMenu(view, -16);
	}
	
	public void showPopupMenu(View view, int offY)
	{
		int offX = 0;
		// For example, an anchor 120 px wide and a popup 480 px wide give offX = (120 - 480) / 2 =
		// -180 for MiddleMenu, which centers the popup under the anchor. For RightMenu they give
		// 120 - 480 + 10 = -350, which lines up the right edges with the popup 10 px further
		// right. LeftMenu keeps the start edges aligned.
		switch (mAttached) {
		case LeftMenu:
			offX = 0;
			break;
		case MiddleMenu:
			offX = (view.getWidth() - mPopupWindow.getWidth()) / 2; // 周边间距
			break;
		case RightMenu:
			offX = view.getWidth() - mPopupWindow.getWidth() + 10; // 周边间距
			break;
		// BottomPop, CenterPop and Custom are not anchored styles, so they throw here.
		default:
			throw new RuntimeException("this PopWinType is not supported");
		}
		showPopAsDropDown(DEFAULT_ANCHORED_GRAVITY, view, offX, offY);
	}
	
	public void showPopupCustom(View view, int offX, int offY)
	{
		showPopAsDropDown(DEFAULT_ANCHORED_GRAVITY, view, offX, offY);
	}
	
	public void showPopupCustom(View view, int location, int x, int y)
	{
		// Unlike the other show methods, this one does not call modifyActivityAlpha, so the
		// Activity is not dimmed.
		mPopupWindow.showAtLocation(view, location, x, y);
	}
	
	public void dismissPop()
	{
		// Dismissal runs the installed dismiss listener, which restores the Activity window.
		mPopupWindow.dismiss();
	}
	

	
	private void createPopupWindow(int layoutResID, int animationStyle, int width) {
		// The layout is inflated without a parent, so mLayout is the layout's root view.
		mLayout = LayoutInflater.from(mActivity).inflate(layoutResID, null);
		mPopupWindow = new PopupWindow(mLayout, width, LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setFocusable(true); // 获取焦点
		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		// A non-null background drawable, together with outside-touchable, lets a touch outside
		// the window dismiss it.
		mPopupWindow.setBackgroundDrawable(new ColorDrawable());
		mPopupWindow.setAnimationStyle(animationStyle);
		
		/* 浮层消失时，恢复Activity背景透明度 */
		setOnDismissListener(() ->
				{
					// Runs inside the wrapper built by setOnDismissListener, which has already
					// restored alpha by the time this runs. A caller's later setOnDismissListener
					// replaces this lambda but keeps that restore.
					modifyActivityAlpha(1f);
					mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				}
				);
	}
	
	private void traversalView(ViewGroup parent)
	{
		// Walks the tree depth-first and gives every descendant that has an id, at any depth, a
		// handler that dismisses the window and reports that id.
		int count = parent.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = parent.getChildAt(i);
			if (view.getId() != -1) {
				view.setOnClickListener(v->
						{
							mPopupWindow.dismiss();
							mPopClickListener.onPopClick(v.getId());
						}
						);
			}
				
			if (view instanceof ViewGroup) {
				traversalView((ViewGroup) view);
			}
		}
	}

	private void showPopAsDropDown(int gravity, View anchor, int offsetX, int offsetY) {
        // The gravity overload of showAsDropDown exists from API 19. On older platforms the
        // default alignment with the anchor is used, so DEFAULT_ANCHORED_GRAVITY is ignored there.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(anchor, offsetX, offsetY, gravity);
        } else {
            mPopupWindow.showAsDropDown(anchor, offsetX, offsetY);
        }
        modifyActivityAlpha(0.6f);
	}

	/**
	 * <p>Title: </p>
	 * <p>Description: </p>浮层显示时，修改Activity底色
	 * @param alpha
	 */
	private void modifyActivityAlpha(float alpha)
	{
		// Only an exact 1f counts as restore. For example, 0.6f adds FLAG_DIM_BEHIND and sets the
		// Activity window alpha to 0.6, while 1f clears the flag and sets the alpha back to full
		// opacity.
		if (mHasMask) {
			if (1f == alpha) {
				mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			}else {
				mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			}
			WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
			params.alpha = alpha;
			mActivity.getWindow().setAttributes(params);
		}
	}

	/**
	 * <p>Title: </p>
	 * <p>Description:修改Activity底色 </p>
	 * @param activity
	 * @param alpha
	 */

	public static void modifyActivityAlpha(Activity activity,float alpha){
		// The same logic as the instance method, but without the mHasMask check, for callers that
		// have only an Activity.
		if (1f == alpha) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}else {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = alpha;
		activity.getWindow().setAttributes(params);
	}

	/**
	 * Receives the id of the clicked view, after the window has been dismissed.
	 */
	public interface IPopClickListener
	{
		public void onPopClick(int viewId);
	}
	
	/*
	 * 创建PopupWindow
	 */
	private void createPopupWindow(int style) {
		// Builds the list-style window from layout_menu. The arrow image, the bottom image and the
		// cancel button are configured according to mAttached.
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		View iconMenu = inflater.inflate(R.layout.layout_menu, null);
		mLayout = iconMenu;
		ImageView ivTop = (ImageView)iconMenu.findViewById(R.id.iv_top);
		ImageView ivBottom = (ImageView)iconMenu.findViewById(R.id.iv_bottom);
		TextView cancelBtn = (TextView)iconMenu.findViewById(R.id.tv_cancel);
		int width = LayoutParams.MATCH_PARENT;
		switch (mAttached) {
		case LeftMenu:
		case MiddleMenu:
		case RightMenu:
			// List menus here are 150 dp wide, narrower than the MENU_WIDTH of 165 dp used by the
			// first constructor.
			width = DisplayUtil.dip2px(mActivity,150);
			ivTop.setVisibility(View.VISIBLE);
			ivBottom.setVisibility(View.VISIBLE);
			ivTop.setBackgroundResource(mAttached.drawable);
			ivBottom.setBackgroundResource(R.drawable.popmenu_bottom);
			break;
		case BottomPop:
			// BottomPop gets 30 dp of padding on each side and 15 dp at the bottom. Its cancel
			// button is 45 dp tall with a 15 dp top margin, the same height as the BottomPop rows
			// in MenuAdapter.
			iconMenu.setPadding(DisplayUtil.dip2px(mActivity,30),0,DisplayUtil.dip2px(mActivity,30),DisplayUtil.dip2px(mActivity,15));
			cancelBtn.setVisibility(View.VISIBLE);
			cancelBtn.setText(R.string.cancel);
			cancelBtn.setGravity(Gravity.CENTER);
			TextPaint paint = cancelBtn.getPaint();
			paint.setFakeBoldText(true);
			cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
			cancelBtn.setTextColor(mActivity.getResources().getColor(R.color.theme_color));
			cancelBtn.setBackgroundResource(R.drawable.pop_menu_button_cancel_sel);
			// The cancel button only dismisses the window and reports nothing to any listener.
			cancelBtn.setOnClickListener(v->{
							mPopupWindow.dismiss();
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(mActivity,45));
			params.setMargins(0,DisplayUtil.dip2px(mActivity,15),0,0);
			cancelBtn.setLayoutParams(params);
			break;
		default:
			throw new RuntimeException("this PopWinType is not supported. Custom for PopWinType please use PopupWindowHelper(activity, layoutResId, width, height)");
		}
		mPopupWindow = new PopupWindow(iconMenu, width, LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setFocusable(true); // 获取焦点
		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable());
		// 设置动画
		mPopupWindow.setAnimationStyle(style);
		// 当PoppupWindow消失的时候，恢复半透明效果
		mPopupWindow.setOnDismissListener(() ->
				{
					// This listener is set directly on the PopupWindow rather than through
					// setOnDismissListener, so a later setOnDismissListener call replaces it
					// completely.
					modifyActivityAlpha(1f);
					mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					if(null !=mOnDismissListener)
						mOnDismissListener.onDismiss();
				}
				);
	}


	/**
	 *<p>Title: show</p>
	 *<p>Description: </p>View结尾的为依附view的相关的方法
	 */
	public void show()
	{
		// Only BottomPop is shown, 15 dp above the bottom of the decor view. For every other style
		// this method does nothing.
		switch (mAttached) {
			case BottomPop:
				mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, DisplayUtil.dip2px(mActivity,15));
				/** 背景半透明 */
				modifyActivityAlpha(0.6f);
				break;
			default:
				break;
		}
	}
	/**
	 *<p>Title: show</p>
	 *<p>Description: </p>依附view结尾的方法
	 */
	public void show(View view)
	{
		// Same default offset as showPopupMenu(View).
		show(view, -16);
	}
	/**
	 *<p>Title: show</p>
	 *<p>Description: </p>依附view结尾的方法
	 */
	public void show(View view, int offY)
	{
		// Same offset rules as showPopupMenu(View, int), and it throws for the same styles.
		int offX = 0;
		switch (mAttached) {
			case LeftMenu:
				offX = 0;
				break;
			case MiddleMenu:
				offX = (view.getWidth() - mPopupWindow.getWidth()) / 2; // 周边间距
				break;
			case RightMenu:
				offX = view.getWidth() - mPopupWindow.getWidth() + 10; // 周边间距
				break;
			default:
				throw new RuntimeException("this PopWinType is not supported");
		}
		if (Build.VERSION.SDK_INT >= 19) {
			mPopupWindow.showAsDropDown(view, offX, offY, DEFAULT_ANCHORED_GRAVITY);
		} else {
			mPopupWindow.showAsDropDown(view, offX, offY);
		}
		modifyActivityAlpha(0.6f);
	}

	/**
	 * 更新数据
	 */
	public void notifyChange(List<Map<String, Object>> list) {
		// A new adapter makes the list render the new rows from scratch. The item click handler
		// set in the constructor stays on the list.
		menuList.setAdapter(new MenuAdapter(list));
	}
	public void setOnItemClickListener1(MyListView.OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}
	/**
	 * <p>Description: 用于显示PopMenu的Adapter</p>
	 *
	 */
	public class MenuAdapter extends BaseAdapter{
		/**
		 * Each Map describes one row: CONTENT holds the text, ICON an optional drawable resource
		 * id as an Integer, and TEXT_COLOR an optional color int as an Integer.
		 */
		private List<? extends Map<String, ?>> mData;
		public static final String CONTENT = "Content";
		public static final String ICON = "Icon";
		public static final String TEXT_COLOR = "TextColor";

		public MenuAdapter(List<? extends Map<String, ?>> data) {
			mData = data;
		}

		public void setData(List<? extends Map<String, ?>> data){
			mData = data;
		}
		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Map<String, ?> getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			TextView textView = null;
			// A recycled row stores its TextView in its tag, so findViewById runs only when a new
			// row is inflated.
			if (convertView != null) {
				view = convertView;
				textView = (TextView) view.getTag();
			}else {
				view = LayoutInflater.from(mActivity).inflate(R.layout.layout_menu_item, null);
				textView = (TextView) view.findViewById(R.id.tv_center);
				view.setTag(textView);
			}
			// The CONTENT value must be a CharSequence, or the cast throws. A missing key gives
			// empty text.
			textView.setText((CharSequence)getItem(position).get(CONTENT));
			switch (mAttached){
				case LeftMenu:
				case MiddleMenu:
				case RightMenu:
					// Every branch sets gravity, padding and compound drawables, because a
					// recycled row may still carry the icon or padding of another row.
					if (getItem(position).get(ICON) != null) {
						textView.setGravity(Gravity.CENTER_VERTICAL);
						textView.setCompoundDrawablePadding(DisplayUtil.dip2px(mActivity,12));
						textView.setPadding(DisplayUtil.dip2px(mActivity,14),0,0,0);
						textView.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable((Integer) getItem(position).get(ICON)),null,null,null);

					}else {
						textView.setGravity(Gravity.CENTER);
						textView.setPadding(0,0,0,0);
						textView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
					}
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
					textView.setBackgroundResource(R.drawable.menu_item_bg_sel);
					textView.setTextColor(mActivity.getResources().getColor(R.color.textcolor_darkgray));
					textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(mActivity,40)));
					break;
				case BottomPop:
					textView.setGravity(Gravity.CENTER);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
					textView.setTextColor(mActivity.getResources().getColor(R.color.theme_color));
					textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(mActivity,45)));
					// For three rows, positions 0, 1 and 2 get the top, center and bottom
					// backgrounds. A single row gets the cancel background, because it is both the
					// first and the last row.
					if (position == 0){
						if (getCount() == 1) {
							textView.setBackgroundResource(R.drawable.pop_menu_button_cancel_sel);
						}else {
							textView.setBackgroundResource(R.drawable.pop_menu_button_top_sel);
						}
					}else if (position == getCount()-1){
						textView.setBackgroundResource(R.drawable.pop_menu_button_bottom_sel);
					}else {
						textView.setBackgroundResource(R.drawable.pop_menu_button_center_sel);
					}
					break;
				default:
					break;
			}

			// Applied after the style switch, so a per-row color overrides the style's default
			// text color.
			if(getItem(position).containsKey(TEXT_COLOR))
				textView.setTextColor((Integer) getItem(position).get(TEXT_COLOR));

			return view;
		}

	}

	/**
	 * Returns the Activity given to the constructor, the one whose window the show and dismiss
	 * methods dim and restore.
	 */
	public Activity getActivity(){
		return mActivity;
	}

}
