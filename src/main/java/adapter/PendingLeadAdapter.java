/*
 * Binds a list of pending leads to RecyclerView cards and sends changes to each lead's important
 * and repeat flags to the server. The constructor takes the list plus access words that decide
 * which actions a card offers. onBindViewHolder fills a holder, wires its taps and keeps the
 * checked lead ids in a static list shared by every instance. View, delete, label and call taps go
 * to static listeners, which must be registered through the two setters before the first tap.
 * Important and repeat taps post to UpdateLeadFeature.php and change the icon and the lead object
 * only after the reply arrives.
 */
package adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ayon.app.niveshglobal.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;

import database.Constant;

import interfaces.MyClickListener;
import interfaces.MyPhoneListner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pojo.pending_lead.PendingLeadinfo;

public class PendingLeadAdapter extends RecyclerView.Adapter<PendingLeadAdapter.ViewHolder> {

    /**
     * Backing list, held by reference. getLeadDetailPojoist returns this same object, and
     * onBindViewHolder writes selection and flag changes into its items.
     */
    private List<PendingLeadinfo> leadList;
    Context context;
    /**
     * Access words compared case-insensitively in onBindViewHolder. ViewLead must equal ViewLead
     * and DeleteLead must equal DeleteLead to unlock those actions. A lead_type of EscalatePending
     * flips which of the two card layouts a pending lead shows. None of them may be null when a
     * row binds.
     */
    String ViewLead, UpdateLead, DeleteLead,lead_type;
    /**
     * Static, so one registration serves every adapter instance, and a later setMyClickListener
     * replaces it for all of them. It must be set before any view, delete or label tap, because
     * the click handlers call it without a null check.
     */
    public static MyClickListener listener;
    public static MyPhoneListner phonelistener;
    /**
     * Ids of checked leads. The list is static and so shared by all instances. Each constructor
     * call replaces it with a new empty list, which drops the earlier selection.
     */
    public static ArrayList<String> checked_str_ID;

