/*
 * Binds a list of WeekEvent entries to rows inflated from ad_week_item and keeps one selected
 * position in an int field. The constructor sets that position to the last entry whose
 * isSelected() is true, or leaves it at -1. Each bind colours the date text by comparing its own
 * position with the selection. A tap stores the new position, rebinds every row so the old
 * highlight clears, then passes the position to the listener from setWeekDateInterface, if one was
 * set.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Interface.WeekDateInterface;
import com.app.globalgame.R;
import com.app.globalgame.model.WeekEvent;

import java.util.ArrayList;

/**
 * The seven days of a week strip: each day's letter and day of month, the selected day
 * highlighted; tapping a day selects it and reports its position.
 */
public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.ViewHolder> {
    Context context;
    ArrayList<WeekEvent> weekEvents;
    WeekDateInterface weekDateInterface;
    /**
     * -1 matches no adapter position, so until a row is tapped or an entry is pre-selected every
     * date draws in the black colour.
     */
    int selected = -1;

    public WeekAdapter(Context context, ArrayList<WeekEvent> weekEvents) {
        this.context = context;
        this.weekEvents = weekEvents;
        for (int i = 0; i < weekEvents.size(); i++) {
            if (weekEvents.get(i).isSelected()) selected = i;
        }
    }

    public void setWeekDateInterface(WeekDateInterface weekDateInterface) {
        this.weekDateInterface = weekDateInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_week_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WeekEvent weekEvent = weekEvents.get(position);
        holder.txtDay.setText(weekEvent.getWeekDay());
        holder.txtDate.setText(weekEvent.getWeekDate());
        holder.txtDate.setTextColor(ContextCompat.getColor(context, position == selected ? R.color.colorPrimary : R.color.colorBlack));
        holder.itemView.setOnClickListener(v -> {
            // The position is read from the holder when the tap happens, not taken from the bind
            // call, because a holder is reused for other positions after it is bound.
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (weekDateInterface != null) weekDateInterface.weekDateSelect(selected);
        });
    }

    @Override
    public int getItemCount() {
        return weekEvents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDay, txtDate;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDay = itemView.findViewById(R.id.txtDay);
            txtDate = itemView.findViewById(R.id.txtDate);
        }
    }
}
