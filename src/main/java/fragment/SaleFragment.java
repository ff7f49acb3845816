/*
 * Shows the sales screen and handles its clicks: the menu button opens or closes the navigation
 * drawer found in this fragment's layout, the profile entry opens ProfileActivity through
 * BaseFragment's launchIntent, and the recharge and QR code entries only show short info toasts.
 * onCreateView registers this fragment as listener on those four views, and onClick dispatches on
 * the clicked view's id.
 */
package fragment;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ayon.app.niveshglobal.R;

import baseactivity.BaseFragment;

import com.sdsmdg.tastytoast.TastyToast;

import nav.ProfileActivity;

public class SaleFragment extends BaseFragment implements View.OnClickListener
{
    ImageView navi_button, more;
    private View view;
    private DrawerLayout mDrawerLayout;

    TextView profile, recharge, qrcode, dashboard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.sales_fragment, container, false);

        // The drawer is looked up in the fragment's own inflated view, so sales_fragment must
        // contain drawer_layout for the menu button to work.
        mDrawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);

        navi_button = (ImageView) view.findViewById(R.id.navi_button);
        navi_button.setOnClickListener(this);

        profile = (TextView) view.findViewById(R.id.profile);
        profile.setOnClickListener(this);

        recharge = (TextView) view.findViewById(R.id.recharge);
        recharge.setOnClickListener(this);

        qrcode = (TextView) view.findViewById(R.id.qrcode);
        qrcode.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.navi_button:

                // Toggles the drawer at the start edge, which is the left side in left-to-right
                // layouts and the right side in right-to-left ones.
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
                break;

            case R.id.profile:
                launchIntent(ProfileActivity.class, false);
                break;

            case R.id.recharge:
                // The toast takes its context from the clicked view, since this fragment keeps no
                // context field.
                TastyToast.makeText(v.getContext(),"Recharge",TastyToast.LENGTH_SHORT,TastyToast.INFO);
                break;

            case R.id.qrcode:
                TastyToast.makeText(v.getContext(),"QR Code",TastyToast.LENGTH_SHORT,TastyToast.INFO);
                break;

        }

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void handleData(String data) {

    }


}
