/*
 * Shows the packets of the current order. It reads the order data held by the application, fills
 * in a header that names the ordered model, shows the order's dealer and adds one packet view per
 * packet to the list container. A link below the list opens a web page in a browser.
 */
package pl.fenridor.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnovex.android.commons.util.RendererHelper;
import com.zalnovex.toyota.common.dto.OrderData;
import com.zalnovex.toyota.common.dto.PacketData;

import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android.ui.widget.DealerView;
import pl.fenridor.android.ui.widget.PacketView;

public class PacketsActivity extends AbsContentActivity {

    private ViewGroup mPackets;

    private TextView mDealerHeader;

    private DealerView mDealer;

    private TextView mSeeWWW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id is set before the superclass onCreate runs, and views are looked up only
        // after it returns.
        setLayoutId(R.layout.packets_act);
        super.onCreate(savedInstanceState);
        mPackets = (ViewGroup) findViewById(R.id.packets);
        mDealerHeader = (TextView) findViewById(R.id.packets_dealer_header);
        mDealer = (DealerView) findViewById(R.id.packets_dealer);
        mSeeWWW = (TextView) findViewById(R.id.packets_see_www);
        mSeeWWW.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_VIEW with an http URI hands the page to whichever browser the system
                // picks.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.store.example"));
                startActivity(intent);
            }
        });
        initView();
    }

    private void initView() {
        // mMenuItem is inherited, and its label is rendered the same way the menu renders its
        // packets entry.
        mMenuItem.setText(RendererHelper.getStringBold(this, R.string.menu_item_packets, 1));

        OrderData orderData = VTSApplication.getOrderData();

        mDealerHeader.setText(RendererHelper.getStringBold(this,
                getString(R.string.packets_dealer_header, orderData.getToc().getModel()), 0));
        mSeeWWW.setText(RendererHelper.getStringColor(this, R.string.packets_see_www,
                getResources().getColor(R.color.packets_background_pink), 5));

        mDealer.setDealer(orderData.getMyDealer());
        // Views are added in the order of the packet list, and an empty list leaves the container
        // as the layout defines it.
        for (PacketData packet : orderData.getPackets()) {
            PacketView packetView = new PacketView(this);
            packetView.setPacket(packet);
            mPackets.addView(packetView);
        }
    }

}
