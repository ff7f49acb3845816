/*
 * Lists call recordings, one card each with the call date, name, share-with value, call time, talk
 * time and mobile number. onCreateViewHolder inflates the row layout, and ViewHolder looks up its
 * seven views once so later binds can reuse them. onBindViewHolder fills those views from the
 * entry at the given position. Tapping the play icon opens the Recording screen with that entry's
 * url as the "url" extra.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ayon.app.niveshglobal.R;

import java.util.List;

import pojo.recordingList.RecordingListInfo;

import recording.Recording;

public class RecordingListAdapter extends RecyclerView.Adapter<RecordingListAdapter.ViewHolder> {

    private List<RecordingListInfo> mList;
    Context context;



    public RecordingListAdapter(List<RecordingListInfo> mList,Context context) {
        this.mList =mList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecordingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recording_list_directory_adapter, parent , false);
        return new RecordingListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecordingListAdapter.ViewHolder holder, final int position){
        RecordingListInfo RecordingListInfo = mList.get(position);
        // Each label is a fixed prefix joined to the getter's value; Java string concatenation
        // prints "null" after the prefix when a getter returns null.
        holder.call_date.setText("Call Date : "+mList.get(position).getCallDate());
        holder.executive.setText(mList.get(position).getName());
        holder.share_with.setText("Share With : "+mList.get(position).getShareWith());
        holder.call_time.setText("Call Time : "+mList.get(position).getCallTime());
        holder.talk_time.setText("Talk Time : "+mList.get(position).getTalkTime());
        holder.mobile.setText("Mobile : "+mList.get(position).getMobile());
        // The listener keeps the position it was bound with and reads the entry at that index only
        // when tapped, so it sends whatever url is stored there at tap time.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,Recording.class);
                intent.putExtra("url",mList.get(position).getUrl());
                v.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the backing list itself, so callers can change rows in place and then notify the
     * adapter.
     */
    public List<RecordingListInfo> getRemarkPojoist() {
        return mList;
    }


    /**
     * Holds the child views found once per inflated row, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView call_date;
        public TextView executive;
        public TextView share_with;
        public TextView call_time;
        public TextView talk_time;
        public TextView mobile;
        public ImageView play;

        public ViewHolder(View itemView) {
            super(itemView);

            call_date = itemView.findViewById(R.id.call_date);
            executive = itemView.findViewById(R.id.executive);
            share_with = itemView.findViewById(R.id.share_with);
            call_time = itemView.findViewById(R.id.call_time);
            talk_time = itemView.findViewById(R.id.talk_time);
            mobile = itemView.findViewById(R.id.mobile);
            play = itemView.findViewById(R.id.play);
        }
    }
}
