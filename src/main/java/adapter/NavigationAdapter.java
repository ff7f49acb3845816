/*
 * Fills a navigation list with one text row per entry, showing each entry's name. Rows carry no
 * click handling or extra state, and all of them use one layout and one view type.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ayon.app.niveshglobal.R;

import java.util.ArrayList;

import pojo.Navigationpojo;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.MyHolder> {
    private ArrayList<Navigationpojo> userList;
    private Context mcontext;

    public NavigationAdapter(Context mcontext, ArrayList<Navigationpojo> userList) {
        this.mcontext = mcontext;
        this.userList = userList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row's layout parameters apply,
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.navi_recycle_adapter, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Only the name is shown; nothing else from the entry is bound.
        Navigationpojo kvPojo = userList.get(position);
        holder.itemTextViewRegularSticky.setText(kvPojo.getName());
    }


    @Override
    public int getItemCount() {
        return userList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter returns 0 for every position, so all rows share one holder pool.
        return super.getItemViewType(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView itemTextViewRegularSticky;
        LinearLayout layoutItem;
        ImageView imageViews;


        /**
         * Only the text and the layout are looked up; no image view is looked up here.
         */
        public MyHolder(View itemView) {
            super(itemView);
            itemTextViewRegularSticky = (TextView) itemView.findViewById(R.id.itemTextViewRegular);
            layoutItem = (LinearLayout) itemView.findViewById(R.id.layoutItem);
        }
    }
}
