/*
 * Shows flight search results in a dialog anchored to the bottom of the screen. onCreateView
 * styles the window and builds a list whose row tap posts the tapped result on RxBus and then
 * finishes the host activity. onStart then pushes the stored flight number, date and results into
 * the views. The three values live in fields filled by the two setters, and onSaveInstanceState
 * and onCreate carry them across recreation under the keys "flightNumberResults", "flightNumber"
 * and "date".
 */
package cn.seldarix.passenger.flight.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.flight.adapter.FlightNumberAdapter;
import cn.seldarix.passenger.flight.entity.FlightResponse;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * Bottom-anchored dialog listing flight search results. setData and setBaseData must both be
 * called before it is shown; a dialog the system recreates takes them from its saved state.
 */
public class FlightNumberListDialogFragment extends DialogFragment  {
    private View mContentView;

    private TextView mFlightNumber;
    private TextView mFlightDate;
    private RecyclerView mRv;

    private List<FlightResponse.ResultBeanX.OutputBean.ResultBean> mFlightNumberResults;
    private FlightNumberAdapter flightNumberAdapter;

    private String flightNumberContent;
    private String date;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Applied again once the dialog exists and is shown, so the window spans the full screen
        // width.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Needs a non-null number from setBaseData; "mu5101" is shown as "MU5101", using the
        // default locale's casing rules.
        mFlightNumber.setText(flightNumberContent.toUpperCase());
        mFlightDate.setText(date);

        // Hands the stored list to the adapter, which copies it, so a list restored in onCreate
        // reaches the rows here.
        flightNumberAdapter.setData(mFlightNumberResults);
        flightNumberAdapter.notifyDataSetChanged();

        // Lets the back key dismiss the dialog.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Gravity only takes effect through the setAttributes call below.
        lp.gravity = Gravity.BOTTOM;
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
        mContentView = inflater.inflate(R.layout.dialog_show_flight_list, container, false);

        mFlightNumber = mContentView.findViewById(R.id.flightNumber);
        mFlightDate = mContentView.findViewById(R.id.flightDate);

        mRv = mContentView.findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        flightNumberAdapter = new FlightNumberAdapter(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tag is the bean that the adapter's onBindViewHolder stored for this row.
                FlightResponse.ResultBeanX.OutputBean.ResultBean resultBean = (FlightResponse.ResultBeanX.OutputBean.ResultBean) view.getTag();

                // The result is posted before the host activity finishes; the dialog closes along
                // with the activity.
                RxBus.getDefault().post(resultBean);

                getActivity().finish();
            }
        });

        mRv.setAdapter(flightNumberAdapter);

        return mContentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //设置dialog的样式
        super.onCreate(savedInstanceState);
        // Runs in onCreate because the style has to be set before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NO_TITLE_DIALOG);
        if (savedInstanceState != null) {
            // The unchecked cast relies on onSaveInstanceState having stored an ArrayList of these
            // beans under this key.
            setData((List<FlightResponse.ResultBeanX.OutputBean.ResultBean>) savedInstanceState.getSerializable("flightNumberResults"));
            setBaseData(savedInstanceState.getString("flightNumber"), savedInstanceState.getString("date"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Wrapped in an ArrayList because Bundle needs a Serializable value; the list must be
        // non-null and its elements serializable.
        outState.putSerializable("flightNumberResults", new ArrayList<>(mFlightNumberResults));
        outState.putString("flightNumber", flightNumberContent);
        outState.putString("date", date);
    }

    /**
     * Keeps the caller's reference rather than a copy.
     */
    public void setData(List<FlightResponse.ResultBeanX.OutputBean.ResultBean> flightNumberResults) {
        this.mFlightNumberResults = flightNumberResults;
    }

    public void setBaseData(String flightNumberContent, String date){
        this.flightNumberContent = flightNumberContent;
        this.date = date;

    }
}
