/*
 * Shows leads as rows with contact details, an initial badge and several icons, and passes clicks
 * out to listener objects that the caller must set beforehand. Each bind fills the texts, hides or
 * shows views depending on the lead's fields, and wires a check box that records checked lead IDs
 * in a static list. The row icons forward view, delete and call clicks to the static listeners,
 * and the executive icon opens a dialog listing the transfer targets. The listeners and the ID
 * list are static, so they are shared by every instance.
 */
package adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ayon.app.niveshglobal.R;

import interfaces.MyClickListener;
import interfaces.MyPhoneListner;

import java.util.ArrayList;
import java.util.List;

import pojo.new_lead.Leadinfo;

public class LeadAdapter extends RecyclerView.Adapter<LeadAdapter.ViewHolder> {
    private List<Leadinfo> leadList;
    /**
     * Static and assigned only through setMyClickListener, so the last adapter to set it wins for
     * all instances. It must be set before a view or delete icon is tapped.
     */
    public static MyClickListener listener;
    /**
     * IDs of checked leads, reset to empty by each constructor, so a new adapter clears the IDs
     * for all readers.
     */
    public static ArrayList<String> checked_str_ID;
    /**
     * Static like the click listener; it must be set through setMyPhoneListner before a call icon
     * is tapped.
     */
    public static MyPhoneListner phonelistener;
    /**
     * Fixed per adapter, so every row gets the same result from the Employee check below.
     */
    String usertype;
    Context context;

