/*
 * Sizes views once a view hierarchy has been laid out, when real measured sizes exist. The mode
 * chosen at construction picks the screen: the telegraph key screen, the text-to-Morse report, the
 * legend fragment or the scrollable legend in the report fragment. Each branch computes pixel
 * sizes from measured dimensions, applies them with setLayoutParams, and removes this listener so
 * it does not run again.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torlenex.android.telegraph.R;
import com.torlenex.android.telegraph.TelegraphActivity;
import com.torlenex.android.telegraph.TextToMorseActivity;

import app.telegraph.ui.LegendFragment;
import app.telegraph.ui.ReportFragment;
import util.DisplayUtils;

public final class LayoutAdjustListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    /**
     * Selects the branch in onGlobalLayout: 0, 1 and 2 each have their own branch, and any other
     * value falls to the report fragment branch.
     */
    public final int mode;
    /**
     * Cast to the type each mode expects; a mismatch throws ClassCastException.
     */
    public final Object target; // Activity or Fragment
    /**
     * The root view in modes 0 and 2 and in the default branch; mode 1 does not read it.
     */
    public final Object extra;

    public LayoutAdjustListener(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onGlobalLayout() {
        switch (this.mode) {
            case 0: {
                View rootView = (View) this.extra;
                int height = rootView.getHeight();
                // Everything in this branch scales from 85% of the root height; a 2000 px root,
                // for example, gives a layoutHeight of 1700.
                int layoutHeight = (int) (height * 0.85);
                TelegraphActivity activity = (TelegraphActivity) target;

                //Adjust the telegraph_base according to its height
                View telegraph_base = activity.findViewById(R.id.telegraph_base);
                ViewGroup.LayoutParams layoutParams = telegraph_base.getLayoutParams();
                layoutParams.height = layoutHeight;
                // Keeps a 512:1002 width to height ratio: 512 * 1700 / 1002 = 868.6, truncated to
                // 868.
                layoutParams.width = (int) (512.0 * layoutHeight / 1002.0);
                telegraph_base.setLayoutParams(layoutParams);

                //Adjust the lights according to layout
                View light_on = activity.findViewById(R.id.light_on);
                RelativeLayout.LayoutParams lightOnParams = (RelativeLayout.LayoutParams) light_on.getLayoutParams();

                // The light diameter is a tenth of the base width, 86 px for 868. Both lights
                // share it and the 142 px top margin (0.084 * 1700).
                int lightDiameter = (int) (0.1 * layoutParams.width);
                lightOnParams.width = lightDiameter;
                lightOnParams.height = lightDiameter;
                int topMargin = (int) (0.084 * layoutHeight);
                lightOnParams.topMargin = topMargin;
                light_on.setLayoutParams(lightOnParams);

                View light_off = activity.findViewById(R.id.light_off);
                RelativeLayout.LayoutParams lightOffParams = (RelativeLayout.LayoutParams) light_off.getLayoutParams();
                lightOffParams.width = lightOnParams.width;
                lightOffParams.height = lightOnParams.width;
                lightOffParams.topMargin = topMargin;
                light_off.setLayoutParams(lightOffParams);

                //Adjust the telegraph_thumb_pad according to the telegraph_base
                View telegraph_thumb_pad = activity.findViewById(R.id.telegraph_thumb_pad);
                RelativeLayout.LayoutParams telegraphThumbPadParams = (RelativeLayout.LayoutParams) telegraph_thumb_pad.getLayoutParams();
                double baseWidth = (double) layoutParams.width;
                // The thumb pad is a square 58% of the base width, 503 px for 868, raised 4% of
                // layoutHeight (68 px) from the bottom.
                telegraphThumbPadParams.width = (int) (baseWidth * 0.58);
                telegraphThumbPadParams.height = telegraphThumbPadParams.width;
                double bottomMargin = (double) layoutHeight;
                bottomMargin *= 0.04;
                telegraphThumbPadParams.bottomMargin = (int) bottomMargin;
                telegraph_thumb_pad.setLayoutParams(telegraphThumbPadParams);

                //Adjust the text to morse report according to layout size
                RelativeLayout header = (RelativeLayout) activity.findViewById(R.id.text_to_morse_holder);
                RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
                double headerTopMargin = (double) layoutHeight;
                headerTopMargin *= 0.027;
                headerParams.topMargin = (int) headerTopMargin;
                header.setLayoutParams(headerParams);

                //Adjust the morse graphic according to its layout
                View text_to_morse_graphic = activity.findViewById(R.id.text_to_morse_graphic);
                RelativeLayout.LayoutParams textToMorseGraphicParams = (RelativeLayout.LayoutParams) text_to_morse_graphic.getLayoutParams();
                double morseGraphicHeight = (double) layoutHeight;
                morseGraphicHeight *= 0.037;
                textToMorseGraphicParams.height = (int) morseGraphicHeight;
                // Width is six times the height; at a layoutHeight of 1700 the height is 62 and
                // the width 372.
                textToMorseGraphicParams.width = (int) (((double) textToMorseGraphicParams.height) * (120d / 20d));
                text_to_morse_graphic.setLayoutParams(textToMorseGraphicParams);

                //Adjusting the sound and lightfrom the text_to_morse_graphic icon size.
                View soundIcon = activity.findViewById(R.id.soundIcon);
                // Both toggle icons are squares 12 dp larger than the Morse graphic's height, so
                // they follow its size.
                int dimen = DisplayUtils.dpToPx(12, activity) + textToMorseGraphicParams.height;
                RelativeLayout.LayoutParams soundIconParams = (RelativeLayout.LayoutParams) soundIcon.getLayoutParams();
                soundIconParams.height = dimen;
                soundIconParams.width = dimen;
                soundIcon.setLayoutParams(soundIconParams);

                View lightIcon = activity.findViewById(R.id.lightIcon);
                RelativeLayout.LayoutParams lightIconParams = (RelativeLayout.LayoutParams) lightIcon.getLayoutParams();
                lightIconParams.height = dimen;
                lightIconParams.width = dimen;
                lightIcon.setLayoutParams(lightIconParams);

                // Resize the buttons accordingly
                View eyeOfHorus = activity.findViewById(R.id.eye_of_horus);
                RelativeLayout.LayoutParams eyeImageParams = (RelativeLayout.LayoutParams) eyeOfHorus.getLayoutParams();
                // The eye and legend icons are 6.5% of layoutHeight tall and twice as wide, 110 by
                // 220 px at 1700.
                eyeImageParams.height = (int) (layoutHeight * 0.065);
                eyeImageParams.width = eyeImageParams.height * 2;
                eyeOfHorus.setLayoutParams(eyeImageParams);

                View legendIcon = activity.findViewById(R.id.legend_icon);
                RelativeLayout.LayoutParams legendIconParams = (RelativeLayout.LayoutParams) legendIcon.getLayoutParams();
                legendIconParams.height = eyeImageParams.height;
                legendIconParams.width = eyeImageParams.width;
                legendIcon.setLayoutParams(legendIconParams);

                //Killing the listener to avoid potential redundancies
                ViewTreeObserver obs = rootView.getViewTreeObserver();
                // Each setLayoutParams above requests another layout pass, which would fire this
                // listener again if it stayed registered.
                if (obs.isAlive()) {
                    obs.removeOnGlobalLayoutListener(this);
                }
                break;
            }
            // Resizes the report so the gap above the entry holder becomes exactly 14 dp. The
            // listener is removed first because the resize itself triggers a new layout.
            case 1: {
                // Adjusts the telegraph report frame for the size of the device
                ViewTreeObserver obs = ((TextToMorseActivity) target).findViewById(R.id.morse_report).getViewTreeObserver();
                if (obs.isAlive()) {
                    obs.removeOnGlobalLayoutListener( this);
                }
                TextToMorseActivity activity = (TextToMorseActivity) target;
                View morseReport = activity.findViewById(R.id.morse_report);
                View entryHolder = activity.findViewById(R.id.entry_holder);

                RelativeLayout.LayoutParams reportParams = (RelativeLayout.LayoutParams) morseReport.getLayoutParams();

                int diff = entryHolder.getTop() - morseReport.getBottom();
                int margin = DisplayUtils.dpToPx(14, activity);
                // Both branches add diff - margin. With a 42 px margin, a 60 px gap grows the
                // report by 18 px and a 20 px gap shrinks it by 22 px.
                if (diff < margin) {
                    reportParams.height -= margin - diff;
                } else {
                    reportParams.height += diff - margin;
                }
                morseReport.setLayoutParams(reportParams);
                break;
            }
            case 2: {
                final View rootView = (View) this.extra;
                LegendFragment fragment = (LegendFragment) this.target;
                // The space for the legend is the root size less 16 dp of width and 78 dp of
                // height.
                int width = rootView.getWidth() - DisplayUtils.dpToPx(16, fragment.requireContext());
                int height = rootView.getHeight() - DisplayUtils.dpToPx(78, fragment.requireContext());
                ImageView imageView = rootView.findViewById(R.id.legend);
                RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

                // Fits the image inside that space at a fixed height to width ratio. It first
                // tries the full width. If the resulting height is too tall, it uses the full
                // height and the reciprocal ratio for the width. With 1000 by 1500 px available
                // the image is 1000 by 1219; with 1000 by 1100 it is 902 by 1100.
                double dimensionsRatio = 1.2191176470588236;
                int imageHeight = (int) (((double) width) * dimensionsRatio);
                if (imageHeight < height) {
                    imageParams.width = width;
                    imageParams.height = imageHeight;
                } else {
                    imageParams.height = height;
                    double width_ = (double) (height);
                    width_ *= 0.8202653799758746;
                    imageParams.width = (int) width_;
                }
                imageView.setLayoutParams(imageParams);

                // Kill this listener:
                ViewTreeObserver ob = rootView.getViewTreeObserver();
                if (ob.isAlive()) {
                    ob.removeOnGlobalLayoutListener(this);
                }
                break;
            }
            default: {
                // Sets the scrollable Morse Legend image to the correct dimensions and scaled image
                View rootView = (View) this.extra;
                ImageView imageView = rootView.findViewById(R.id.morse_legend);
                ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
                // Needs the image view's measured width, which exists once layout has run. 80% of
                // a 1000 px view gives 800 px, and the height becomes 1167 px.
                imageParams.width = (int) (imageView.getWidth() * 0.8);
                imageParams.height = (int) (imageParams.width * 1.4588477366255144);
                ReportFragment fragment = (ReportFragment) this.target;
                Bitmap bitmap = BitmapFactory.decodeResource(fragment.requireContext().getResources(), R.drawable.morse_legend_scrollable);
                // The bitmap is scaled to exactly the new view size, so it matches the view pixel
                // for pixel.
                bitmap = Bitmap.createScaledBitmap(bitmap, imageParams.width, imageParams.height, true);
                imageView.setImageBitmap(bitmap);
                imageView.setLayoutParams(imageParams);

                ViewTreeObserver obs = rootView.getViewTreeObserver();
                if (obs.isAlive()) {
                    obs.removeOnGlobalLayoutListener(this);
                }
            }
        }
    }
}
