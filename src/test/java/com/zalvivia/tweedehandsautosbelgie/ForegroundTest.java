package com.zalvivia.tweedehandsautosbelgie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The app's foreground hook and the checkbox rows of myAdapter. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTest {

    // ProcessLifecycleOwner is one object per sandbox and keeps the MyApplication of every earlier
    // test as an observer. A graphics mode of its own gives this test a sandbox of its own.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void comingToTheForegroundAsksTheAdServiceForAnAppOpenAdOnce() {
        // The phone starts this provider before Application.onCreate; Robolectric starts none.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Starting MainActivity takes the process to ON_START, which runs onMoveToForeground and,
        // with no ad yet, one load.
        Robolectric.buildActivity(MainActivity.class).setup();
        List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag("MyApplication");
        // Exactly one line: a second would mean a second observer or a second load.
        assertEquals(1, answers.size());
        // The failed load's message begins with "No ad".
        assertTrue(answers.get(0).msg.startsWith("No ad"));
    }

    @Test
    public void bindClearsTheCheckboxOfARecycledRow() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "name"});
        cursor.addRow(new Object[] {1, "Audi"});
        cursor.addRow(new Object[] {2, "BMW"});
        myAdapter adapter = new myAdapter(RuntimeEnvironment.getApplication(), R.layout.sp_item, cursor,
                new String[] {"name"}, new int[] {R.id.tw_spitem});
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        CheckBox box = row.findViewById(R.id.cb_spitem);
        // Passing the checked row back as convertView imitates the list recycling it for row 1.
        box.setChecked(true);
        assertEquals(row, adapter.getView(1, row, parent));
        // The check must not carry over from Audi to BMW, while the row itself is reused.
        assertFalse(box.isChecked());
        assertEquals("BMW", ((TextView) row.findViewById(R.id.tw_spitem)).getText().toString());
    }
}
