/*
 * Shows a package's name, HTML description and a paged carousel of its photos. setPacket installs
 * a new adapter built from the photo names. The adapter inflates one page per photo, tags it with
 * its position and loads the bitmap through ImageService. When a page is selected, scalePhotos
 * shows it at full size and shrinks its two direct neighbours, and the negative page margin lets
 * those neighbours show at the sides.
 */
package pl.fenridor.android.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.toyota.common.dto.PacketData;

import pl.fenridor.android.R;
import pl.fenridor.android.images.ImageService;
import pl.fenridor.android.images.Images;

public class PacketView extends FrameLayout implements ViewPager.OnPageChangeListener
{
    private static final String TAGLOG = PacketView.class.getName();
    private static final float MAX_SCALE = 1.0f;
    private static final float SCALE_FACTOR = 7;
    /**
     * With a factor of 7, MIN_SCALE = 1 - 1/7 ≈ 0.857, so side photos are drawn at about 86% of
     * full size.
     */
    private static final float MIN_SCALE = 1 - 1 / SCALE_FACTOR;
    /**
     * Keeps up to three pages on each side of the current one alive, so neighbours that show
     * through the negative margin are not rebuilt while paging.
     */
    private static final int MAX_OFFSCREEN = 3;
    private TextView mName;
    private TextView mDescription;
    private ViewPager mCarousel;

    public PacketView(Context context)
    {
        this(context, null);
    }

    public PacketView(Context context, AttributeSet attrs)
    {
        this(context, attrs, -1);
    }

    public PacketView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView()
    {
        View view = View.inflate(getContext(), R.layout.packet_view, null);
        addView(view);

        mName = (TextView) findViewById(R.id.name);
        mDescription = (TextView) findViewById(R.id.description);
        mCarousel = (ViewPager) findViewById(R.id.carousel);
        // The negative margin pulls neighbouring pages toward the current one, so their edges
        // appear beside it.
        mCarousel.setPageMargin(-getResources().getDimensionPixelSize(R.dimen.packets_carousel_photo_margin));
        mCarousel.setOffscreenPageLimit(MAX_OFFSCREEN);
        // This view listens to its own carousel, and only onPageSelected does any work.
        mCarousel.setOnPageChangeListener(this);
    }

    public void setPacket(PacketData packet)
    {
        mName.setText(packet.getName());
        mDescription.setText(Html.fromHtml(packet.getDescription()));
        // Each call replaces the adapter. An empty image array hides the carousel from inside the
        // adapter's constructor.
        mCarousel.setAdapter(new CarouselPagerAdapter(packet.getImages()));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Goes through the pager's current children and reads each page's adapter position from its
     * tag. The selected page gets MAX_SCALE, the pages directly before and after get MIN_SCALE,
     * and pages further away keep their scale. For example, at position 2, tag 2 becomes 1.0 and
     * tags 1 and 3 become about 0.857.
     */
    private void scalePhotos(int position, float positionOffset){

        for (int i=0; i < mCarousel.getChildCount(); i++){

            View parent = mCarousel.getChildAt(i);
            ImageView photo = (ImageView) parent.findViewById(R.id.packet_photo);
            // The tag set in instantiateItem gives each child's adapter position; the loop index i
            // is not used as a position.
            int index = (Integer) parent.getTag();

            if (index == position) {
                photo.setScaleX(MAX_SCALE);
                photo.setScaleY(MAX_SCALE);
            } else if (index == (position+1)) {
                photo.setScaleX(MIN_SCALE);
                photo.setScaleY(MIN_SCALE);

            } else if (index == (position-1)) {
                photo.setScaleX(MIN_SCALE);
                photo.setScaleY(MIN_SCALE);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageSelected(int position) {
        scalePhotos(position, 0);
    }

    private class CarouselPagerAdapter extends PagerAdapter
    {
        private String[] mPhotos;
        /**
         * False until this adapter creates its first page, then true for the rest of its life, so
         * each new adapter from setPacket starts again with one full-size page.
         */
        private boolean mIsDefaultItemSelected;

        public CarouselPagerAdapter(String[] photos)
        {
            mPhotos = photos;
            // With no photos the carousel is hidden, and getCount returns 0.
            if (photos.length == 0){
                mCarousel.setVisibility(View.GONE);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View packetLayout = View.inflate(getContext(), R.layout.packet_photo_view, null);

            ImageView packetPhoto = (ImageView) packetLayout.findViewById(R.id.packet_photo);
            // The photo is looked up by its name; if no file is found, the image stays empty and
            // the name is logged.
            Bitmap photo = ImageService.getBitmap(getContext(), Images.PACKETS_PHOTO, mPhotos[position]);
            if (photo != null) {
                packetPhoto.setImageBitmap(photo);
            } else {
                Log.w(TAGLOG, String.format("No file found for packet photo '%s'", mPhotos[position]));
            }

            // scalePhotos reads this tag back to match each child to its position.
            packetLayout.setTag(position);

            // The first created page starts at full size, the rest scaled down
            if (!mIsDefaultItemSelected) {
                packetPhoto.setScaleX(MAX_SCALE);
                packetPhoto.setScaleY(MAX_SCALE);
                mIsDefaultItemSelected = true;
            } else {
                packetPhoto.setScaleX(MIN_SCALE);
                packetPhoto.setScaleY(MIN_SCALE);
            }

            // Following the PagerAdapter contract, the page is added to the container and the view
            // itself is returned as the key, which isViewFromObject compares by identity.
            container.addView(packetLayout);
            return packetLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }

        @Override
        public int getCount()
        {
            return mPhotos.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o)
        {
            return view == o;
        }
    }
}
