/*
 * A blank view that takes the width its parent offers and a status-bar height chosen from screen
 * density. onApplyWindowInsets sets that height and onMeasure reads it, so the height stays 0
 * until insets arrive, and always before Lollipop.
 */
package com.zentator.bigposcds.global;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.zentator.bigposcds.base.App;

public class BaseStatusBar extends View {

	private static final int LOW_DPI_STATUS_BAR_HEIGHT = 19;
	private static final int MEDIUM_DPI_STATUS_BAR_HEIGHT = 25;
	private static final int HIGH_DPI_STATUS_BAR_HEIGHT = 36;
	private int mStatusBarHeight;

	public BaseStatusBar(Context context) {
		this(context, null);
	}

	public BaseStatusBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Lays the window out as if fullscreen, so content can extend under the status bar and
			// this view receives the insets.
			setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}

	@Override
	public WindowInsets onApplyWindowInsets(WindowInsets insets) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			final DisplayMetrics metrics = new DisplayMetrics();
			((WindowManager)App.Companion.getContext().getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(metrics);
			// Only low and medium densities get their own heights; every other density takes 36
			// dp. For example, with a system density of 2.0, dpToPx(36) gives 72 px.
			switch (metrics.densityDpi) {
				case DisplayMetrics.DENSITY_LOW:
					mStatusBarHeight = dpToPx(LOW_DPI_STATUS_BAR_HEIGHT);
					break;
				case DisplayMetrics.DENSITY_MEDIUM:
					mStatusBarHeight = MEDIUM_DPI_STATUS_BAR_HEIGHT;
					break;
				default:
					mStatusBarHeight = dpToPx(HIGH_DPI_STATUS_BAR_HEIGHT);
					break;
			}
			// Consume the system window insets so no one else handles them after us.
			insets = insets.consumeSystemWindowInsets();
		}
		return insets;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height spec is ignored: the view always requests mStatusBarHeight, whatever the
		// parent allows.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mStatusBarHeight);
	}

	private int dpToPx(float dp){
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}
}
