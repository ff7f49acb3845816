/*
 * Shows daily work report cards, one per entry, with date, executive, total, pending, completed,
 * inactive, rejected, new lead, new pending and total call figures. onCreateViewHolder inflates
 * the daily_work_report_adapter layout, and ViewHolder finds its ten text views once.
 * onBindViewHolder fills them from the report at the given position, using fixed text prefixes.
 * The rows set no click or selection handling.
 */
package adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ayon.app.niveshglobal.R;

import java.util.List;

import pojo.dailyworkreport.DailyReport;

public class daily_work_report_adapter extends RecyclerView.Adapter<daily_work_report_adapter.ViewHolder> {

    private List<DailyReport> mList;
    Context context;



    public daily_work_report_adapter(List<DailyReport> mList,Context context) {
        this.mList =mList;
        this.context = context;
    }

    @NonNull
    @Override
    public daily_work_report_adapter.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_work_report_adapter, parent , false);
        return new daily_work_report_adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final daily_work_report_adapter.ViewHolder holder, final int position){
        DailyReport dailyReport = mList.get(position);

        holder.Dated.setText(mList.get(position).getDated());
        holder.executive.setText(mList.get(position).getExecutive());
        // The spaces inside these labels are part of the displayed text, so changing their lengths
        // shifts where each value starts on screen.
        holder.total.setText("Total                : "+mList.get(position).getTotal());
        holder.Pending.setText("Pending      : "+mList.get(position).getPending());
        holder.Completed.setText("Completed     : "+mList.get(position).getCompleted());
        holder.Inactive.setText("Inactive      : "+mList.get(position).getInactive());
        holder.Rejected.setText("Rejected         : "+mList.get(position).getRejected());
        // The total_ayon and pengin_ayon values are displayed under the labels "New Lead" and "New
        // Pending".
        holder.total_ayon.setText("New Lead  : "+mList.get(position).getTotalAyon());
        holder.pengin_ayon.setText("New Pending : "+mList.get(position).getPenginAyon());
        holder.total_call.setText("Total Call   : "+mList.get(position).getTotalCall());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }



    /**
     * Returns the backing list itself, so callers can change entries and then notify the adapter
     * to redraw.
     */
    public List<DailyReport> getRemarkPojoist() {
        return mList;
    }


    /**
     * Caches the ten text views found by id in each inflated row; an id missing from the layout
     * leaves its field null, and the matching setText in onBindViewHolder would then throw.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView Dated;
        public TextView executive;
        public TextView total;
        public TextView Pending;
        public TextView Completed;
        public TextView Inactive;
        public TextView Rejected;
        public TextView total_ayon;
        public TextView pengin_ayon;
        public TextView total_call;

        public ViewHolder(View itemView) {
            super(itemView);

            Dated = itemView.findViewById(R.id.Dated);
            executive = itemView.findViewById(R.id.executive);
            total = itemView.findViewById(R.id.total);
            Pending = itemView.findViewById(R.id.Pending);
            Completed = itemView.findViewById(R.id.Completed);
            Inactive = itemView.findViewById(R.id.Inactive);
            Rejected = itemView.findViewById(R.id.Rejected);
            total_ayon = itemView.findViewById(R.id.total_ayon);
            pengin_ayon = itemView.findViewById(R.id.pengin_ayon);
            total_call = itemView.findViewById(R.id.total_call);

        }
    }
}
