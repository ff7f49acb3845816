/*
 * Callback contract for actions on lead list items; every method receives the clicked view and an
 * untyped object, and some also receive lead data, a row position or the widgets tied to that row.
 */
package interfaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pojo.new_lead.Leadinfo;
import pojo.pending_lead.PendingLeadinfo;

public interface MyClickListener {


      void onItemClick(View v, Object obj);
      void onItemClickLead(View v, Object obj, Leadinfo editObj, ImageView l_view, int position);
    void onItemClick_Mail(View v, Object obj);
    void onItemClick_Share(View v, Object obj);
    void onItemClick_Sms(View v, Object obj);
    void onItemClick_edit(View v, Object obj);
    void onItemClick_remark(View v, Object obj);
    /**
     * Receives the label TextView along with the PendingLeadinfo, so an implementation can write
     * to that row's label widget directly.
     */
    void onItemClick_label(View v, Object obj,PendingLeadinfo labelObj,TextView pen_new_lead_tv_labelname);
    void onItemClick_delete(View v, Object obj, int position);
    void onItemClick_rate(View v, Object obj);
    void onItemClick_view(View v, Object obj,PendingLeadinfo viewObj,TextView tvName,TextView email,
                          TextView mobile,TextView leaddate,
                          TextView city,TextView nxt_call_date);

}