    public LeadAdapter(List<Leadinfo> leadList, Context context, String usertype) {
        this.leadList = leadList;
        this.context = context;
        this.usertype = usertype;
        checked_str_ID = new ArrayList<String>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item's root element have no parent to
        // build LayoutParams from, so RecyclerView applies its own defaults.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_lead_adapter, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Captured once at bind; the view click passes it alongside a fresh read of the same
        // position.
        final Leadinfo detailPojo = leadList.get(position);
        viewHolder.tvName.setText(leadList.get(position).getName());
        viewHolder.mobile.setText(leadList.get(position).getMobile());
        viewHolder.email.setText(leadList.get(position).getEmail());
        viewHolder.city.setText(leadList.get(position).getLocation());
        viewHolder.alt_mobile.setText(leadList.get(position).getAltMobile());
        // Date and call time are joined by a bare comma, e.g. "Date : " + date + "," + time.
        viewHolder.leaddate.setText("Date : " + leadList.get(position).getLeadDate() + "," + leadList.get(position).getCallTime());
        // An empty transfer string hides the executive icon, so the dialog below is reachable only
        // for leads that were transferred.
        if (leadList.get(position).getTransferTo().length() > 0) {
            viewHolder.ll_excutive_view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_excutive_view.setVisibility(View.GONE);
        }
        // A fresh listener replaces the previous one on each bind; it reads the lead at the
        // bind-time position when tapped.
        viewHolder.ll_excutive_view.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View v) {
                                                               // custom dialog
                                                               LayoutInflater inflater = LayoutInflater.from(context);
                                                               View view = inflater.inflate(R.layout.executive_view_popup, null);
                                                               AlertDialog.Builder final_builder = new AlertDialog.Builder(context);
                                                               final_builder.setView(view);
                                                               TextView executive = (TextView) view.findViewById(R.id.text_executive);
                                                               String s = leadList.get(position).getTransferTo();
                                                               // Each comma-separated name goes on its own line
                                                               // with a tick. For example, "X,Y" gives "✓ X" and "✓
                                                               // Y"; spaces after the commas stay in the names.
                                                               String[] add_cc = s.split(",");
                                                               for (String item : add_cc) {
                                                                   System.out.println("item = " + item);
                                                                   executive.append("✓ " + item + "\n");
                                                               }
                                                               // set dialog message
                                                               final_builder.setCancelable(false).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       dialog.cancel();
                                                                   }
                                                               });
                                                               // create alert dialog
                                                               AlertDialog finalalertDialog = final_builder.create();
                                                               // show alert dialog
                                                               finalalertDialog.show();
                                                           }
                                                       }
        );
        // The verified mark shows only for a status of "Verified", in any letter case.
        if (leadList.get(position).getVerified().equalsIgnoreCase("Verified")) {
            viewHolder.verified.setVisibility(View.VISIBLE);
        } else {
            viewHolder.verified.setVisibility(View.GONE);
        }
        // An empty callback time hides the line; otherwise it is shown with a "Call Back : "
        // prefix.
        if (leadList.get(position).getCallbackTime().length() > 0) {
            viewHolder.CallbackTime.setText("Call Back : " + leadList.get(position).getCallbackTime());
            viewHolder.CallbackTime.setVisibility(View.VISIBLE);
        } else {
            viewHolder.CallbackTime.setVisibility(View.GONE);
        }
        // Detached first so that the state changes below don't run a listener from an earlier
        // bind, which holds another position.
        viewHolder.checkbox.setOnCheckedChangeListener(null);
        // This is the view's selected state, distinct from the checked state set further down.
        viewHolder.checkbox.setSelected(leadList.get(position).isSelected());
        viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    leadList.get(position).setSelected(true);
                    // Each ID stands once, however often the row is bound.
                    if (!checked_str_ID.contains(leadList.get(position).getId())) {
                        checked_str_ID.add(leadList.get(position).getId());
                    }
                    System.out.println("messages_messages : " + position + " : " + checked_str_ID);
                } else {
                    leadList.get(position).setSelected(false);
                    // remove deletes the first matching ID and does nothing if the ID is absent.
                    checked_str_ID.remove(leadList.get(position).getId());
                    System.out.println("messages_messages : " + position + " : " + checked_str_ID);
                }
            }
        });
        // Runs with the new listener attached, so a change of state here also adds or removes the
        // lead's ID in checked_str_ID.
        viewHolder.checkbox.setChecked(leadList.get(position).isSelected());
        // No else branch restores the delete icon. Since usertype is the same for all rows of this
        // adapter, every holder takes the same branch.
        if (usertype.equalsIgnoreCase("Employee")) {
            viewHolder.l_delete.setVisibility(View.GONE);
        }
        // An empty email hides the row that holds it.
        if (leadList.get(position).getEmail().length() <= 0) {
            viewHolder.ll_1.setVisibility(View.GONE);
        } else {
            viewHolder.ll_1.setVisibility(View.VISIBLE);
        }
        // Requires a non-empty name; charAt(0) on an empty string throws
        // StringIndexOutOfBoundsException.
        char sName = leadList.get(position).getName().charAt(0);
        String initial = String.valueOf(sName);
        // The match is case-sensitive, so only upper-case initials hit a named case. A name
        // starting with "r" falls to the default blue, while "R" gets the plain circle.
        switch (initial) {
            // Every branch shows the same single-letter text; only the background differs. Some
            // letters share colours: A and the default use blue, B and P green, C and M neon, H
            // and T yellow, G and R the plain circle.
            case "A":
                String lead_name = String.valueOf(sName);
                viewHolder.profile.setText(lead_name);
                viewHolder.profile.setBackgroundResource(R.drawable.circle_blue);
                break;
            case "B":
                String lead_name_B = String.valueOf(sName);
                viewHolder.profile.setText(lead_name_B);
                viewHolder.profile.setBackgroundResource(R.drawable.circle_green);
                break;
            case "C":
                String lead_name_C = String.valueOf(sName);
                viewHolder.profile.setText(lead_name_C);
                viewHolder.profile.setBackgroundResource(R.drawable.circle_neon);
                break;
            case "D":
                String lead_name_D = String.valueOf(sName);
                viewHolder.profile.setText(lead_name_D);
                viewHolder.profile.setBackgroundResource(R.drawable.circle_purple);
                break;
            case "S":
                String lead_name_S = String.valueOf(sName);
                viewHolder.profile.setText(lead_name_S);
                viewHolder.profile.setBackgroundResource(R.drawable.circle_red);
                break;
            case "H":
                String lead_name_b = String.valueOf(sName);
                viewHolder.profile.setText(lead_name_b);
                viewHolder.profile.setBackgroundResource(R.drawable.circle_yellow);
                break;
            case "G":
                String lead_name_G = String.valueOf(sName);
                viewHolder.profile.setText(lead_name_G);
                viewHolder.profile.setBackgroundResource(R.drawable.circle);
                break;
            case "M":
                String CName = String.valueOf(sName);
                viewHolder.profile.setText(CName);
                viewHolder.profile.setBackgroundResource(R.drawable.circle_neon);
                break;
            case "P":
                String lead_name_P = String.valueOf(sName);
                viewHolder.profile.setText(lead_name_P);
                viewHolder.profile.setBackgroundResource(R.drawable.circle_green);
                break;
            case "T":
                String lead_name_T = String.valueOf(sName);
                viewHolder.profile.setText(lead_name_T);
                viewHolder.profile.setBackgroundResource(R.drawable.circle_yellow);
                break;
            case "R":
                String lead_name_R = String.valueOf(sName);
                viewHolder.profile.setText(lead_name_R);
                viewHolder.profile.setBackgroundResource(R.drawable.circle);
                break;
            default:
                String lead_name_default = String.valueOf(sName);
                viewHolder.profile.setText(lead_name_default);
                viewHolder.profile.setBackgroundResource(R.drawable.circle_blue);
                break;
        }
        // A lead with status "Moved", in any case, loses its view icon.
        if (leadList.get(position).getStatus().equalsIgnoreCase("Moved")) {
            viewHolder.l_view.setVisibility(View.GONE);
        } else {
            viewHolder.l_view.setVisibility(View.VISIBLE);
        }

        viewHolder.l_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the row's current position, which can differ from the
                // bind-time position after changes, and is RecyclerView.NO_POSITION (-1) while a
                // layout is pending.
                int adapterPosition = viewHolder.getAdapterPosition();
                // Passes the lead twice, as a fresh read of the bind-time position and as the
                // object captured at bind, along with the view icon and the current position.
                listener.onItemClickLead(view, leadList.get(position), detailPojo, viewHolder.l_view, adapterPosition);
            }
        });
        viewHolder.l_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = viewHolder.getAdapterPosition();
                // Delete gets the bind-time lead and the current position; the receiving listener
                // decides what to remove.
                listener.onItemClick_delete(view, leadList.get(position), adapterPosition);
            }
        });
        viewHolder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the lead to the static phone listener, which must already be set.
                phonelistener.onItemPhoneClick(view, leadList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return leadList.size();
    }

    /**
     * Writes a static field through this, so the listener applies to every LeadAdapter instance.
     */
    public void setMyClickListener(MyClickListener listener) {
        this.listener = listener;
    }

    public void setMyPhoneListner(MyPhoneListner phonelistener) {
        this.phonelistener = phonelistener;
    }

    /**
     * Returns the adapter's own list, whose selected flags follow the check boxes.
     */
    public List<Leadinfo> getLeadDetailPojoist() {
        return leadList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_1, ll_2, rl_layout, ll_phone;
        public TextView tvName, mobile, email, city, profile, leaddate, alt_mobile,CallbackTime;
        public CheckBox checkbox;
        ImageView l_view, l_delete, verified, call,ll_excutive_view;

        /**
         * Looks up each child view once per inflated row for reuse in every bind.
         */
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            ll_1 = (LinearLayout) itemLayoutView.findViewById(R.id.ll_1);
            ll_2 = (LinearLayout) itemLayoutView.findViewById(R.id.ll_2);
            call = (ImageView) itemLayoutView.findViewById(R.id.call);
            l_view = (ImageView) itemLayoutView.findViewById(R.id.l_view);
            l_delete = (ImageView) itemLayoutView.findViewById(R.id.l_delete);
            profile = (TextView) itemLayoutView.findViewById(R.id.profile);
            tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
            mobile = (TextView) itemLayoutView.findViewById(R.id.mobile);
            email = (TextView) itemLayoutView.findViewById(R.id.email);
            leaddate = (TextView) itemLayoutView.findViewById(R.id.leaddate);
            city = (TextView) itemLayoutView.findViewById(R.id.city);
            rl_layout = (LinearLayout) itemLayoutView.findViewById(R.id.rl_layout);
            ll_phone = (LinearLayout) itemLayoutView.findViewById(R.id.ll_phone);
            checkbox = (CheckBox) itemLayoutView.findViewById(R.id.checkbox);
            verified = (ImageView) itemLayoutView.findViewById(R.id.verified);
            alt_mobile = (TextView) itemLayoutView.findViewById(R.id.alt_mobile);
            CallbackTime = (TextView) itemLayoutView.findViewById(R.id.CallbackTime);
            ll_excutive_view = (ImageView) itemLayoutView.findViewById(R.id.ll_excutive_view);
        }
    }
}
