/*
 * Shows employees as check-box rows and keeps the names of checked rows in a list that other code
 * reads through the static fields. The constructor stores the data and the share text and starts
 * an empty name list. Binding marks rows whose name appears in the share text, then wires each box
 * so that checking or unchecking updates both the row's selected flag and the name list. Because
 * the fields are static, a newly built adapter replaces the list, share text and checked names for
 * every instance.
 */
package adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import ayon.app.niveshglobal.R;

import java.util.ArrayList;
import java.util.List;

import pojo.employee_list.EmployeeInfo;

public class ExecutiveShareAdapter extends RecyclerView.Adapter<ExecutiveShareAdapter.ViewHolder> {

    /**
     * Static, so every instance and every outside reader see the list passed to the most recently
     * constructed adapter.
     */
    public static List<EmployeeInfo> mList;

    /**
     * Names of checked rows, emptied by each constructor. Names are added from the share text on
     * every bind and from box clicks, and a name is removed when its box is unchecked.
     */
    public static ArrayList<String> checked_str;
    /**
     * Static like the list: each new adapter overwrites the share text that all instances bind
     * against.
     */
    static String share;

    Context context;

    public ExecutiveShareAdapter(List<EmployeeInfo> data_infos, Context context, String share) {
        this.mList = data_infos;
        this.context = context;
        this.share = share;
        checked_str = new ArrayList<String>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recording_share_adapter, parent, false);
        ViewHolder Viewholder = new ViewHolder(v);
        return Viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull ExecutiveShareAdapter.ViewHolder holder, final int position) {
        // The same object is read again below through mList.get(position); both refer to the row
        // at this bind-time position.
        final EmployeeInfo empinfo = mList.get(position);
        holder.executive.setText(mList.get(position).getName());
        holder.Designation.setText(mList.get(position).getDesignation());
        holder.team_lead.setText(mList.get(position).getTeamLead());
        System.out.println("Name Info share: " + share);
        // "share_lead" means nothing is preselected. Otherwise each line of share is compared
        // case-insensitively with this row's name. For example, "A\nB" gives two items, "A" and
        // "B". Each preselected name is listed once, however many rows are bound.
        if (!share.equalsIgnoreCase("share_lead")) {
            String[] add_cc = share.split("\n");
            for (String item : add_cc) {
                System.out.println("item = " + item);
                if (!checked_str.contains(String.valueOf(item))) {
                    checked_str.add(String.valueOf(item));
                }
                System.out.println("messages_messages" + checked_str);
                if (mList.get(position).getName().equalsIgnoreCase(String.valueOf(item))) {
                    empinfo.setSelected(true);
                    holder.checkbox.setChecked(empinfo.isSelected());
                }
            }
        }
        // A listener left from an earlier bind would otherwise fire on the state changes below and
        // edit the row it captured.
        holder.checkbox.setOnCheckedChangeListener(null);
        // This sets the view's selected state, which is separate from the checked state set at the
        // end of the method.
        holder.checkbox.setSelected(mList.get(position).isSelected());
        // The listener captures the bind-time position and reads that row of the shared list when
        // the box changes.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mList.get(position).setSelected(true);
                    if (!checked_str.contains(mList.get(position).getName())) {
                        checked_str.add(mList.get(position).getName());
                        System.out.println("messages_messages : " + position + " : " + checked_str);
                    }
                } else {
                    mList.get(position).setSelected(false);
                    checked_str.remove(mList.get(position).getName());
                    System.out.println("messages_messages : " + position + " : " + checked_str);
                }
            }
        });
        // This runs after the new listener is attached, so any change of state passes through it
        // and keeps checked_str in line. For example, a row whose flag is false, bound into a
        // holder whose box was left checked, becomes unchecked here and has its name removed.
        holder.checkbox.setChecked(mList.get(position).isSelected());
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position. onCreateViewHolder ignores the type and always
        // inflates the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the shared list itself, whose selected flags follow the boxes.
     */
    public List<EmployeeInfo> getRemarkPojoist() {
        return mList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView Dated, executive, Designation, team_lead, texts;

        public CheckBox checkbox;


        /**
         * Looks up each child view once per inflated row, so binding does not search the view tree
         * again.
         */
        public ViewHolder(View view) {
            super(view);
            Dated = (TextView) view.findViewById(R.id.Date);
            executive = (TextView) view.findViewById(R.id.executive);
            Designation = (TextView) view.findViewById(R.id.Designation);
            team_lead = (TextView) view.findViewById(R.id.team_lead);
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
            texts = (TextView) view.findViewById(R.id.texts);
        }
    }
}
