/*
 * Shows remarks as rows with the admin's name, the remark text and its added time. Any "<br/>"
 * tags in the remark text are turned into line breaks before it is displayed.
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

import pojo.remark.Remark;

public class RemarksAdapter extends RecyclerView.Adapter<RemarksAdapter.ViewHolder> {

    private List<Remark> mList;
    Context context;



    public RemarksAdapter(List<Remark> mList,Context context) {
        this.mList =mList;
        this.context = context;
    }

    @NonNull
    @Override
    public RemarksAdapter.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remarks_adapter, parent , false);
        return new RemarksAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RemarksAdapter.ViewHolder holder, final int position){
        Remark remark = mList.get(position);

        holder.name.setText(mList.get(position).getAdmin());
        // replaceAll reads "<br/>" as a regex, which matches only that exact text; "Call
        // back<br/>Tomorrow" shows on two lines, while "<br>" is left as is. The remark text must
        // not be null here.
        holder.remark.setText(mList.get(position).getRemarks().replaceAll("<br/>", "\n"));
        holder.time.setText(mList.get(position).getAddTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<Remark> getRemarkPojoist() {
        return mList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView remark;
        public TextView name;
        public TextView time;

        public ViewHolder(View itemView) {
            super(itemView);

            remark = itemView.findViewById(R.id.remark);
            name = itemView.findViewById(R.id.name);
            // The time view is looked up with the "time" id from the support library's R class
            // rather than the app's own R, so the row layout must use that id.
            time = itemView.findViewById(android.support.v4.R.id.time);
        }
    }
}
