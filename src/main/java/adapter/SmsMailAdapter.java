/*
 * Lists sent SMS or mail messages with their send times, turning "<br>" tags in each message into
 * line breaks. The message list and the share string are static fields, so constructing a new
 * adapter replaces them for every instance.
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

import pojo.sms_mail.MailPojo;

public class SmsMailAdapter extends RecyclerView.Adapter<SmsMailAdapter.ViewHolder> {
    /**
     * Static, so the most recent constructor call decides what every instance shows and counts.
     */
    public static List<MailPojo> mList;
    Context context;
    static String share;


    public SmsMailAdapter(List<MailPojo> mList, Context context,String share) {
        this.mList = mList;
        this.context = context;
        this.share = share;
    }

    @NonNull
    @Override
    public SmsMailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sms_mail_adapter, parent , false);
        return new SmsMailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SmsMailAdapter.ViewHolder holder, final int position){
        MailPojo mailPojo = mList.get(position);

        // For example, "Hi<br>Team" shows as two lines; "<br/>" does not match and stays in the
        // text.
        holder.message.setText(mList.get(position).getMessage().replaceAll("<br>", "\n"));
        holder.send_time.setText(mList.get(position).getSendTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<MailPojo> getRemarkPojoist() {
        return mList;
    }

    /**
     * Item ids are simply positions, so an item's id changes when rows are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Giving each position its own view type means RecyclerView only reuses a holder for the same
     * position, so onCreateViewHolder runs for every new row shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView send_time;
        public TextView message;

        public ViewHolder(View itemView) {
            super(itemView);

            send_time = itemView.findViewById(R.id.send_time);
            message = itemView.findViewById(R.id.message);

        }
    }
}
