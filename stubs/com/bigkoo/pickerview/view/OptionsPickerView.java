// Stand-in for Android-PickerView (not served): a dialog listing the options; a tap reports the option and closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {
    private final Dialog dialog;
    private final ListView list;
    private final int selected;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, int selected) {
        this.selected = selected;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list = new ListView(context);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                listener.onOptionsSelect(position, 0, 0, view);
            }
        });
        dialog.setContentView(list);
    }

    public void setPicker(List<?> options) {
        list.setAdapter(new ArrayAdapter<Object>(list.getContext(), android.R.layout.simple_list_item_1, options.toArray()));
        // This only scrolls the preselected option into view and marks no row, unlike the
        // library's wheel, which centres it as chosen.
        list.setSelection(selected);
    }

    public void show() {
        dialog.show();
    }
}
