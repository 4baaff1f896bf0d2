/*
 * Puts a CommonListAdapter holding two strings in a RecyclerView and attaches a click listener
 * through AdapterExtKt.setOnItemShakeLessClickListener. It then lays the list out by hand so that
 * rows exist to inspect. The second row is checked for its holder class, its bound text and the
 * position its click reports.
 */
package com.dalvedor.module_common.utils.viewbinding;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module_common.R;
import com.dalvedor.module_common.adapter.CommonListAdapter;
import com.dalvedor.module_common.utils.AdapterExtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A ViewBindingQuickAdapter builds its rows from its binding type and binds each item; a row click reports its data position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewBindingQuickAdapterTest {

    @Test
    public void rowsAreBoundFromTheBindingAndClicksGiveTheDataPosition() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CommonListAdapter adapter = new CommonListAdapter();
        list.setAdapter(adapter);
        // Arrays.asList is fixed-size, so it is copied into an ArrayList, which the adapter can
        // add to or remove from.
        adapter.setNewData(new ArrayList<>(Arrays.asList("A", "B")));
        List<Integer> clicked = new ArrayList<>();
        // The lambda returns null to satisfy, from Java, the Kotlin function type's Unit result.
        AdapterExtKt.setOnItemShakeLessClickListener(adapter, 0, (view, position) -> {
            clicked.add(position);
            return null;
        });
        // RecyclerView binds holders only during layout, so without measure and layout
        // findViewHolderForAdapterPosition would return null; 800 px is tall enough for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals(ViewBindingViewHolder.class, row.getClass());
        assertEquals("B", ((TextView) row.itemView.findViewById(R.id.tvContent)).getText().toString());
        row.itemView.performClick();
        // A single click is expected to report position 1 exactly once.
        assertEquals(Arrays.asList(1), clicked);
    }
}
