/*
 * Checks how EditVideoPresenter deletes clips and how BackSpaceQueue stores undo steps. The
 * presenter's first constructor argument is a callback, and here it appends each position it is
 * given to shown, so the tests can see which slot is selected after each delete. JUnit builds a
 * new instance for every test, so shown, the presenter and the queue start fresh each time, and
 * setUp rebuilds the three video clips a, b and c.
 */
package com.dalvedor.soft.android.video.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.entity.Step;
import com.dalvedor.soft.android.video.view.widget.BackSpaceQueue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The video edit screen deletes a clip through this presenter and undoes it from the step queue. */
public class EditVideoPresenterTest {
    private final List<Integer> shown = new ArrayList<>();
    private final EditVideoPresenter presenter = new EditVideoPresenter(shown::add, null);
    private final BackSpaceQueue undo = new BackSpaceQueue();
    private List<ExportMaterial> clips;

    @Before
    public void setUp() {
        undo.init();
        clips = new ArrayList<>(Arrays.asList(clip("a"), clip("b"), clip("c")));
    }

    private static ExportMaterial clip(String path) {
        return new ExportMaterial(ExportMaterial.MATERIAL_TYPE_VIDEO, path, path + ".jpg", "", 5);
    }

    @Test
    public void deletingKeepsTheSlotOrStepsBackFromTheLastClip() {
        // Trace: deleting index 1 of [a, b, c] leaves [a, c] and reports slot 1. Deleting index 1
        // again removes the last clip, leaving [a] and reporting 0, one slot back.
        presenter.deleteMaterial(clips, 1);
        assertEquals("c", clips.get(1).getPath());
        presenter.deleteMaterial(clips, 1);
        assertEquals(1, clips.size());
        assertEquals(Arrays.asList(1, 0), shown);

        // An index past the end leaves the list unchanged and reports nothing, so shown still
        // holds two entries.
        presenter.deleteMaterial(clips, 5);
        assertEquals(1, clips.size());
        assertEquals(2, shown.size());
    }

    @Test
    public void undoAfterDeleteBringsBackTheClipsAndSelection() {
        // The step is pushed before the delete, yet the test expects it to still hold three clips
        // with c at index 2.
        undo.push(new Step(clips, BackSpaceQueue.DELETE, 2));
        presenter.deleteMaterial(clips, 2);

        Step step = undo.pop();
        assertEquals(3, step.getList().size());
        assertEquals("c", step.getList().get(2).getPath());
        assertEquals(2, step.getPosition());
        assertNull(undo.pop());
    }

    @Test
    public void undoKeepsOnlyTheTenNewestSteps() {
        // Eleven pushes at positions 0 to 10 leave ten steps. Pops return the newest first (10)
        // and end at 1, so position 0 was dropped.
        for (int i = 0; i < 11; i++) {
            undo.push(new Step(clips, BackSpaceQueue.COPY, i));
        }
        assertEquals(10, undo.getQueueSize());
        assertEquals(10, undo.pop().getPosition());
        Step oldest = null;
        for (Step s = undo.pop(); s != null; s = undo.pop()) {
            oldest = s;
        }
        assertEquals(1, oldest.getPosition());
    }
}
