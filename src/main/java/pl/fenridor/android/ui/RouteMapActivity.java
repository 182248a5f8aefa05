/*
 * Shows the route map image and turns a tap on it into opening the status screen for the tapped
 * site. The touch point is converted from view coordinates into bitmap pixels, assuming the bitmap
 * is scaled to cover the view and centred. It is then tested against the site rectangles held by
 * the application's route map info. Touch handling is only installed when the bitmap loads, so the
 * handlers can rely on a bitmap being present.
 */
package pl.fenridor.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zalnovex.android.commons.util.VibratorHelper;
import com.zalnovex.toyota.common.dto.OrderData;
import com.zalnovex.toyota.common.dto.SiteData;
import com.zalnovex.toyota.common.dto.SiteType;

import pl.fenridor.android.ExtrasKeys;
import pl.fenridor.android.Intents;
import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android.images.ImageService;
import pl.fenridor.android.images.Images;
import pl.fenridor.android.model.RouteMapInfo;
import pl.fenridor.android.model.RouteMapSiteInfo;

public class RouteMapActivity extends Activity {

    private static final String TAGLOG = RouteMapActivity.class.getName();

    private ImageView mMap;

    private Bitmap mMapBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_map_act);
        mMap = (ImageView) findViewById(R.id.route_map);

        mMapBitmap = ImageService.getBitmap(this, Images.ROUTE_MAP);

        if (mMapBitmap != null) {
            mMap.setImageBitmap(mMapBitmap);
            mMap.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    return handleMapTouch(event);
                }

            });
        } else {
            Log.w(TAGLOG, "No file found for currentmap");
        }
    }

    protected boolean handleMapTouch(MotionEvent event) {
        // Only the first touch of a gesture is acted on; later events are not consumed.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        // the bitmap is scaled to cover the view and centred, so map the touch
        // point back into bitmap coordinates
        int viewWidth = mMap.getMeasuredWidth();
        int viewHeight = mMap.getMeasuredHeight();
        int bitmapWidth = mMapBitmap.getWidth();
        int bitmapHeight = mMapBitmap.getHeight();
        float ratioX = (float) viewWidth / bitmapWidth;
        float ratioY = (float) viewHeight / bitmapHeight;
        // The larger of the two ratios is the one that fills the view on both axes, which is what
        // cover scaling uses.
        float ratio = Math.max(ratioX, ratioY);

        float scaledBitmapWidth = bitmapWidth * ratio;
        float scaledBitmapHeight = bitmapHeight * ratio;

        float touchX = event.getX();
        float touchY = event.getY();

        Log.d(TAGLOG, String.format("orig touchX %s", touchX));
        Log.d(TAGLOG, String.format("orig touchY %s", touchY));

        // A scaled side longer than the view is cropped equally on both ends, so half the overflow
        // is added back. For example, a view of 1080x1920 and a bitmap of 1000x1000 give a ratio
        // of 1.92 and a scaled width of 1920, so 420 is added to x. A touch at (540, 960) becomes
        // (960, 960), and dividing by the ratio gives (500, 500), the bitmap's centre.
        if (scaledBitmapWidth > viewWidth) {
            touchX += (scaledBitmapWidth - viewWidth) / 2;
        }
        if (scaledBitmapHeight > viewHeight) {
            touchY += (scaledBitmapHeight - viewHeight) / 2;
        }

        touchX = touchX / ratio;
        touchY = touchY / ratio;

        Log.d(TAGLOG, String.format("scaled touchX %s", touchX));
        Log.d(TAGLOG, String.format("scaled touchY %s", touchY));

        checkSiteClicked(touchX, touchY);

        return true;
    }

    private void checkSiteClicked(float touchX, float touchY) {
        RouteMapInfo routeMapInfo = VTSApplication.getRouteMapInfo();
        if (routeMapInfo != null) {
            for (RouteMapSiteInfo siteInfo : routeMapInfo.getSites()) {

                int x = siteInfo.getX();
                int x2 = siteInfo.getX() + siteInfo.getW();
                int y = siteInfo.getY();
                int y2 = siteInfo.getY() + siteInfo.getH();

                // The bounds are inclusive on all four sides, and the first site in list order
                // whose rectangle contains the point wins because of the break below.
                if (touchX >= x && touchX <= x2 && touchY >= y && touchY <= y2) {

                    Log.i(TAGLOG, String.format("Clicked site %s", siteInfo.getName()));

                    Intent intent = Intents.ACTIVITY_STATUS.intent();
                    // CLEAR_TOP reuses an existing status screen lower in the stack and closes
                    // anything above it, instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(ExtrasKeys.SHOW_SITE.key(), getSiteCodeToDisplay(siteInfo));
                    startActivity(intent);

                    VibratorHelper.vibrateOnTouch(this);

                    break;
                }
            }
        } else {
            Log.e(TAGLOG, "No route map info");
        }
    }

    /**
     * Picks which site the status screen should open. It is normally the tapped site, but a
     * factory site that has not been visited yet is replaced by the current site. The current site
     * is the last site in the status list flagged as current, or the first site in the list if
     * none is flagged. A tapped site is matched by comparing its map name with the site codes, and
     * the last match in the list is used.
     */
    private String getSiteCodeToDisplay(RouteMapSiteInfo siteInfo) {
        OrderData orderData = VTSApplication.getOrderData();
        SiteData clicked = null;
        SiteData current = orderData.getStatus().getSites().get(0);
        for (SiteData s : orderData.getStatus().getSites()) {
            if (s.isCurrent()) {
                current = s;
            }
            if (siteInfo.getName().equals(s.getSiteCode())) {
                clicked = s;
            }
        }
        if (clicked.getSiteType() == SiteType.factory && !clicked.isVisited()) {
            return current.getSiteCode();
        }
        return clicked.getSiteCode();
    }
}
