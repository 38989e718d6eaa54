// Stand-in for Android-PickerView (not served): a dialog with the platform date and time pickers, a cancel and a confirm button.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Dialog dialog;
    private final LinearLayout container;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    /**
     * type is year, month, day, hour, minute, second: the date picker shows when any of the first
     * three is on, the time picker when hour or minute is. The platform pickers have no seconds
     * column, so seconds are always 0.
     */
    public TimePickerView(Context context, boolean[] type, final OnTimeSelectListener listener,
                          final OnTimeSelectChangeListener changeListener, final View.OnClickListener cancelListener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button submit = new Button(context);
        submit.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        container.addView(buttons);

        // Both pickers always start at the current date and time; this stub has no way to preset
        // another date, unlike the library's builder setDate.
        Calendar now = Calendar.getInstance();
        datePicker = new DatePicker(context);
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                if (changeListener != null) {
                    changeListener.onTimeSelectChanged(getTime());
                }
            }
        });
        datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        container.addView(datePicker);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                if (changeListener != null) {
                    changeListener.onTimeSelectChanged(getTime());
                }
            }
        });
        timePicker.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);
        container.addView(timePicker);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener is called without a null check, whereas the library skips a null
                // one.
                listener.onTimeSelect(getTime(), v);
            }
        });
        dialog.setContentView(root);
    }

    private Date getTime() {
        Calendar time = Calendar.getInstance();
        time.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTime();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
    }
}
