/*
 * Builds the order status screen from the application's order data. A cancelled order shows a
 * warning with the dealer, and an order without a route shows only a warning. Any other status
 * lists the route's sites as expandable items, shows an info line and dates, and offers a link to
 * the route map. A site code passed as an extra, as the route map screen does, makes the matching
 * site expand and be scrolled to when the list is built.
 */
package pl.fenridor.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalnovex.android.commons.util.RendererHelper;
import com.zalnovex.android.commons.util.VibratorHelper;
import com.zalnovex.toyota.common.dto.DealerData;
import com.zalnovex.toyota.common.dto.SiteData;
import com.zalnovex.toyota.common.dto.StatusData;

import java.util.Date;
import java.util.List;

import pl.fenridor.android.ExtrasKeys;
import pl.fenridor.android.Intents;
import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android.ui.widget.DealerView;
import pl.fenridor.android.ui.widget.StatusSiteListItem;

public class StatusActivity extends AbsContentActivity {

    private DealerView mDealer;

    private TextView mShowMap;

    private View mStatusInfoData;

    private View mWarningLayout;

    private TextView mWarningTitle;

    private TextView mWarningBody;

    private ViewGroup mSiteList;

    private TextView mInfo;

    private View mDatesLayout;

    private TextView mTodayDate;

    private TextView mExpectedDate;

    private TextView mGuaranteedDate;

    private ScrollView mScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id is set before the superclass onCreate runs, and the views below are looked
        // up only after it returns.
        setLayoutId(R.layout.status_act);
        super.onCreate(savedInstanceState);
        mScroll = (ScrollView) findViewById(R.id.scroll);
        mSiteList = (ViewGroup) findViewById(R.id.content_layout);

