/*
 * Shows a calendar in a full-width dialog pinned to the bottom of the screen. When confirm is
 * pressed with a day picked, it posts that day on RxBus as a SelectDateEvent and closes. That text
 * is the only link back to DayRentFragment, which parses it, so its shape must stay in step with
 * that fragment's format pattern.
 */
package cn.seldarix.passenger.dayrent.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.dayrent.entity.SelectDateEvent;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import me.goldze.mvvmhabit.bus.RxBus;

public class SelectDateDialogFragment extends DialogFragment {
    private View mContentView;
    private MaterialCalendarView mCalendarView;

    @Override
    public void onStart() {
        super.onStart();
        // The size is applied again here, after the dialog is shown, so it is not left at the
        // window default.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back press dismisses the dialog without posting any event.
        setCancelable(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window win = getDialog().getWindow();
        // 设置dialog的位置在底部
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // A transparent window background lets the layout's own background show through.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置dialog宽度铺满屏幕，高度自适应
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The bottom gravity takes effect only once the changed attributes are written back to the
        // window.
        win.setAttributes(lp);
        mContentView= inflater.inflate(R.layout.dialog_select_day_rent_date,container,false);

        mCalendarView = (MaterialCalendarView) mContentView.findViewById(R.id.calendarView);

        mContentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDay selectedDate = mCalendarView.getSelectedDate();
                // With no day picked there is nothing to confirm; the calendar stays open.
                if (selectedDate == null) {
                    return;
                }
                // The year is used as it is, with no padding.
                String year=String.valueOf(selectedDate.getYear());
                String month;

                // Month and day are padded to two digits so the text matches the "yyyy年MM月dd日"
                // pattern that DayRentFragment parses; CalendarDay counts months from 0.
                if(selectedDate.getMonth()+1<10){
                    month="0"+(selectedDate.getMonth()+1);
                }else {
                    month=String.valueOf(selectedDate.getMonth()+1);
                }
                String day;
                // Same padding for the day: 7 becomes "07", and 21 stays "21".
                if(selectedDate.getDay()<10){
                    day="0"+selectedDate.getDay();
                }else {
                    day=String.valueOf(selectedDate.getDay());
                }
                RxBus.getDefault().post(new SelectDateEvent(year+"年"+month+"月"+day+"日"));

                dismiss();

            }
        });


        return mContentView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because a DialogFragment's style has to be fixed before its dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NO_TITLE_DIALOG);
    }
}
