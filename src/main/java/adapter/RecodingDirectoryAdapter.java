/*
 * Shows one card per recording-directory entry with its date, name, share-with value and call
 * statistics, and tracks which entries are ticked. Ticking or unticking a row's checkbox sets the
 * entry's selected flag and adds or removes its employee id in the static checked_str_ID list,
 * which is recreated each time an adapter is constructed. Tapping the share icon hands the entry
 * to the static ClickListner stored by setMyClickListener, so that setter has to run before any
 * share tap. Tapping the name opens RecordingList with the entry's employee id as the "emp_id"
 * extra.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import ayon.app.niveshglobal.R;

import interfaces.ClickListner;

import java.util.ArrayList;
import java.util.List;

import pojo.recording.recordingdirectoryinfo;

import recording.RecordingList;

public class RecodingDirectoryAdapter extends RecyclerView.Adapter<RecodingDirectoryAdapter.ViewHolder> {

    private List<recordingdirectoryinfo> mList;
    Context context;
    /**
     * Static, so one listener is shared by every instance: setMyClickListener writes it and the
     * share tap in onBindViewHolder reads it.
     */
    public static ClickListner listener;
    /**
     * Employee ids of the ticked rows, with no duplicates; it is static, so code that has no
     * reference to the adapter can read the current selection.
     */
    public static ArrayList<String> checked_str_ID ;
    public RecodingDirectoryAdapter(List<recordingdirectoryinfo> mList,Context context) {
        this.mList =mList;
        this.context = context;
        // Each new adapter starts with an empty selection, dropping any ids ticked under an
        // earlier instance.
        checked_str_ID = new ArrayList<>();

    }

    @NonNull
    @Override
    public RecodingDirectoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recording_directory_adapter, parent , false);
        return new RecodingDirectoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecodingDirectoryAdapter.ViewHolder holder, final int position){
        recordingdirectoryinfo recodingdirectoryinfo = mList.get(position);

        holder.Dated.setText(mList.get(position).getDate());
        holder.executive.setText(mList.get(position).getName());
        holder.share_with.setText("Share With : "+mList.get(position).getShareWith());
        holder.total_call.setText("Total Call : "+mList.get(position).getTotalCall());
        holder.total_talk_time.setText("Total Talk Time : "+mList.get(position).getTotalTalkTime());
        holder.total_call_two.setText("Total Call Two : "+mList.get(position).getTotalCallTwo());
        holder.Average_time_min.setText("Average Time Min : "+mList.get(position).getAverageTimeMin());
        holder.percentage.setText("Percentage : "+mList.get(position).getPercentage());
        // The old listener is detached first because holders are recycled; without this, the
        // setChecked call below would run the previous row's listener and change that row's flag
        // and the id list.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setSelected(mList.get(position).isSelected());
        holder.checkbox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // For example, ticking row 2 whose id is "E7" marks the entry selected and
                        // appends "E7" only if it is not already there; unticking removes one "E7"
                        // if present.
                        if (isChecked) {
                            mList.get(position).setSelected(true);
                            if (!checked_str_ID.contains(mList.get(position).getEmpid())) {
                                checked_str_ID.add(mList.get(position).getEmpid());
                            }
                            System.out.println("messages_messages : " +position +" : "+checked_str_ID);
                        }else {
                            mList.get(position).setSelected(false);
                            checked_str_ID.remove(mList.get(position).getEmpid());
                            System.out.println("messages_messages : " +position +" : "+checked_str_ID);
                        }
                    }
                }); // holds the checked value or not checked value
        // Restores the box from the model after the new listener is attached; if this changes the
        // box's state the listener runs, and the contains check stops a ticked id from being added
        // twice.
        holder.checkbox.setChecked(mList.get(position).isSelected());


        holder.share_recording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole entry, not just its id, to the shared listener's second
                // item-click callback.
                listener.onItemClick_second(v ,mList.get(position));
            }
        });


        holder.executive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The intent is built with the adapter's context but started from the clicked
                // view's context.
                Intent intent= new Intent(context,RecordingList.class);
                intent.putExtra("emp_id",mList.get(position).getEmpid());
                v.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }




    public void setMyClickListener(ClickListner clickListener){
        this.listener = clickListener;
    }

    /**
     * Returns the live backing list rather than a copy, so changes made through it show after the
     * adapter is notified.
     */
    public List<recordingdirectoryinfo> getRemarkPojoist() {
        return mList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView Dated;
        public TextView executive;
        public TextView share_with;
        public TextView total_call;
        public TextView total_talk_time;
        public TextView total_call_two;
        public TextView Average_time_min;
        public TextView percentage;
        public CheckBox checkbox;
        public ImageView share_recording;


        public ViewHolder(View itemView) {
            super(itemView);

            Dated = itemView.findViewById(R.id.Date);
            executive = itemView.findViewById(R.id.executive);
            share_with = itemView.findViewById(R.id.share_with);
            total_call = itemView.findViewById(R.id.total_call);
            total_talk_time = itemView.findViewById(R.id.total_talk_time);
            total_call_two = itemView.findViewById(R.id.total_call_two);
            Average_time_min = itemView.findViewById(R.id.Average_time_min);
            percentage = itemView.findViewById(R.id.percentage);
            checkbox = itemView.findViewById(R.id.checkbox);
            share_recording = itemView.findViewById(R.id.share_recording);
        }
    }
}
