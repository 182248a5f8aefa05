/*
 * Shows a summary screen for the current order: brand and model labels, a car outline picture,
 * four value icons and an HTML model description. onCreate sets the layout id, runs the superclass
 * setup, looks up every view and then calls initView, which fills the views from the order data
 * held by VTSApplication. If there is no order data, the screen shows a short toast, logs the
 * problem and closes itself without binding anything.
 */
package pl.fenridor.android.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.android.commons.util.RendererHelper;
import com.zalnovex.android.commons.util.ToastHelper;
import com.zalnovex.toyota.common.dto.OrderData;
import com.zalnovex.toyota.common.dto.TOCData;

import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android.images.ImageService;
import pl.fenridor.android.images.Images;
import pl.fenridor.android.ui.widget.TocIconView;

public class TocActivity extends AbsContentActivity
{
    private static final String TAGLOG = TocActivity.class.getName();

    private TextView mBrandLabel;
    private TextView mModelLabel;
    private ImageView mCarOutline;
    private TocIconView mIconBody;
    private TocIconView mIconEngine;
    private TocIconView mIconGearbox;
    private TocIconView mIconVariant;
    private TextView mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The id is set before super.onCreate so it is already in place when the base class's
        // onCreate runs, and the view lookups below only happen after that call.
        setLayoutId(R.layout.toc_act);
        super.onCreate(savedInstanceState);

        mBrandLabel = (TextView) findViewById(R.id.brand_label);
        mModelLabel = (TextView) findViewById(R.id.model_label);
        mCarOutline = (ImageView) findViewById(R.id.car_outline);
        mIconBody = (TocIconView) findViewById(R.id.icon_body);
        mIconEngine = (TocIconView) findViewById(R.id.icon_engine);
        mIconGearbox = (TocIconView) findViewById(R.id.icon_gearbox);
        mIconVariant = (TocIconView) findViewById(R.id.icon_variant);
        mInfo = (TextView) findViewById(R.id.info);

        // initView writes to every field assigned above, so it must run after the lookups.
        initView();
    }

    private void initView()
    {
        // mMenuItem belongs to the base class; here it gets this screen's bold menu title.
        mMenuItem.setText(RendererHelper.getStringBold(this, R.string.menu_item_toc,0));

        OrderData orderData = VTSApplication.getOrderData();
        // With no order data there is nothing to show, so the activity ends itself, and the return
        // keeps the binding code below from running.
        if (orderData == null){
            ToastHelper.showTextShort(this, "Order data is null!");
            Log.wtf(TAGLOG, "Order data is null!");
            finish();
            return;
        }

        TOCData toc = orderData.getToc();

        mBrandLabel.setText(toc.getBrand());
        mModelLabel.setText(toc.getModel());

        // The outline is chosen by model, body code and generation code; if no file exists, the
        // ImageView keeps what the layout gave it and only a warning is logged.
        Bitmap outline = ImageService.getBitmap(this, Images.TOC_OUTLINE, toc.getModel(), toc.getBodyCode(), toc.getGenerationCode());
        if (outline != null) {
            mCarOutline.setImageBitmap(outline);
        } else {
            Log.w(TAGLOG, "No file found for outline");
        }

        mIconBody.setValue(toc.getBodyAndLacquer());
        mIconEngine.setValue(toc.getEngine());
        mIconGearbox.setValue(toc.getGearbox());
        mIconVariant.setValue(toc.getVariant());

        // The model description is HTML markup, rendered here as styled text.
        mInfo.setText(Html.fromHtml(toc.getModelDescription()));
    }
}
