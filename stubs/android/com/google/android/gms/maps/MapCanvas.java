// Stand-in for Google Maps (Play services, not served here): the map's view. No tiles: a plain
// background with each marker as a dot and its title, placed by Web Mercator projection
// relative to the camera target and zoom (256 dp world width at zoom 0).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

class MapCanvas extends View {

    private final GoogleMap map;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    MapCanvas(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        setBackgroundColor(0xFFEDE9DF);
    }

    /** Mercator y of a latitude as a fraction of the world height, growing northwards. */
    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + phi / 2)) / (2 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        CameraPosition camera = map.getCameraPosition();
        double world = 256 * density * Math.pow(2, camera.zoom);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dot = 6 * density;
        for (Marker marker : map.getMarkers()) {
            LatLng p = marker.getPosition();
            if (p == null) {
                continue;
            }
            float x = cx + (float) ((p.longitude - camera.target.longitude) / 360.0 * world);
            float y = cy - (float) ((mercatorY(p.latitude) - mercatorY(camera.target.latitude)) * world);
            float hue = marker.getIcon() != null ? marker.getIcon().getHue() : 0f;
            dotPaint.setColor(Color.HSVToColor(new float[] {hue, 1f, 0.9f}));
            canvas.drawCircle(x, y, dot, dotPaint);
            if (marker.getTitle() != null) {
                canvas.drawText(marker.getTitle(), x + dot * 1.5f, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }
}
