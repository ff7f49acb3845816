/*
 * Shows tracked positions on a Google map. onCreate reads the stored ids, asks for the map, and
 * starts the mapInfo request when a connection exists. The map and the request both finish
 * asynchronously, in either order. The shared tracker list and the mMap field let whichever
 * callback arrives second draw the markers through addMarkerToMap. That method also moves the
 * camera, so the view ends on the last entry drawn.
 */
package ayon.app.niveshglobal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import api.APIClient;
import api.APIInterface;

import appconfig.MyDialog;
import appconfig.NetWorkCheck;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sdsmdg.tastytoast.TastyToast;

import database.M_Shared_Pref;

import java.util.ArrayList;

import pojo.map_pojo.MapPojo;
import pojo.map_pojo.Tracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    private MyDialog dialog;
    /**
     * Holds the entries received from the server and is read again by onMapReady, so it carries
     * data between the two callbacks.
     */
    ArrayList<Tracker> tracker;
    Context context;
    APIInterface apiInterface;
    M_Shared_Pref m_shared_pref;
    String cid,id,User_Name,user_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        context = this;

        tracker = new ArrayList<>();
        dialog = new MyDialog(context);
        m_shared_pref = new M_Shared_Pref(context);
        apiInterface = APIClient.getClient().create(APIInterface.class);


        cid = m_shared_pref.getPrefranceStringValue("CID");
        id = m_shared_pref.getPrefranceStringValue("id");
        System.out.println("AAAAAAAAA" + cid + ":" + id);


        // Customers query with their own id instead of the stored CID, so for a Customer the
        // request key becomes id.
        user_type = m_shared_pref.getPrefranceStringValue("user_type");
        if(user_type.equalsIgnoreCase("Customer")){
            cid = id;
        }

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady. The request below is started without
        // waiting for it, and whichever comes second adds the markers.
        mapFragment.getMapAsync(this);


        // Without a connection no request is sent, tracker stays empty, and onMapReady has nothing
        // to draw.
        if (NetWorkCheck.checkConnection (this)) {
            mapJson();
        } else {
            Toast.makeText (this,"Internet connection is disable",Toast.LENGTH_LONG).show ();
        }

    }

    private void mapJson() {
        dialog.ShowProgressDialog ();
        // The progress dialog shown above is dismissed in both callbacks; a response with no body
        // just closes it with no message.
        apiInterface.mapInfo (cid).enqueue(new Callback<MapPojo> () {
            @Override
            public void onResponse(Call<MapPojo> call, Response<MapPojo> response) {
                MapPojo m_pojo = response.body ();
                if (m_pojo != null) {
                    if (m_pojo.getError ().equals (true)) {
                        TastyToast.makeText (context,m_pojo.getMsg (),Toast.LENGTH_LONG,TastyToast.SUCCESS);
                        tracker.addAll (m_pojo.getTracker ());

                        // The mMap check lets this loop draw only after onMapReady has run; if the
                        // map is not ready yet, the entries wait in tracker and onMapReady draws
                        // them instead.
                        for (int i = 0;mMap != null && i<tracker.size (); i++){
                            addMarkerToMap(tracker.get (i).getLatitude (),tracker.get (i).getLongitude (),tracker.get (i).getTime ());
                        }
                    } else {
                        TastyToast.makeText (context,m_pojo.getMsg (),Toast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog ();
            }

            @Override
            public void onFailure(Call<MapPojo> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText (context,"Please try again !",Toast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog ();
            }
        });
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Entries that came before the map are marked now.
        for (int i = 0; i < tracker.size(); i++) {
            addMarkerToMap(tracker.get(i).getLatitude(), tracker.get(i).getLongitude(), tracker.get(i).getTime());
        }
    }


    /**
     * Parses the coordinate strings, adds a red marker titled with the time, and animates the
     * camera to that point at zoom 14. It is called once per entry and each call moves the camera,
     * so the last entry ends in view. A non-numeric lat or lng makes Double.parseDouble throw
     * NumberFormatException, and mMap must already be set when this runs.
     */
    public void addMarkerToMap(String lat,String lng,String time) {
        double lat_1 = Double.parseDouble(lat);
        double lng_1 = Double.parseDouble(lng);

        MarkerOptions newMarker = new MarkerOptions()
                .position(new LatLng(lat_1, lng_1))
                .title("Employee Time : " + time);
        newMarker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(lat_1, lng_1)) // Sets the center of the map to the marker
                .zoom(14)                   // Sets the zoom
                .build();                   // Creates a CameraPosition from the builder
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                mMap.addMarker(newMarker);
    }
}