    /**
     * Stores the list and the access words as given, without copying them.
     */
    public PendingLeadAdapter(List<PendingLeadinfo> leadList, Context context, String viewLead,
                              String updateLead, String deleteLead, String lead_type) {
        this.leadList = leadList;
        this.context = context;
        this.ViewLead = viewLead;
        this.UpdateLead = updateLead;
        this.DeleteLead = deleteLead;
        checked_str_ID = new ArrayList<>();
        this.lead_type = lead_type;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the inflated top view gets no LayoutParams from the parent, so
        // RecyclerView supplies default ones when it attaches the view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.working_pending_adapter, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // detailPojo is the same object as leadList.get(position) at bind time. The flag callbacks
        // write the confirmed new value into it, so the next tap toggles from the right state.
        final PendingLeadinfo detailPojo = leadList.get(position);
        // The plain views and the 1-suffixed views get the same values, so both field sets stay in
        // step.
        viewHolder.tvName.setText(leadList.get(position).getName());
        viewHolder.mobile.setText(leadList.get(position).getMobile());
        viewHolder.email.setText(leadList.get(position).getEmail());
        viewHolder.city.setText(leadList.get(position).getLocation());
        // Both dates get fixed prefixes. A null value prints as the word null through string
        // concatenation.
        viewHolder.leaddate.setText("Date : " + leadList.get(position).getLeadDate());
        viewHolder.nxt_call_date.setText("Next Call Date : " + leadList.get(position).getNxtCallDate());

        viewHolder.tvName1.setText(leadList.get(position).getName());
        viewHolder.mobile1.setText(leadList.get(position).getMobile());
        viewHolder.email1.setText(leadList.get(position).getEmail());
        viewHolder.city1.setText(leadList.get(position).getLocation());
        viewHolder.leaddate1.setText("Date : " + leadList.get(position).getLeadDate());
        viewHolder.nxt_call_date1.setText("Next Call Date : " + leadList.get(position).getNxtCallDate());

        // Clearing the listener first stops a recycled holder's old listener, which captured its
        // earlier position, from firing for the wrong lead when the state is restored below.
        viewHolder.checkbox.setOnCheckedChangeListener(null);
        // setSelected changes only the view's selected state, not its checked state. The checked
        // state is applied by the setChecked call after the new listener is in place.
        viewHolder.checkbox.setSelected(leadList.get(position).isSelected());
        viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the model flag and the shared id list in step with the box. Unchecking
                // removes one occurrence of the id, and the guard below keeps each id unique.
                if (isChecked) {
                    leadList.get(position).setSelected(true);
                    // Each id stands once, however often the row is bound.
                    if (!checked_str_ID.contains(leadList.get(position).getId())) {
                        checked_str_ID.add(leadList.get(position).getId());
                    }
                    System.out.println("messages_messages : " + position + " : " + checked_str_ID);
                } else {
                    leadList.get(position).setSelected(false);
                    checked_str_ID.remove(leadList.get(position).getId());
                    System.out.println("messages_messages : " + position + " : " + checked_str_ID);
                }
            }
        });
        // Runs after the listener is attached, so restoring a checked lead fires the listener and
        // re-adds its id if it is missing. If the box already matches, CompoundButton fires no
        // callback.
        viewHolder.checkbox.setChecked(leadList.get(position).isSelected());

        // getEmail() must not be null here.
        if (leadList.get(position).getEmail().length() <= 0) {
            viewHolder.ll_1.setVisibility(View.GONE);
        } else {
            viewHolder.ll_1.setVisibility(View.VISIBLE);
        }

        // Uses the same test as above, so ll_1 and ll_11 are always shown or hidden together. An
        // empty email hides both, and any other value shows both.
        if (leadList.get(position).getEmail().length() > 0) {
            viewHolder.ll_11.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_11.setVisibility(View.GONE);
        }

        // Exactly one of rl_layout and rl_layout1 ends up visible. With lead_type EscalatePending,
        // a lead whose escalate value is Pending (any case) shows rl_layout. In any other list the
        // same lead shows rl_layout1, and non-pending leads get the opposite. getEscalate() must
        // not be null.
        if (lead_type.equalsIgnoreCase("EscalatePending")) {
            if (leadList.get(position).getEscalate().equalsIgnoreCase("Pending")) {
                viewHolder.rl_layout1.setVisibility(View.GONE);
                viewHolder.rl_layout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rl_layout.setVisibility(View.GONE);
                viewHolder.rl_layout1.setVisibility(View.VISIBLE);
            }
        } else {
            if (leadList.get(position).getEscalate().equalsIgnoreCase("Pending")) {
                viewHolder.rl_layout1.setVisibility(View.VISIBLE);
                viewHolder.rl_layout.setVisibility(View.GONE);
            } else {
                viewHolder.rl_layout.setVisibility(View.VISIBLE);
                viewHolder.rl_layout1.setVisibility(View.GONE);
            }
        }



            // The label text is set on every bind, but the background color is fixed. labels1 is
            // not filled here.
            viewHolder.labels.setText(leadList.get(position).getLebels());
            viewHolder.labels.setBackgroundColor(Color.parseColor("#8BC34A"));

        // With the view permission, l_view is hidden and the whole rl3_layout row becomes the tap
        // target. Without it the row is disabled and l_view keeps whatever visibility it had.
        if (ViewLead.equalsIgnoreCase("ViewLead")) {
            viewHolder.l_view.setVisibility(View.GONE);
            viewHolder.rl3_layout.setEnabled(true);
        } else {
            viewHolder.rl3_layout.setEnabled(false);
        }
        // l_delete is only ever made visible here. Nothing in this method hides it again, so a
        // holder keeps it visible once it has been shown.
        if (DeleteLead.equalsIgnoreCase("DeleteLead")) {
            viewHolder.l_delete.setVisibility(View.VISIBLE);
        }


        // text_name stays as char 0 for a null or empty name. String.valueOf then gives a
        // one-character string that matches no case and falls to the default branch.
        String str=leadList.get(position).getName();
        char text_name = 0;
        if(str!=null&&!str.isEmpty()) {
            text_name = str.charAt(0);
        }

        // Picks a background by the first character, case-sensitively. For example, Sonia gives S
        // and circle_red, Ravi gives R and the default circle_blue, and sonia also falls to the
        // default. The shown text is that single character.
        switch (String.valueOf(text_name)) {
            case "A":
                viewHolder.profile.setText(String.valueOf(text_name));
                viewHolder.profile.setBackgroundResource(R.drawable.circle_blue);
                break;
            case "B":
                viewHolder.profile.setText(String.valueOf(text_name));
                viewHolder.profile.setBackgroundResource(R.drawable.circle_green);
                break;
            case "C":
                viewHolder.profile.setText(String.valueOf(text_name));
                viewHolder.profile.setBackgroundResource(R.drawable.circle_neon);
                break;
            case "D":
                viewHolder.profile.setText(String.valueOf(text_name));
                viewHolder.profile.setBackgroundResource(R.drawable.circle_purple);
                break;
            case "S":
                viewHolder.profile.setText(String.valueOf(text_name));
                viewHolder.profile.setBackgroundResource(R.drawable.circle_red);
                break;
            case "H":
                viewHolder.profile.setText(String.valueOf(text_name));
                viewHolder.profile.setBackgroundResource(R.drawable.circle_yellow);
                break;
            case "G":
                viewHolder.profile.setText(String.valueOf(text_name));
                viewHolder.profile.setBackgroundResource(R.drawable.circle);
                break;
            case "M":
                viewHolder.profile.setText(String.valueOf(text_name));
                viewHolder.profile.setBackgroundResource(R.drawable.circle_neon);
                break;
            case "P":
                viewHolder.profile.setText(String.valueOf(text_name));
                viewHolder.profile.setBackgroundResource(R.drawable.circle_green);
                break;
            case "T":
                viewHolder.profile.setText(String.valueOf(text_name));
                viewHolder.profile.setBackgroundResource(R.drawable.circle_yellow);
                break;
            case "J":
                viewHolder.profile.setText(String.valueOf(text_name));
                viewHolder.profile.setBackgroundResource(R.drawable.circle);
                break;
            default:
                viewHolder.profile.setText(String.valueOf(text_name));
                viewHolder.profile.setBackgroundResource(R.drawable.circle_blue);
                break;
        }

        // Repeats the same mapping for profile1, so the two avatars always match. A new letter
        // must be added to both switches.
        switch (String.valueOf(text_name)) {
            case "A":
                viewHolder.profile1.setText(String.valueOf(text_name));
                viewHolder.profile1.setBackgroundResource(R.drawable.circle_blue);
                break;
            case "B":
                viewHolder.profile1.setText(String.valueOf(text_name));
                viewHolder.profile1.setBackgroundResource(R.drawable.circle_green);
                break;
            case "C":
                viewHolder.profile1.setText(String.valueOf(text_name));
                viewHolder.profile1.setBackgroundResource(R.drawable.circle_neon);
                break;
            case "D":
                viewHolder.profile1.setText(String.valueOf(text_name));
                viewHolder.profile1.setBackgroundResource(R.drawable.circle_purple);
                break;
            case "S":
                viewHolder.profile1.setText(String.valueOf(text_name));
                viewHolder.profile1.setBackgroundResource(R.drawable.circle_red);
                break;
            case "H":
                viewHolder.profile1.setText(String.valueOf(text_name));
                viewHolder.profile1.setBackgroundResource(R.drawable.circle_yellow);
                break;
            case "G":
                viewHolder.profile1.setText(String.valueOf(text_name));
                viewHolder.profile1.setBackgroundResource(R.drawable.circle);
                break;
            case "M":
                viewHolder.profile1.setText(String.valueOf(text_name));
                viewHolder.profile1.setBackgroundResource(R.drawable.circle_neon);
                break;
            case "P":
                viewHolder.profile1.setText(String.valueOf(text_name));
                viewHolder.profile1.setBackgroundResource(R.drawable.circle_green);
                break;
            case "T":
                viewHolder.profile1.setText(String.valueOf(text_name));
                viewHolder.profile1.setBackgroundResource(R.drawable.circle_yellow);
                break;
            case "J":
                viewHolder.profile1.setText(String.valueOf(text_name));
                viewHolder.profile1.setBackgroundResource(R.drawable.circle);
                break;
            default:
                viewHolder.profile1.setText(String.valueOf(text_name));
                viewHolder.profile1.setBackgroundResource(R.drawable.circle_blue);
                break;
        }


        // View and row taps pass the listener the lead at the bound position plus this holder's
        // text views, so the receiver can read or change the shown fields.
        viewHolder.l_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick_view(v, leadList.get(position), detailPojo, viewHolder.tvName, viewHolder.email, viewHolder.mobile,
                        viewHolder.leaddate, viewHolder.city, viewHolder.nxt_call_date);
            }
        });

        viewHolder.rl3_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick_view(v, leadList.get(position), detailPojo, viewHolder.tvName, viewHolder.email, viewHolder.mobile,
                        viewHolder.leaddate, viewHolder.city, viewHolder.nxt_call_date);
            }
        });

        // pos is the holder's current adapter position, read at tap time, while the lead comes
        // from the position captured at bind. The two differ if items were inserted or removed
        // without a rebind.
        viewHolder.l_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos= viewHolder.getAdapterPosition();
                listener.onItemClick_delete(v, leadList.get(position), pos);
            }
        });

        // Passes the labels view so the receiver can show a new label without a rebind.
        viewHolder.l_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick_label(v, leadList.get(position), detailPojo,viewHolder.labels);
            }
        });


        // A null flag counts as not important and shows the grey icon. Only Yes, in any case,
        // shows the yellow one.
        if(leadList.get(position).getImportant()!=null&&leadList.get(position).getImportant().equalsIgnoreCase("Yes")) {
            Picasso.with(context).load(R.mipmap.l_imp_yellow)
                    .into(viewHolder.l_imp);
        }else {
            Picasso.with(context).load(R.mipmap.l_imp_grey)
                    .into(viewHolder.l_imp);
        }

        // Likewise, only ON in any case shows the yellow repeat icon. Null or any other value
        // shows grey.
        if (leadList.get(position).getRepete()!=null && leadList.get(position).getRepete().equalsIgnoreCase("ON")) {
            Picasso.with(context).load(R.mipmap.repeat_yellow)
                    .into(viewHolder.repeat_grey);
        }else {
            Picasso.with(context).load(R.mipmap.repeat_grey)
                    .into(viewHolder.repeat_grey);
        }

        viewHolder.repeat_grey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read at tap time, not at bind. repete becomes the opposite of the
                // current value, so ON sends OFF, while OFF, null or any other text sends ON.
                final String lead_id = leadList.get(position).getId();
                final String repete="ON".equalsIgnoreCase(leadList.get(position).getRepete())?"OFF":"ON";
                // The dialog cannot be cancelled by the user. Whichever callback runs, success or
                // network error, closes it.
                final ProgressDialog pDialog = new ProgressDialog(context);
                pDialog.setMessage("Added Repeat Lead ...");
                pDialog.show();
                pDialog.setCancelable(false);
                // Each tap builds a new Volley queue for a single request.
                RequestQueue queue = Volley.newRequestQueue(context);
                StringRequest request = new StringRequest(Request.Method.POST, Constant.Base_Url + "UpdateLeadFeature.php?",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The dialog is dismissed before parsing, so a malformed
                                    // reply, caught below, still closes it.
                                    pDialog.dismiss();
                                    JSONObject object = new JSONObject(response);
                                    // The icon and model change only when the reply's error field
                                    // is exactly the string true. Any other value shows msg as an
                                    // error toast. A missing error or msg key throws
                                    // JSONException, which is only printed.
                                    if (object.getString("error").equals("true")) {

                                        TastyToast.makeText(context, object.getString("msg"),
                                                TastyToast.LENGTH_LONG, TastyToast.SUCCESS);

                                        // Prints the request as a query string for debugging. The
                                        // request itself sends lid and repete as POST form fields.
                                        System.out.println("repeat_check : https://rms.example/json/UpdateLeadFeature.php?lid="
                                                + lead_id + "&repete=" + repete);
                                        // Icon and model change only after the server confirms, so
                                        // a failed request leaves both on the old value.
                                        if(repete.equalsIgnoreCase("ON")){
                                            Picasso.with(context).load(R.mipmap.repeat_yellow)
                                                    .into(viewHolder.repeat_grey);
                                            detailPojo.setRepete("ON");
                                        }else {
                                            Picasso.with(context).load(R.mipmap.repeat_grey)
                                                    .into(viewHolder.repeat_grey);
                                            detailPojo.setRepete("OFF");
                                        }
                                    }else {
                                        TastyToast.makeText(context, object.getString("msg"),
                                                TastyToast.LENGTH_LONG, TastyToast.ERROR);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        TastyToast.makeText(context, "Please try again!",
                                TastyToast.LENGTH_LONG, TastyToast.WARNING);
                        pDialog.dismiss();

                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        // Volley calls getParams when it builds the body. lead_id and repete are
                        // the final values fixed at tap time.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("lid", lead_id);
                        params.put("repete", repete);
                        // Writes the form fields to the error log level each time the body is
                        // built.
                        Log.e("params", String.valueOf(params));
                        return params;
                    }
                };
                queue.add(request);
            }
        });

        viewHolder.l_imp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String lead_id = leadList.get(position).getId();

                // Same toggle for the important flag: Yes in any case sends No, and anything else,
                // including null, sends Yes.
                final String important="Yes".equalsIgnoreCase(leadList.get(position).getImportant())?"No":"Yes";
                final ProgressDialog pDialog = new ProgressDialog(context);
                pDialog.setMessage("Added Important ...");
                pDialog.show();
                pDialog.setCancelable(false);
                RequestQueue queue = Volley.newRequestQueue(context);
                StringRequest request = new StringRequest(Request.Method.POST, Constant.Base_Url + "UpdateLeadFeature.php?",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    pDialog.dismiss();
                                    JSONObject object = new JSONObject(response);
                                    // Unlike the repeat toggle, a confirmed change shows no toast.
                                    // Only the icon and detailPojo change.
                                    if (object.getString("error").equals("true")) {
                                        if(important.equalsIgnoreCase("Yes")){
                                            Picasso.with(context).load(R.mipmap.l_imp_yellow)
                                                    .into(viewHolder.l_imp);
                                            detailPojo.setImportant("Yes");
                                        }else{
                                            Picasso.with(context).load(R.mipmap.l_imp_grey)
                                                    .into(viewHolder.l_imp);
                                            detailPojo.setImportant("No");
                                        }
                                    }else {
                                        TastyToast.makeText(context, object.getString("msg"),
                                                TastyToast.LENGTH_LONG, TastyToast.ERROR);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        TastyToast.makeText(context, "Please try again!",
                                TastyToast.LENGTH_LONG, TastyToast.WARNING);
                        pDialog.dismiss();

                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("lid", lead_id);
                        params.put("important", important);
                        Log.e("params", String.valueOf(params));
                        return params;
                    }
                };
                queue.add(request);
            }
        });

        viewHolder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Phone taps go to the separate static phonelistener, which must be registered
                // before the first tap.
                phonelistener.onItemPhoneClick(v, leadList.get(position));
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the count is 0 for both null and empty.
        if (leadList == null || leadList.size() <= 0) {
            return 0;
        } else {
            return leadList.size();
        }
    }

    /**
     * Looks up the card's child views by id once per holder, so binding does not search the view
     * tree each time. Each cast must match the view type in the layout for that id, or
     * construction throws ClassCastException.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName, mobile, email, leaddate, city, nxt_call_date,labels,labels1;
        public TextView tvName1, mobile1, email1, leaddate1, city1, nxt_call_date1;
        public TextView profile,profile1;
        public ImageView call,l_mail,l_sms,l_share, l_view, l_delete,l_label;
        public LinearLayout ll_1,ll_11,ll_phone,ll_2,rl3_layout;
        public LinearLayout rl_layout,rl_layout1;
        public CheckBox checkbox;
        public ImageView l_imp,repeat_grey;
        public CardView card_view;

        public ViewHolder(View itemView) {
            super(itemView);


            ll_1 = (LinearLayout) itemView.findViewById(R.id.ll_1);
            ll_11 = (LinearLayout) itemView.findViewById(R.id.ll_11);
            ll_2 = (LinearLayout) itemView.findViewById(R.id.ll_2);

            call = (ImageView) itemView.findViewById(R.id.call);
            l_mail=(ImageView) itemView.findViewById(R.id.l_mail);
            l_sms=(ImageView) itemView.findViewById(R.id.l_sms);
            l_share=(ImageView) itemView.findViewById(R.id.l_share);
            profile = (TextView) itemView.findViewById(R.id.profile);


            tvName = (TextView) itemView.findViewById(R.id.tvName);
            mobile = (TextView) itemView.findViewById(R.id.mobile);
            email = (TextView) itemView.findViewById(R.id.email);
            leaddate = (TextView) itemView.findViewById(R.id.leaddate);
            city = (TextView) itemView.findViewById(R.id.city);
            rl_layout =(LinearLayout) itemView.findViewById(R.id.rl_layout);
            ll_phone =(LinearLayout) itemView.findViewById(R.id.ll_phone);
            nxt_call_date = (TextView) itemView.findViewById(R.id.nxt_call_date);
            l_view = (ImageView) itemView.findViewById(R.id.l_view);
            l_delete = (ImageView) itemView.findViewById(R.id.l_delete);
            l_imp = (ImageView) itemView.findViewById(R.id.l_imp);
            repeat_grey = (ImageView) itemView.findViewById(R.id.repeat_grey);
            l_label = (ImageView) itemView.findViewById(R.id.l_label);
            labels= (TextView) itemView.findViewById(R.id.labels);
            rl3_layout =(LinearLayout) itemView.findViewById(R.id.rl3_layout);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            card_view = (CardView) itemView.findViewById(R.id.card_view);

            rl_layout1 =(LinearLayout) itemView.findViewById(R.id.rl_layout1);
            profile1 = (TextView) itemView.findViewById(R.id.profile1);
            tvName1 = (TextView) itemView.findViewById(R.id.tvName1);
            mobile1 = (TextView) itemView.findViewById(R.id.mobile1);
            email1 = (TextView) itemView.findViewById(R.id.email1);
            leaddate1 = (TextView) itemView.findViewById(R.id.leaddate1);
            city1 = (TextView) itemView.findViewById(R.id.city1);
            nxt_call_date1 = (TextView) itemView.findViewById(R.id.nxt_call_date1);
            labels1 = (TextView) itemView.findViewById(R.id.labels1);
        }


    }

    /**
     * Writes the static field, so the listener applies to all instances, including ones created
     * earlier.
     */
    public void setMyClickListener(MyClickListener clickListener) {
        PendingLeadAdapter.listener = clickListener;
    }

    public void setMyPhoneListner(MyPhoneListner phonelistener) {
        PendingLeadAdapter.phonelistener = phonelistener;
    }

    /**
     * Returns the adapter's own list, not a copy. Callers that change it must notify the adapter
     * themselves.
     */
    public List<PendingLeadinfo> getLeadDetailPojoist() {
        return leadList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
