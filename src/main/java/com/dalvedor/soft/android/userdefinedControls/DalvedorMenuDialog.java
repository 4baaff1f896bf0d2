/*
 * Shows a list of strings in a dialog whose window is 70% of the screen width, with each row
 * rendered by DalvedorMenuDialogAdapter. The array constructor wraps its array and delegates to
 * the list constructor. The list constructor sets the layout, attaches the adapter and then widens
 * the window. Item clicks go straight to the caller's listener, and setCheckedPosition forwards to
 * the adapter to mark one row.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.soft.android.Presentation.R;

import java.util.Arrays;
import java.util.List;

@Deprecated
public class DalvedorMenuDialog extends Dialog {
    private Context mContext;
    private ListView lvMenu;
    private DalvedorMenuDialogAdapter mAdapter;
    private List<String> lstString;

    public DalvedorMenuDialog(Context context, int theme, String[] menuString) {
        // Arrays.asList gives a fixed-size list backed by the array, so later writes to the array
        // show up in the rows.
        this(context, theme, Arrays.asList(menuString));
    }

    public DalvedorMenuDialog(Context context, int theme, List<String> menuString) {
        super(context, theme);
        mContext = context;
        this.setContentView(R.layout.menu_dialog_and_just_listview);
        lvMenu = (ListView) findViewById(R.id.menu_listview);
        lstString = menuString;
        mAdapter = new DalvedorMenuDialogAdapter(mContext, lstString);
        lvMenu.setAdapter(mAdapter);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The cast truncates: a screen width of 1080 gives 756.
        params.width = (int) (DisplayUtil.getScreenWidth(mContext) * 0.7);
        this.getWindow().setAttributes(params);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        lvMenu.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 设置默认选中项
     *
     * @param position
     */
    public void setCheckedPosition(int position) {
        // The adapter redraws on this call, so the mark can move while the dialog is showing.
        mAdapter.setCheckedPosition(position);
    }
}
