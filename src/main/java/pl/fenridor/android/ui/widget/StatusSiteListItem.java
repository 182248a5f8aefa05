/*
 * Shows one site as a list row that switches between a collapsed form (thumbnail, event text,
 * country code) and an expanded form (photo carousel, site name, country and a map link).
 * setSiteData fills every view from a SiteData and must run before the carousel or its arrows are
 * used, because the pager adapter, the page listener and prepareArrows all read the stored
 * siteData. getToggleAnimation flips mExpanded at once and returns an animator that the caller
 * must start; it slides the top row left by the thumbnail width and fades the bottom bar, with the
 * order depending on direction. Unvisited sites get a greyscale filter on the thumbnail and on
 * each carousel photo.
 */
package pl.fenridor.android.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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

import com.zalnovex.android.commons.util.RendererHelper;
import com.zalnovex.android.commons.util.VibratorHelper;
import com.zalnovex.toyota.common.dto.SiteData;
import com.zalnovex.toyota.common.dto.SiteType;

import pl.fenridor.android.Intents;
import pl.fenridor.android.R;
import pl.fenridor.android.images.ImageService;
import pl.fenridor.android.images.Images;

public class StatusSiteListItem extends FrameLayout {

	private static final String TAGLOG = StatusSiteListItem.class.getName();

	private View mTopBar;
	private View mArrow;
	private View mBottomBar;
	private ImageView mThumbnail;
	private View mArrowBackground;
	private TextView mEventDescription;
	private CountryCodeView mCountryCode;
	
	private ViewPager mCarousel;
	private ImageView mSliderLeftArr;
	private ImageView mSliderRightArr;
	private TextView mSiteName;
	private TextView mCountryName;
	private TextView mSiteDescription;
	private TextView mShowMap;
	private ImageView mCurrentIndicatorThumbnail;
	private ImageView mCurrentIndicatorPhoto;

	private boolean mExpanded;
	private SiteData siteData;
	
	public StatusSiteListItem(Context context) {
		this(context, null, 0);
	}

	public StatusSiteListItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StatusSiteListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		View view = View.inflate(context, R.layout.status_site_list_item_view, null);
		addView(view);

		mTopBar = view.findViewById(R.id.top_bar);
		mArrow = view.findViewById(R.id.arrow);
		mBottomBar = view.findViewById(R.id.bottom_bar);
		mThumbnail = (ImageView) view.findViewById(R.id.thumbnail);
		mArrowBackground = findViewById(R.id.arrow_background);
		mEventDescription = (TextView) view.findViewById(R.id.event_description);
		mCountryCode = (CountryCodeView) view.findViewById(R.id.country_code);

		mCarousel = (ViewPager) findViewById(R.id.carousel);
		mSliderLeftArr = (ImageView) findViewById(R.id.left_arrow);
		mSliderRightArr = (ImageView) findViewById(R.id.right_arrow);
		mSiteName = (TextView) findViewById(R.id.site_name);
		mCountryName = (TextView) findViewById(R.id.country_name);
		mSiteDescription = (TextView) findViewById(R.id.site_description);
		mShowMap = (TextView) findViewById(R.id.show_map);
		mCurrentIndicatorThumbnail = (ImageView) findViewById(R.id.current_indicator_thumbnail);
		mCurrentIndicatorPhoto = (ImageView) findViewById(R.id.current_indicator_photo);

