/*
 * Builds and shows PopupWindows over an Activity, either as one of the preset kinds in Attached (a
 * drop-down menu placed left, middle or right under an anchor view, a bottom sheet, a centered
 * dialog) or from a caller's layout. The two layout-based constructors inflate into mLayout
 * through createPopupWindow(int, int, int), and the setters and listener methods then look up
 * views inside mLayout. The list-based constructor instead inflates layout_menu through
 * createPopupWindow(int) and fills its MyListView with MenuAdapter rows built from maps; it never
 * assigns mLayout. Every show path except showPopupCustom(View, int, int, int) dims the activity
 * window through modifyActivityAlpha(0.6f), and the dismiss listeners restore alpha 1.
 */
package com.dalvedor.module.sdk.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.popupwindow.MyListView;

import java.util.List;
import java.util.Map;

public class PopupWindowHelper {
	/**
	 * Source of the inflater and resources, and the window whose attributes are dimmed while a
	 * popup shows.
	 */
	private Activity mActivity;
	private PopupWindow mPopupWindow;
	private final int MENU_WIDTH = 150; // 菜单宽 dp
	private final int WIDTH = 265; // 中间弹窗宽 dp
	/**
	 * Layouts used by the Attached-based constructor: menus, bottom sheet and center dialog
	 * respectively.
	 */
	private final int MENU_LAYOUT = R.layout.menu_list;
	private final int BOTTOM_LAYOUT = R.layout.pop_bottom;
	private final int CENTER_LAYOUT = R.layout.module_sdk_pop;
	/**
	 * Chooses the layout, width and animation at construction, and how the show methods compute
	 * the horizontal offset.
	 */
	private Attached mAttached;
	/**
	 * Only used when setOnItemClickListener(AdapterView.OnItemClickListener) attaches it to
	 * lv_menu; it stays null until setMenuAdapter is called.
	 */
	private BaseAdapter menuAdapter;
	private View mLayout; // Attached.Custom 为自定义 xml
	/**
	 * Passed to the gravity overload of showAsDropDown on API 19 and above.
	 */
	private final int DEFAULT_ANCHORED_GRAVITY = Gravity.START | Gravity.TOP;
	private boolean mHasMask = true; // 是否有半透遮罩层
	/**
	 * Read inside the click lambdas installed by traversalView, so it is assigned before the
	 * traversal runs.
	 */
	private IPopClickListener mPopClickListener;

	/**
	 * Custom popup: no animation style (0), and the given height replaces the WRAP_CONTENT used at
	 * creation. Because mAttached is Custom, showPopupMenu throws; use showPopupCustom,
	 * showPopupBottom or showPopupCenter instead.
	 */
	public PopupWindowHelper(Activity activity, int layoutResID, int width, int height) {
		mActivity = activity;
		mAttached = Attached.Custom;
		createPopupWindow(layoutResID, 0, width);
		mPopupWindow.setHeight(height);
	}

    /**
     * Menu kinds get the MENU_WIDTH dp value passed through DisplayUtil.dip2px and the enum's
     * arrow drawable; BottomPop spans the full width; Custom throws.
     */
    public PopupWindowHelper(Activity activity, Attached type) {
		mActivity = activity;
		mAttached = type;
		switch (mAttached) {
		case RightMenu:
		case MiddleMenu:
		case LeftMenu:
			createPopupWindow(MENU_LAYOUT, mAttached.style, DisplayUtil.dip2px(activity, MENU_WIDTH));
			// Must follow createPopupWindow, which is where mLayout is assigned.
			mLayout.findViewById(R.id.iv_top).setBackgroundResource(mAttached.drawable);
			break;
		case BottomPop:
			createPopupWindow(BOTTOM_LAYOUT, mAttached.style, ViewGroup.LayoutParams.MATCH_PARENT);
			break;
		case CenterPop:
			createPopupWindow(CENTER_LAYOUT, mAttached.style, DisplayUtil.dip2px(activity, WIDTH));
			break;
		default:
			throw new RuntimeException(
					"this PopWinType is not supported. Custom for PopWinType please use PopupWindowHelper(activity, layoutResId, width, height)");
		}
	}

