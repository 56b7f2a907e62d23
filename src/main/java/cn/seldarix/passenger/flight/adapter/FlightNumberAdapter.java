/*
 * Binds flight search results to RecyclerView rows. setData copies a new list into the adapter's
 * own list and redraws. onCreateViewHolder inflates one row layout, and onBindViewHolder fills the
 * row's five text views from the bean at that position. Every row shares the one click listener
 * passed in, and each row carries its bean as the view tag so the listener can tell which row was
 * tapped.
 */
package cn.seldarix.passenger.flight.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.flight.entity.FlightResponse;
import cn.seldarix.passenger.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FlightNumberAdapter extends RecyclerView.Adapter<FlightNumberAdapter.FlightNumberViewHolder> {

    /**
     * Owned by the adapter: only setData replaces its contents, and getItemCount reads its size.
     */
    List<FlightResponse.ResultBeanX.OutputBean.ResultBean> flightNumberResults = new ArrayList<>();
    private final Context mContext;
    /**
     * Keeps only hours and minutes, in the device's default time zone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm");

    private final View.OnClickListener mOnClickListener;
    public FlightNumberAdapter(Context context, View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        this.mContext = context;

    }

    @NonNull
    @Override
    public FlightNumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flight_number, parent, false);
        return new FlightNumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlightNumberViewHolder holder, int position) {

        FlightResponse.ResultBeanX.OutputBean.ResultBean resultBean = flightNumberResults.get(position);

        holder.baseInfo.setText(resultBean.getFlightNo());


        // Each scheduled time string is parsed with DateUtil.FORMAT_YMDHM_TZ and printed again as
        // "HH:mm", so the date part is dropped and an arrival on the next day shows only its clock
        // time.
        holder.depTime.setText(format.format(DateUtil.parse(resultBean.getDepScheduled(),DateUtil.FORMAT_YMDHM_TZ)));
        holder.desTime.setText(format.format(DateUtil.parse(resultBean.getArrScheduled(),DateUtil.FORMAT_YMDHM_TZ)));

        holder.depAirport.setText(resultBean.getDepPort());
        holder.desAirport.setText(resultBean.getArrPort());

        holder.itemView.setTag(resultBean);
        holder.itemView.setOnClickListener(mOnClickListener);

    }

    @Override
    public int getItemCount() {
        return flightNumberResults.size();
    }

    public class FlightNumberViewHolder extends RecyclerView.ViewHolder {
        public TextView baseInfo;
        public TextView depTime;
        public TextView desTime;
        public TextView depAirport;
        public TextView desAirport;
        public FlightNumberViewHolder(View itemView) {
            super(itemView);
            baseInfo = itemView.findViewById(R.id.baseInfo);
            depTime = itemView.findViewById(R.id.depTime);
            desTime = itemView.findViewById(R.id.desTime);
            depAirport = itemView.findViewById(R.id.depAirport);
            desAirport = itemView.findViewById(R.id.desAirport);
        }
    }

    /**
     * Copies the elements rather than keeping the caller's list, so later changes to that list
     * don't reach the rows until setData is called again; the argument must not be null.
     */
    public void setData(List<FlightResponse.ResultBeanX.OutputBean.ResultBean> resultBeans){
        flightNumberResults.clear();
        flightNumberResults.addAll(resultBeans);
        notifyDataSetChanged();
    }
}