		mShowMap.setText(RendererHelper.getStringBold(getContext(), R.string.status_show_map, 2));
		mShowMap.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				VibratorHelper.vibrateOnTouch(getContext());
				Intent intent = Intents.ACTIVITY_ROUTE_MAP.intent();
				getContext().startActivity(intent);
			}
		});
		mSliderLeftArr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The left arrow is hidden on page 0 by prepareArrows, and ViewPager clamps an
				// out-of-range item, so this cannot move before the first photo.
				mCarousel.setCurrentItem(mCarousel.getCurrentItem() - 1);
			}
		});
		mSliderRightArr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				mCarousel.setCurrentItem(mCarousel.getCurrentItem() + 1);
			}
		});
	}

	/**
	 * Stores the data for the adapter and arrows, then fills both the collapsed and expanded
	 * views; decorations are only set, so a row keeps whatever the previous call applied where a
	 * branch does nothing.
	 */
	public void setSiteData(SiteData siteData) {
		this.siteData = siteData;

		// Thumbnail.
		Bitmap image = ImageService.getBitmap(getContext(), Images.STATUS_SITE_THUMBNAIL, siteData.getSiteCode(), "1");

		// The thumbnail is asked for as image "1" of the site code; when no file is found the
		// ImageView keeps its previous content and only a warning is logged.
		if (image != null) {
			mThumbnail.setImageBitmap(image);
		} else {
			Log.w(TAGLOG, String.format("No file found for site thumbnail '%s'", siteData.getSiteCode()));
		}

		// Event description.
		mEventDescription.setText(Html.fromHtml(siteData.getEventDescription()));

		// Country code.
		mCountryCode.setCountryCode(siteData.getCountryCode(), siteData.isVisited());

		// Visited & Not visited site decorations
		if (siteData.isVisited()) {
			mArrowBackground.setBackgroundResource(R.drawable.status_site_list_item_background_arrow_visited);
		} else {
			mArrowBackground.setBackgroundResource(R.drawable.status_site_list_item_background_arrow);
			mEventDescription.setTextColor(getResources().getColor(R.color.text_status_not_visited));

			applyGreyscaleFilter(mThumbnail);
		}

		// Site data.
		mSiteName.setText(siteData.getSiteName());
		mSiteDescription.setText(Html.fromHtml(siteData.getSiteDescription()));
		mCountryName.setText(String.format("(%s)", siteData.getCountryName()));

		// Virtual sites have no country to show, so both the code badge and the bracketed country
		// name are hidden.
		if (siteData.getSiteType() == SiteType.virtual) {
			mCountryCode.setVisibility(View.GONE);
			mCountryName.setVisibility(View.GONE);
		}
		
		// The current-site marker shows over both the thumbnail and the photo, so both indicators
		// share one visibility.
		int viewVisibility = siteData.isCurrent() ? View.VISIBLE : View.GONE;
		mCurrentIndicatorThumbnail.setVisibility(viewVisibility);
		mCurrentIndicatorPhoto.setVisibility(viewVisibility);
		
		// Image carousel.
		mCarousel.setAdapter(new SitePhotoAdapter());
		// A new adapter also makes the ViewPager return to page 0, which is why the arrows are
		// then prepared for position 0.
		mCarousel.setOnPageChangeListener(new SitePhotoChangeListener());
		
		// Disable 1st arrow.
		mSliderLeftArr.setVisibility(View.GONE);
		prepareArrows(0);
	}
	
	/**
	 * Shows both arrows, then hides the left one on the first page and the right one on the last
	 * page (index imagesNumber - 1). With 3 images: position 0 hides left, 1 shows both, 2 hides
	 * right; with 1 image, position 0 hides both.
	 */
	private void prepareArrows(int position) {
		mSliderLeftArr.setVisibility(View.VISIBLE);
		mSliderRightArr.setVisibility(View.VISIBLE);
		if (position == 0) {
			mSliderLeftArr.setVisibility(View.GONE);
		}
		if (position == (siteData.getImagesNumber() - 1)) {
			mSliderRightArr.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Only the top bar's drawable changes, letting the list pick a first, middle or last row
	 * shape.
	 */
	public void setBackgroundFirst() {
		mTopBar.setBackgroundResource(R.drawable.status_site_list_item_background_first);
	}

	public void setBackgroundMiddle() {
		mTopBar.setBackgroundResource(R.drawable.status_site_list_item_background_middle);
	}

	public void setBackgroundLast() {
		mTopBar.setBackgroundResource(R.drawable.status_site_list_item_background_last);
	}

	public boolean isExpanded() {
		return mExpanded;
	}

	/**
	 * Example: with a thumbnail width W, expanding slides from 0 to -W while the bottom bar fades
	 * from alpha 0 to 1; collapsing runs from -W back to 0 and fades from 1 to 0.
	 */
	public Animator getToggleAnimation() {
		int fromTranslationValue;
		int toTranslationValue;
		int fromAlphaValue;
		int toAlphaValue;

		if (!mExpanded) {
			// Go to the "expanded" state.
			fromTranslationValue = 0;
			toTranslationValue = -getContext().getResources().getDimensionPixelOffset(R.dimen.status_site_list_item_thumbnail_width);
			fromAlphaValue = 0;
			toAlphaValue = 1;
		} else {
			// Collapse back.
			fromTranslationValue = -getContext().getResources().getDimensionPixelOffset(R.dimen.status_site_list_item_thumbnail_width);
			toTranslationValue = 0;
			fromAlphaValue = 1;
			toAlphaValue = 0;
		}

		// Flipped before anything runs, so isExpanded and the listeners below already see the
		// target state; a second call before the first animation ends builds the reverse from this
		// flipped value.
		mExpanded = !mExpanded;

		Animator slideThumb = ObjectAnimator.ofFloat(mThumbnail, View.TRANSLATION_X, fromTranslationValue, toTranslationValue);
		Animator slideArrow = ObjectAnimator.ofFloat(mArrowBackground, View.TRANSLATION_X, fromTranslationValue, toTranslationValue);
		Animator slideEvent = ObjectAnimator.ofFloat(mEventDescription, View.TRANSLATION_X, fromTranslationValue, toTranslationValue);

		// Only the thumbnail's current indicator moves with the top row; the photo indicator is
		// not animated.
		Animator slideIndicatorTop = ObjectAnimator.ofFloat(mCurrentIndicatorThumbnail, View.TRANSLATION_X, fromTranslationValue, toTranslationValue);

		AnimatorSet slideAnimation = new AnimatorSet();
		slideAnimation.playTogether(slideThumb, slideArrow, slideEvent, slideIndicatorTop);

		Animator alphaAnimation = ObjectAnimator.ofFloat(mBottomBar, View.ALPHA, fromAlphaValue, toAlphaValue);
		alphaAnimation.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				// mExpanded already holds the target state here, so on expanding the arrow and
				// bottom bar become visible before the fade-in starts, and on collapsing they are
				// removed only after the fade-out ends.
				if (mExpanded) {
					mArrow.setVisibility(View.VISIBLE);
					mBottomBar.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (!mExpanded) {
					mArrow.setVisibility(View.GONE);
					mBottomBar.setVisibility(View.GONE);
				}
			}
		});

		AnimatorSet animation = new AnimatorSet();

		// Expanding slides the row first and then fades the bottom bar in; collapsing fades it out
		// first and then slides back, so the bottom bar is shown only while the row is shifted.
		if (mExpanded) {
			animation.playSequentially(slideAnimation, alphaAnimation);
		} else {
			animation.playSequentially(alphaAnimation, slideAnimation);
		}

		animation.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				// The row reports itself disabled for the whole sequence and is re-enabled when it
				// ends.
				StatusSiteListItem.this.setEnabled(false);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				StatusSiteListItem.this.setEnabled(true);
			}
		});

		return animation;
	}
	
	/**
	 * Saturation 0 removes all colour while keeping brightness, turning the image grey.
	 */
	private void applyGreyscaleFilter(ImageView image) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		image.setColorFilter(new ColorMatrixColorFilter(matrix));
	}

	/**
	 * Pages one ImageView per site photo; photo files are numbered from 1, so page 0 loads photo
	 * "1" and page n loads n + 1.
	 */
	private class SitePhotoAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView sitePhoto = (ImageView) View.inflate(getContext(), R.layout.status_site_list_item_photo_view, null);
			
			// Photo.
			Bitmap photo = ImageService.getBitmap(getContext(), Images.STATUS_SITE_PHOTO, siteData.getSiteCode(), String.valueOf(position + 1));

			if (photo != null) {
				sitePhoto.setImageBitmap(photo);
			} else {
				Log.w(TAGLOG, String.format("No file found for site photo %s#%s", siteData.getSiteCode(), (position + 1)));
			}
			
			// Tags the page view with its zero-based position.
			sitePhoto.setTag(position);
			
			// Visited & Not visited site decorations.
			if (!siteData.isVisited()) {
				applyGreyscaleFilter(sitePhoto);
			}
			
			container.addView(sitePhoto);
			return sitePhoto;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The page key returned by instantiateItem is the view itself, so it can be removed
			// directly.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return siteData.getImagesNumber();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are keyed by their own view, so a match is plain identity.
			return (view == object);
		}
	}

	/**
	 * Keeps the arrows in step when the user swipes rather than taps them.
	 */
	private class SitePhotoChangeListener extends ViewPager.SimpleOnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);
			prepareArrows(position);
		}
	}
}