        mDatesLayout = findViewById(R.id.status_dates_layout);
        mStatusInfoData = findViewById(R.id.status_info_data);
        mWarningLayout = findViewById(R.id.status_warning);
        mWarningTitle = (TextView) findViewById(R.id.status_warning_title);
        mWarningBody = (TextView) findViewById(R.id.status_warning_body);
        mDealer = (DealerView) findViewById(R.id.status_dealer);
        mInfo = (TextView) findViewById(R.id.status_info);
        mTodayDate = (TextView) findViewById(R.id.status_today_date);
        mExpectedDate = (TextView) findViewById(R.id.status_expected_date);
        mGuaranteedDate = (TextView) findViewById(R.id.status_guaranteed_date);
        mShowMap = (TextView) findViewById(R.id.status_show_map);
        initView();
    }

    private void initView() {
        mMenuItem.setText(RendererHelper.getStringBold(this, R.string.menu_item_status, 0));

        StatusData statusData = VTSApplication.getOrderData().getStatus();

        // The CANCELLED and ROUTE_NOT_ASSIGNED statuses get warning layouts, and every other
        // status falls through to the full site list.
        switch (statusData.getStatus()) {
            case CANCELLED:
                DealerData dealerData = VTSApplication.getOrderData().getMyDealer();
                displayCancelled(dealerData);
                break;

            case ROUTE_NOT_ASSIGNED:
                displayRouteNotAssigned();
                break;

            default:
                displaySites(statusData);
                mStatusInfoData.setVisibility(View.VISIBLE);
                displayInfo(statusData);
                displayShowMap();
                break;
        }
    }

    private void displayShowMap() {
        mShowMap.setVisibility(View.VISIBLE);
        mShowMap.setText(RendererHelper.getStringBold(this, R.string.status_show_map, 2));
        mShowMap.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                VibratorHelper.vibrateOnTouch(StatusActivity.this);
                Intent intent = Intents.ACTIVITY_ROUTE_MAP.intent();
                startActivity(intent);
            }

        });
    }

    private void displayCancelled(DealerData dealerData) {
        mWarningLayout.setVisibility(View.VISIBLE);
        mWarningTitle.setText(RendererHelper.getStringBold(this, R.string.status_cancelled_title, 0, 3));
        mWarningBody.setText(R.string.status_cancelled_body);
        mDealer.setDealer(dealerData);
        mDealer.setVisibility(View.VISIBLE);
    }

    private void displayRouteNotAssigned() {
        mWarningLayout.setVisibility(View.VISIBLE);
        mWarningTitle.setText(RendererHelper.getStringBold(this, R.string.status_route_not_assigned_title, 0, 1, 3));
        mWarningBody.setText(R.string.status_route_not_assigned_body);
    }

    private void displaySites(StatusData statusData) {
        List<SiteData> sites = statusData.getSites();
        // This is null when the screen was opened without the extra, and then no site matches.
        final String showSite = getIntent().getStringExtra(ExtrasKeys.SHOW_SITE.key());
        final int size = sites.size();
        for (int i = 0; i < size; ++i) {
            final SiteData siteData = sites.get(i);
            final StatusSiteListItem siteItem = new StatusSiteListItem(this);
            siteItem.setSiteData(siteData);
            // The first item is checked first, so a list of one site gets only the first-item
            // background.
            if (i == 0) {
                siteItem.setBackgroundFirst();
            } else if (i == size - 1) {
                siteItem.setBackgroundLast();
            } else {
                siteItem.setBackgroundMiddle();
            }
            siteItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Children are read at j + 1 to match the insert offset used by addView below,
                    // because the container's first child comes before the site items.
                    for (int j = 0; j < size; ++j) {
                        StatusSiteListItem item = (StatusSiteListItem) mSiteList.getChildAt(j + 1);
                        // Every other expanded item is toggled, which collapses it, so at most one
                        // site stays open after a tap.
                        if (item.isExpanded() && item != siteItem) {
                            Animator toggleAnimation = item.getToggleAnimation();
                            toggleAnimation.start();
                        }
                    }
                    animateOpenAndScrollTo(siteItem);
                }
            });
            if (siteData.getSiteCode().equals(showSite)) {
                animateOpenAndScrollTo(siteItem);
            }
            // Inserting at i + 1 keeps the sites in list order after the container's first child.
            mSiteList.addView(siteItem, i + 1);
        }
    }

    /**
     * The toggle either opens or closes the item, so the end-of-animation listener checks the
     * resulting state: an open item is scrolled to its top, and a closed one scrolls the view back
     * to the top.
     */
    private void animateOpenAndScrollTo(final StatusSiteListItem siteItem) {
        Animator toggleAnimation = siteItem.getToggleAnimation();
        toggleAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (siteItem.isExpanded()) {
                    mScroll.smoothScrollTo(0, siteItem.getTop());
                } else {
                    mScroll.smoothScrollTo(0, 0);
                }
            }
        });
        toggleAnimation.start();
    }

    private void displayInfo(StatusData statusData) {
        // Dates are only shown when both expected and guaranteed dates are present, and a
        // completed order turns them off below.
        boolean showDates = statusData.getExpectedDate() != null && statusData.getGuaranteedDate() != null;
        Date today = new Date();
        // A completed order shows an arrival message, chosen by whether the car has been received,
        // and links to contacts.
        if (statusData.getStatus() == StatusData.Status.COMPLETED) {
            mInfo.setVisibility(View.VISIBLE);
            if (!statusData.isCarReceived()) {
                mInfo.setText(RendererHelper.getStringBold(this, R.string.status_info_arrived, 2));
            } else {
                mInfo.setText(RendererHelper.getStringBold(this, R.string.status_info_arrived_received, 2));
            }
            mInfo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = Intents.ACTIVITY_CONTACTS.intent();
                    startActivity(intent);
                }
            });
            showDates = false;
        } else if (showDates && today.after(statusData.getGuaranteedDate())) {
            mInfo.setVisibility(View.VISIBLE);
            mInfo.setText(RendererHelper.getStringBold(this, R.string.status_info_eta_exceeeded, 6, 7, 12));
            mInfo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = Intents.ACTIVITY_CONTACTS.intent();
                    startActivity(intent);
                }
            });
        }
        if (showDates) {
            mDatesLayout.setVisibility(View.VISIBLE);
            // Today is the same date object used in the overdue check, so the shown date matches
            // the comparison.
            mTodayDate.setText(RendererHelper.renderDate(today));
            mExpectedDate.setText(RendererHelper.renderDate(statusData.getExpectedDate()));
            mGuaranteedDate.setText(RendererHelper.renderDate(statusData.getGuaranteedDate()));
        }
    }

}
