/*
 * Binds cursor rows to list views through SimpleCursorAdapter, mapping the given columns to the
 * given view ids, then handles a checkbox in each row. List rows are reused, so bindView clears
 * the checkbox on every binding. A row therefore never shows the checked state left by an earlier
 * binding.
 */
package com.zalvivia.tweedehandsautosbelgie;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class myAdapter extends SimpleCursorAdapter {


    public myAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
    }

    @Override
    public void bindView(View view, final Context context, final Cursor cursor) {
        super.bindView(view, context, cursor);
        CheckBox cB = view.findViewById(R.id.cb_spitem);
        TextView tw = view.findViewById(R.id.tw_spitem);
        cB.setChecked(false);
        cB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean chkbox = buttonView.isChecked();
            }
        });
    }
}