	/**
	 * List-based popup whose rows come from maps keyed by MenuAdapter.CONTENT, ICON and
	 * TEXT_COLOR. CenterPop and Custom throw inside createPopupWindow(int) before mData is set,
	 * and since mLayout stays null here the mLayout-based setters cannot be used with this
	 * constructor.
	 */
	public PopupWindowHelper(Activity mActivity, Attached attached, List<Map<String, Object>> data) {
		this.mActivity = mActivity;
		this.mAttached = attached;
		this.mHasMask = true;
		this.createPopupWindow(attached.style);
		mData = data;

		// Looked up through the content view because createPopupWindow(int) keeps its inflated
		// layout in a local variable.
		menuList = ((MyListView) mPopupWindow.getContentView().findViewById(R.id.lv_menu));
		// No CenterPop or Custom case is needed: those kinds have already thrown.
		switch (mAttached) {
			case LeftMenu:
			case RightMenu:
			case MiddleMenu:
				menuList.setDivider(R.drawable.popmenu_split_line);
				break;
			case BottomPop:
				menuList.setDivider(R.color.dark_gray);
				break;
		}

		menuList.setAdapter(new MenuAdapter(mData));

		// Dismisses first, then forwards to the listener registered with setOnItemClickListener1;
		// with no listener a tap only closes the popup.
		menuList.setOnItemClickListener((parent, view, position, id) -> {
            mPopupWindow.dismiss();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(parent, view, position, id);
            }
        });
	}

	public PopupWindow getPopupWindow() {
		return mPopupWindow;
	}

	public View getLayoutView() {
		return mLayout;
	}

	public BaseAdapter getMenuAdapter() {
		return menuAdapter;
	}

	public void setMenuAdapter(BaseAdapter menuAdapter) {
		this.menuAdapter = menuAdapter;
	}

	/**
	 * Read at every show and dismiss, so change it only while the popup is hidden; when false,
	 * neither the dim flag nor the window alpha is touched.
	 */
	public void setIsTranslucence(boolean boo) {
		mHasMask = boo;
	}

	/**
	 * Overrides the widths chosen at construction; takes pixels or a LayoutParams constant.
	 */
	public void setPopWinSize(int width, int height) {
		mPopupWindow.setWidth(width);
		mPopupWindow.setHeight(height);
	}

	public void setAnimation(int styleResId) {
		mPopupWindow.setAnimationStyle(styleResId);
	}

	/**
	 * Expects the pop_bottom layout; findViewById returns null for ids the inflated layout lacks,
	 * and the call would then throw.
	 */
	public void removeBottomTitle() {
		mLayout.findViewById(R.id.first_item).setBackgroundResource(R.drawable.pop_menu_button_top_off);
		mLayout.findViewById(R.id.ll_title).setVisibility(View.GONE);
	}

	/**
	 * Collapses the sheet to one action: title and first row are hidden, last_item gets the text
	 * and the cancel_sel background, and cancel_item only dismisses.
	 */
	public void onlyOneItem(String menu, View.OnClickListener listener) {
		mLayout.findViewById(R.id.ll_title).setVisibility(View.GONE);
		mLayout.findViewById(R.id.ll_first).setVisibility(View.GONE);
		TextView tv = (TextView) mLayout.findViewById(R.id.last_item);
		tv.setBackgroundResource(R.drawable.pop_menu_button_cancel_sel);
		tv.setText(menu);
		tv.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
		mLayout.findViewById(R.id.cancel_item).setOnClickListener(v -> mPopupWindow.dismiss());
	}

	/**
	 * Same collapse, but the title can be kept or made visible again, and last_item uses the
	 * bottom_off background instead of cancel_sel.
	 */
	public void onlyOneItem(final String menu, boolean isShowTitle, final View.OnClickListener listener) {
		if (isShowTitle) {
			LinearLayout ll_title = (LinearLayout) mLayout.findViewById(R.id.ll_title);
			if (ll_title.getVisibility() == View.GONE) {
				ll_title.setVisibility(View.VISIBLE);
			}
		} else {
			mLayout.findViewById(R.id.ll_title).setVisibility(View.GONE);
		}

		mLayout.findViewById(R.id.ll_first).setVisibility(View.GONE);
		TextView tv = (TextView) mLayout.findViewById(R.id.last_item);
		tv.setBackgroundResource(R.drawable.pop_menu_button_bottom_off);
		tv.setText(menu);
		tv.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
		mLayout.findViewById(R.id.cancel_item).setOnClickListener(v -> mPopupWindow.dismiss());
	}

	public void setViewVisibility(int viewId, int visibility) {
		mLayout.findViewById(viewId).setVisibility(visibility);
	}

	/**
	 * Text views get the string as text; for an ImageView the string is handed to Glide as the
	 * load source, sized to the view's current width and height.
	 */
	public void setViewContent(int viewId, final String content) {
		View view = mLayout.findViewById(viewId);
		final RequestOptions requestOptions = new RequestOptions().override(view.getWidth(), view.getHeight());
		if (view instanceof Button)
			((Button) view).setText(content);
		else if (view instanceof TextView)
			((TextView) view).setText(content);
		else if (view instanceof ImageView) {
			// A zero size means the view has not been laid out yet, so the load is posted to run
			// later on the main thread.
			if (view.getWidth() == 0 || view.getHeight() == 0) {
				view.post(new Runnable() {
					@Override
					public void run() {
						Glide.with(mActivity).asDrawable().apply(requestOptions).load(content).into((ImageView)view);
					}
				});
			} else {
				Glide.with(mActivity).asDrawable().apply(requestOptions).load(content).into((ImageView) view);
			}
		}
	}

	/**
	 * Views that are not TextViews are silently ignored, here and in setTextSize.
	 */
	public void setTextColor(int viewId, int color) {
		View view = mLayout.findViewById(viewId);
		if (view instanceof Button)
			((Button) view).setTextColor(color);
		else if (view instanceof TextView)
			((TextView) view).setTextColor(color);
	}

	/**
	 * TextView.setTextSize(float) reads the value in sp.
	 */
	public void setTextSize(int viewId, int size) {
		View view = mLayout.findViewById(viewId);
		if (view instanceof Button)
			((Button) view).setTextSize(size);
		else if (view instanceof TextView)
			((TextView) view).setTextSize(size);
	}

	/**
	 * Attaches menuAdapter, so call setMenuAdapter first; unlike the other click helpers, this one
	 * calls listener without a null check.
	 */
	public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
		ListView listView = (ListView) mLayout.findViewById(R.id.lv_menu);
		listView.setAdapter(menuAdapter);
		listView.setOnItemClickListener((parent, view, position, id) -> {
            mPopupWindow.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
	}

	/**
	 * Every view with an id (View.NO_ID is -1), the root included, gets a handler that dismisses
	 * and reports that id, replacing any click listener it already had.
	 */
	public void setOnItemClickListener(IPopClickListener listener) {
		mPopClickListener = listener;
		if (mLayout.getId() != -1) {
			mLayout.setOnClickListener(v -> {
                mPopupWindow.dismiss();
                mPopClickListener.onPopClick(v.getId());
            });
		}
		// The cast requires the inflated root to be a ViewGroup.
		traversalView((ViewGroup) mLayout);
	}

	/**
	 * Dismisses before calling listener, which may be null.
	 */
	public void setOnItemClickListener(int viewId, final View.OnClickListener listener) {
		mLayout.findViewById(viewId).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
	}

	/**
	 * Wraps the caller's listener so alpha is restored first; this replaces the listener installed
	 * by createPopupWindow(int, int, int).
	 */
	public void setOnDismissListener(final PopupWindow.OnDismissListener dismissListener) {
			mPopupWindow.setOnDismissListener(() -> {
                modifyActivityAlpha(1f);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            });
	}

	public boolean isShowing() {
		// False both before any popup exists and while hidden.
		return mPopupWindow != null && mPopupWindow.isShowing();
	}

	public void showPopupBottom() {
		// Anchored to the decor view, so the position depends only on gravity; dimming is applied
		// after the popup is shown.
		mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		modifyActivityAlpha(0.6f);
	}

	public void showPopupCenter() {
		mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		modifyActivityAlpha(0.6f);
	}

	/**
	 * @param anchor 参考视图, 弹窗出现在该视图下边(左或右边)
	 * @param yoff   垂直偏移
	 */
	public void showPopupMenu(View anchor, int yoff) {
		// Example with an anchor 200 px wide and a popup 400 px wide: RightMenu gives 200 - 400 +
		// 10 = -190, so the popup's right edge sits 10 px past the anchor's; MiddleMenu gives (200
		// - 400) / 2 = -100, centering it.
		int xoff;
		switch (mAttached) {
			case LeftMenu:
				xoff = 0;
				break;
			case RightMenu:
				xoff = anchor.getWidth() - mPopupWindow.getWidth() + 10;
				break;
			case MiddleMenu:
				xoff = (anchor.getWidth() - mPopupWindow.getWidth()) / 2;
				break;
			default:
				throw new RuntimeException("this PopWinType is not supported");
		}

		showPopAsDropDown(DEFAULT_ANCHORED_GRAVITY, anchor, xoff, yoff);
	}

	/**
	 * The -16 pixel y offset pulls the popup 16 px up over the anchor's bottom edge.
	 */
	public void showPopupMenu(View anchor) {
		// 默认弹窗出现在参考视图下方
		showPopupMenu(anchor, -16);
	}

	/**
	 * Drop-down positioning with default gravity and dimming, for any kind.
	 */
	public void showPopupCustom(View anchor, int xoff, int yoff) {
		showPopAsDropDown(DEFAULT_ANCHORED_GRAVITY, anchor, xoff, yoff);
	}

	/**
	 *
	 * @param gravityInt
	 *            alignment setting
	 * @param anchor
	 *            参考视图, if not in a view hierarchy the parent your pop
	 * @param xoff
	 *            x offset
	 * @param yoff
	 *            y offset
	 */
	public void showPopupCustom(View anchor, int gravityInt, int xoff, int yoff) {
		// Shows relative to the anchor's window with the given gravity, and is the only show path
		// that does not dim.
		mPopupWindow.showAtLocation(anchor, gravityInt, xoff, yoff);
	}

	public void dismissPop() {
		mPopupWindow.dismiss();
	}

	/**
	 * The popup is focusable and outside touches dismiss it; the empty ColorDrawable background is
	 * the usual idiom that lets outside taps and Back close a PopupWindow.
	 */
	private void createPopupWindow(int layoutId, int popWinAnimStyle, int popWinWidth) {
		mLayout = LayoutInflater.from(mActivity).inflate(layoutId, null);
		mPopupWindow = new PopupWindow(mLayout, popWinWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable());
		mPopupWindow.setAnimationStyle(popWinAnimStyle);
		// Goes through the public setOnDismissListener, whose wrapper already restores alpha
		// before this listener runs.
		setOnDismissListener(() -> {
            modifyActivityAlpha(1f);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        });
	}

	/**
	 * Depth-first over all descendants; nested ViewGroups with an id get a handler as well as
	 * being descended into.
	 */
	private void traversalView(ViewGroup viewGroup) {
		for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
			View child = viewGroup.getChildAt(i);
			if (child.getId() != -1) {
				child.setOnClickListener(v -> {
                    mPopupWindow.dismiss();
                    mPopClickListener.onPopClick(v.getId());
                });
			}
			if (child instanceof ViewGroup) {
				traversalView((ViewGroup) child);
			}
		}
	}

	private void showPopAsDropDown(int gravity, View anchor, int xoff, int yoff) {
		// The gravity overload of showAsDropDown exists only from API 19; older versions fall back
		// to default alignment.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			mPopupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
		} else {
			mPopupWindow.showAsDropDown(anchor, xoff, yoff);
		}
		modifyActivityAlpha(0.6f);
	}
	
    /**
     * Any value other than exactly 1f adds FLAG_DIM_BEHIND and applies the alpha; 1f clears the
     * flag. Callers pass only 0.6f and 1f.
     */
    private void modifyActivityAlpha(float alpha) {
		if (mHasMask) {
			if (alpha == 1f) {
				mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			} else {
				mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			}
			WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
			lp.alpha = alpha;
			mActivity.getWindow().setAttributes(lp);
		}		
	}

    /**
     * Each kind pairs an animation style with the arrow drawable for iv_top; -1 marks a value the
     * kind does not use, and Custom uses neither.
     */
    public enum Attached {
        LeftMenu(R.style.Animation_top_left, R.drawable.popmenu_top_left_arrow),
        MiddleMenu(R.style.Animation_top_middle, R.drawable.popmenu_top_middle_arrow),
        RightMenu(R.style.Animation_top_right, R.drawable.popmenu_top_right_arrow),
        BottomPop(R.style.module_sdk_animation_bottom_top, -1),
        CenterPop(R.style.module_sdk_animation_middle, -1),
        Custom(-1, -1);

        private int style;
        private int drawable;

        Attached(int style, int drawable) {
            this.style = style;
            this.drawable = drawable;
        }
    }

    /**
     * Fields used only by the list-based constructor and its helpers.
     */
    private List<Map<String, Object>> mData;
    private MyListView menuList;
    private MyListView.OnItemClickListener mOnItemClickListener; // 点击完成事件
    /**
     * Invoked after alpha is restored, when non-null.
     */
    private PopupWindow.OnDismissListener mOnDismissListener; // 关闭事件

	/**
	 * Menu kinds show arrow images above and below the list; BottomPop pads 30 dp at the sides and
	 * 15 dp at the bottom and adds a 45 dp cancel row, set 15 dp below the list, that only
	 * dismisses. Other kinds throw.
	 */
	private void createPopupWindow(int popuWinAnimStyle) {
		View inflate = LayoutInflater.from(mActivity).inflate(R.layout.layout_menu, null);
		ImageView top = (ImageView) inflate.findViewById(R.id.iv_top);
		ImageView bottom = (ImageView) inflate.findViewById(R.id.iv_bottom);
		TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);

		// MATCH_PARENT remains the width for BottomPop.
		int popuWinWidth = ViewGroup.LayoutParams.MATCH_PARENT;
		switch (mAttached) {
		case RightMenu:
		case MiddleMenu:
		case LeftMenu:
			// Same 150 dp as MENU_WIDTH.
			popuWinWidth = DisplayUtil.dip2px(mActivity, 150);
			top.setVisibility(View.VISIBLE);
			bottom.setVisibility(View.VISIBLE);
			top.setBackgroundResource(mAttached.drawable);
			bottom.setBackgroundResource(R.drawable.popmenu_bottom);
			break;
		case BottomPop:
			inflate.setPadding(DisplayUtil.dip2px(mActivity, 30), 0, DisplayUtil.dip2px(mActivity, 30),
					DisplayUtil.dip2px(mActivity, 15));
			tv_cancel.setVisibility(View.VISIBLE);
			tv_cancel.setText(R.string.cancel);
			tv_cancel.setGravity(Gravity.CENTER);
			tv_cancel.getPaint().setFakeBoldText(true);
			tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			tv_cancel.setTextColor(mActivity.getResources().getColor(R.color.theme_color));
			tv_cancel.setBackgroundResource(R.drawable.pop_menu_button_cancel_sel);
			tv_cancel.setOnClickListener(v -> mPopupWindow.dismiss());
			LinearLayout.LayoutParams cancle_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mActivity, 45));
			cancle_params.setMargins(0, DisplayUtil.dip2px(mActivity, 15), 0, 0);
			tv_cancel.setLayoutParams(cancle_params);
			break;
		default:
			throw new RuntimeException(
					"this PopWinType is not supported. Custom for PopWinType please use PopupWindowHelper(activity, layoutResId, width, height)");
		}
		mPopupWindow = new PopupWindow(inflate, popuWinWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable());
		mPopupWindow.setAnimationStyle(popuWinAnimStyle);
		mPopupWindow.setOnDismissListener(() -> {
            modifyActivityAlpha(1f);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
	}

	/**
	 * Acts only for BottomPop, lifted 15 dp from the bottom; for any other kind it shows nothing.
	 */
	public void show() {
		switch (mAttached) {
			case BottomPop:
				mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0,
						DisplayUtil.dip2px(mActivity, 15));
				modifyActivityAlpha(0.6f);
				break;
		}
	}

	public void show(View anchor) {
		this.show(anchor, -16);
	}

	/**
	 * Same offset rules as showPopupMenu, with the same -16 default from show(View).
	 */
	public void show(View anchor, int yoff) {
		int xoff = 0;
		switch (mAttached) {
			case LeftMenu:
				xoff = 0;
				break;
			case RightMenu:
				xoff = anchor.getWidth() - mPopupWindow.getWidth() + 10;
				break;
			case MiddleMenu:
				xoff = (anchor.getWidth() - mPopupWindow.getWidth()) / 2;
				break;
			default:
				throw new RuntimeException("this PopWinType is not supported");
		}

		if (Build.VERSION.SDK_INT >= 19) {
			mPopupWindow.showAsDropDown(anchor, xoff, yoff, Gravity.START | Gravity.TOP);
		} else {
			mPopupWindow.showAsDropDown(anchor, xoff, yoff);
		}
		modifyActivityAlpha(0.6f);
	}

	public interface IPopClickListener {
		void onPopClick(int id);
	}

	/**
	 * Inner, not static, so it can read mActivity and mAttached.
	 */
	public class MenuAdapter extends BaseAdapter {
		public static final String ICON = "Icon";
		public static final String CONTENT = "Content";
		public static final String TEXT_COLOR = "TextColor";

		private List<? extends Map<String, ?>> mData;

		public MenuAdapter(List<? extends Map<String, ?>> data) {
			mData = data;
		}

		public void setData(List<? extends Map<String, ?>> data) {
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
			TextView tv_menu;

			// The tag holds the row's TextView, acting as the view holder for recycled rows.
			if (convertView != null) {
				tv_menu = (TextView) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(mActivity).inflate(R.layout.layout_menu_item, null);
				tv_menu = (TextView) convertView.findViewById(R.id.tv_center);
				convertView.setTag(tv_menu);
			}

			// CONTENT must be a CharSequence; a missing key gives null text.
			CharSequence content = (CharSequence) getItem(position).get(CONTENT);
			tv_menu.setText(content);

			switch (mAttached) {
				case LeftMenu:
				case MiddleMenu:
				case RightMenu:
					if (getItem(position).get(ICON) != null) {
						tv_menu.setGravity(Gravity.CENTER_VERTICAL);
						tv_menu.setCompoundDrawablePadding(DisplayUtil.dip2px(mActivity, 12));
						tv_menu.setPadding(DisplayUtil.dip2px(mActivity, 14), 0, 0, 0);
						// ICON must hold an Integer drawable resource id; the cast unboxes it.
						Drawable icon = mActivity.getResources().getDrawable((int) getItem(position).get(ICON));
						tv_menu.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
					} else {
						tv_menu.setGravity(Gravity.CENTER);
						tv_menu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
						// Recycled rows may carry the 14 dp left padding from icon rows, so only
						// the left padding is reset.
						tv_menu.setPadding(0, tv_menu.getPaddingTop(), tv_menu.getPaddingRight(), tv_menu.getPaddingBottom());
					}

					tv_menu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
					tv_menu.setBackgroundResource(R.drawable.menu_item_bg_sel);
					tv_menu.setTextColor(mActivity.getResources().getColor(R.color.textcolor_darkgray));
					tv_menu.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mActivity, 40)));
					break;
				case BottomPop:
					tv_menu.setGravity(Gravity.CENTER);
					tv_menu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
					tv_menu.setTextColor(mActivity.getResources().getColor(R.color.theme_color));
					tv_menu.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mActivity, 45)));

					// Example: three rows give top, center, bottom backgrounds; a single row gets
					// cancel_sel.
					if (position == 0) {
						if (getCount() == 1) {
							tv_menu.setBackgroundResource(R.drawable.pop_menu_button_cancel_sel);
						} else {
							tv_menu.setBackgroundResource(R.drawable.pop_menu_button_top_sel);
						}
					} else if (position == getCount() - 1) {
						tv_menu.setBackgroundResource(R.drawable.pop_menu_button_bottom_sel);
					} else {
						tv_menu.setBackgroundResource(R.drawable.pop_menu_button_center_sel);
					}
					break;
			}

			// Applied after the switch, so an Integer under TEXT_COLOR overrides the kind's
			// default color.
			if (getItem(position).containsKey(TEXT_COLOR)) {
				int textColor = (int) getItem(position).get(TEXT_COLOR);
				tv_menu.setTextColor(textColor);
			}

			return convertView;
		}
	}

	public void notifyChange(List<Map<String, Object>> mData) {
		// Installs a fresh adapter instead of notifying the current one.
		menuList.setAdapter(new MenuAdapter(mData));
	}

	/**
	 * Registers the listener called by the list-based constructor's row click handler.
	 */
	public void setOnItemClickListener1(MyListView.OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}
}
