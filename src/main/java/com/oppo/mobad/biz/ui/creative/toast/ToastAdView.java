/*
 * Fills the AbstractToastView frame with an app icon, a description of up to two lines and an
 * action button, then binds them to one app package. buildLayout places the three views once, and
 * bindData later loads the icon and label for the package given as remark, builds the description
 * text and chooses which views report clicks. parseText turns the app label into a short name: it
 * cuts out the part between a pair of delimiter characters and then keeps only the text before a
 * separator. Every log line and every fixed string comes from StringDecoder.decode with the same
 * key.
 */
package com.oppo.mobad.biz.ui.creative.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.module.ui.cmn.CmnTextView;
import com.oppo.mobad.biz.ui.widget.toast.ToastClickListener;
import com.oppo.mobad.utils.MobAdUtils;

public final class ToastAdView extends AbstractToastView {

    private ImageView iconView;

    private TextView descView;

    private CmnTextView actionButton;
    
    public ToastAdView(Context context, ToastClickListener listener) {
        super(context, listener);
    }

    @Override
    public final void buildLayout() {

        // The ids 1 and 2 are the anchors for descView's RIGHT_OF and LEFT_OF rules below.
        // Changing either id without changing those rules detaches the description from its
        // neighbours.
        iconView = new ImageView(context);
        iconView.setId(1);
        iconView.setScaleType(ScaleType.FIT_XY);
        // The icon is 43dp square, centred vertically, and 12dp from the left edge of the banner.
        LayoutParams lp = new LayoutParams(DisplayUtils.dpToPx(context, 43.0F), DisplayUtils.dpToPx(context, 43.0F));
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.leftMargin = DisplayUtils.dpToPx(context, 12.0F);
        rootLayout.addView(iconView, lp);

        // The two decoded strings are handed to CmnTextView's constructor together with the
        // context. The button's label is set afterwards from a third decoded string.
        actionButton = new CmnTextView(context,
                StringDecoder
                        .decode("CBgUCS0YHA9fVAI3Bg8IKgYCdVsKBjsUFxgaBU5dFTcQCRMGBzRJVA4LDzkQGywFRUoKCQg5GxgURVpWAA==",
                                "ghdfrusk*8"),
                StringDecoder
                        .decode("CBgUCS0YHA9fVAI3Bg8IKgYCdVsKBjsUFxgaBU5dFTcQCRMGBzRJVA4LDzkQGywbWF0UGwECLRweDARICQ8=",
                                "ghdfrusk*8")

        );

        actionButton.setText(
                StringDecoder.decode("gMPvg//GleK53dvo", "ghdfrusk*8")

        );

        actionButton.setId(2);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        actionButton.setGravity(Gravity.CENTER);
        // The button is 66dp by 22dp, centred vertically, and 12dp in from the right edge, so it
        // mirrors the icon's margin on the other side.
        lp = new LayoutParams(DisplayUtils.dpToPx(context, 66.0F), DisplayUtils.dpToPx(context, 22.0F));
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.rightMargin = DisplayUtils.dpToPx(context, 12.0F);
        rootLayout.addView(actionButton, lp);

        descView = new TextView(context);
        descView
                .setTextColor(Color.parseColor(
                        StringDecoder.decode("RFoCVBRHFQ==", "ghdfrusk*8")

                ));

        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The text is capped at two lines and cut at the end, so a long app name cannot push the
        // banner past its fixed 90dp height.
        descView.setMaxLines(2);
        descView.setEllipsize(TruncateAt.END);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placing the description to the right of id 1 and to the left of id 2, each with a 19dp
        // margin, fits it into the gap between the icon and the button.
        lp.addRule(RelativeLayout.RIGHT_OF, 1);
        lp.addRule(RelativeLayout.LEFT_OF, 2);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.leftMargin = DisplayUtils.dpToPx(context, 19.0F);
        lp.rightMargin = DisplayUtils.dpToPx(context, 19.0F);
        rootLayout.addView(descView, lp);
    }

    @Override
    public final void bindData(final String remark, boolean isClickAll, Object... objects) {
        try {
            // A blank package name stops the method before anything is logged or bound, so the
            // views keep whatever content and listeners they had before.
            if (MobAdUtils.isBlank(remark))
                return;

            // The inputs are logged, and a decoded placeholder stands in for the objects array
            // when it is null.
            Log2.log(
                    StringDecoder
                            .decode("NQ0JDxwRFhl+VwYbEA==", "ghdfrusk*8")

                    ,

                    new StringBuilder(
                            StringDecoder
                                    .decode("FA0QJQcGBwRHbg4NEyITARJLWlMAJgULF0g=", "ghdfrusk*8")
                     ).append(remark)

                            .append(StringDecoder
                                    .decode("Sw8GJR4cEAAX", "ghdfrusk*8")

                            ).append(isClickAll)

                            .append(StringDecoder
                                    .decode("SwcGDBcWBxgX", "ghdfrusk*8")

                            ).append(
                                    objects == null ?
                                            StringDecoder
                                                    .decode("CR0ICg==", "ghdfrusk*8")

                                            :

                                            objects)

                    .toString());

            // When no icon is found, the icon view keeps its previous drawable, which is none on
            // first use.
            Drawable drawable = MobAdUtils.getAppIcon(context,remark);
            if (drawable != null) {
                iconView.setImageDrawable(drawable);
            }
            final String appName = parseText(remark);
            // The description is a decoded prefix, then the short name from parseText, then a
            // decoded suffix.
            final String textContent = new StringBuilder(
                    StringDecoder
                            .decode("gerMgsr+m9aX3/3sh+bi", "ghdfrusk*8")

            ).append(appName)

                    .append(StringDecoder
                            .decode("hOj1g8XHlNCl3cnhjMX3kN3nzLD3h9jqlO3cjrqegMPvg//GleK53dvoi9rt", "ghdfrusk*8")

                    ).toString();
            descView
                    .setText(
                        
                        textContent

                    );

            // The close view is bound on every successful call, whatever the value of isClickAll.
            bindCloseClick(remark);

            // With isClickAll set, a tap anywhere on the banner or on the button reports a touch
            // event. Otherwise only the button does, and the banner's click listener is set to
            // null so a tap on the banner itself fires no click.
            if (isClickAll) {
                bindTouchClick(rootLayout, remark);
                bindTouchClick(actionButton, remark);
                
            } else {
                rootLayout.setOnClickListener(null);
                bindTouchClick(actionButton, remark);
            }

        } catch (Exception e) {
            Log2.log(
                    StringDecoder
                            .decode("NQ0JDxwRFhl+VwYbEA==", "ghdfrusk*8")

                    , "",

                    e);
        }
    }
    
    /**
     * Starts from the app label that MobAdUtils.getAppLabel gives for the package. If
     * MobAdUtils.isBlank reports that label blank, it is returned unchanged.
     */
    private String parseText(final String remark) {

        String name = MobAdUtils.getAppLabel(context, remark);

        try {
            if (!MobAdUtils.isBlank(name) && name.length() > 0) {

                // The first pair of delimiters is searched for. If either of them is missing, a
                // second pair is tried.
                int startIndex = name.indexOf(
                        StringDecoder
                                .decode("Tw==", "ghdfrusk*8")

                        );
                int lastIndex = name.indexOf(
                        StringDecoder
                                .decode("Tg==", "ghdfrusk*8")

                        );

                Log2.log(
                        StringDecoder
                                .decode("NQ0JDxwRFhl+VwYbEA==", "ghdfrusk*8")

                        ,

                        new StringBuilder(
                                StringDecoder
                                        .decode("AgYDChsGG0tMURUbEFs=", "ghdfrusk*8")

                                ).append(startIndex)

                                .append(StringDecoder
                                        .decode("Sw0KAR4cAAMKVAYbEFs=", "ghdfrusk*8")

                                ).append(lastIndex)

                                .toString());

                if (-1 == startIndex || -1 == lastIndex) {

                    startIndex = name.indexOf(
                            StringDecoder
                                    .decode("iNTs", "ghdfrusk*8")

                            );

                    lastIndex = name.indexOf(
                            StringDecoder
                                    .decode("iNTt", "ghdfrusk*8")

                            );

                    Log2.log(
                            StringDecoder
                                    .decode("NQ0JDxwRFhl+VwYbEA==", "ghdfrusk*8")

                            ,

                            new StringBuilder(
                                    StringDecoder
                                            .decode("BAANCBcGFktMURUbEFs=", "ghdfrusk*8")

                                    ).append(startIndex)

                                    .append(StringDecoder
                                            .decode("SwsMDxwQAA4KVAYbEFs=", "ghdfrusk*8")

                                    ).append(lastIndex)

                                    .toString());
                }

                // Removes the whole range from startIndex to lastIndex, both delimiters included.
                // For example, with a 10-character label, startIndex 3 and lastIndex 6, it keeps
                // characters 0 to 2 and 7 to 9, which gives a 6-character name. If the closing
                // delimiter comes before the opening one, nothing is removed.
                if (-1 != startIndex && -1 != lastIndex && lastIndex > startIndex) {
                    StringBuilder sb = new StringBuilder(name.substring(0, startIndex));
                    sb.append(name.substring(lastIndex + 1, name.length()));

                    name = sb.toString();

                }

                // The separator search runs on the label after the cut above, so its index refers
                // to the shortened text.
                int index = name.indexOf(
                        StringDecoder
                                .decode("Sg==", "ghdfrusk*8")

                        );

                Log2.log(
                        StringDecoder
                                .decode("NQ0JDxwRFhl+VwYbEA==", "ghdfrusk*8")

                        ,

                        new StringBuilder(
                                StringDecoder
                                        .decode("AgYDChsGG0sHGFo=", "ghdfrusk*8")

                                ).append(index)

                                .toString());

                if (-1 == index) {

                    index = name.indexOf(
                            StringDecoder
                                    .decode("hejw", "ghdfrusk*8")

                            );

                    Log2.log(
                            StringDecoder
                                    .decode("NQ0JDxwRFhl+VwYbEA==", "ghdfrusk*8")

                            ,

                            new StringBuilder(
                                    StringDecoder
                                            .decode("BAANCBcGFkvIuPNIWQ==", "ghdfrusk*8")

                                    ).append(index)

                                    .toString());
                }

                // Keeps only the text before the separator. For example, a separator at index 4
                // leaves the first 4 characters, and a separator at index 0 leaves an empty name.
                if (-1 != index) {
                    name = name.substring(0, index);
                }
            }
        } catch (Exception e) {

            // If an exception is thrown, name keeps whichever value it held at that moment, and
            // that value is still logged and returned.
            Log2.log(
                    StringDecoder
                            .decode("NQ0JDxwRFhl+VwYbEA==", "ghdfrusk*8")

                    , "", e);
        }

        Log2.log(
                StringDecoder
                        .decode("NQ0JDxwRFhl+VwYbEA==", "ghdfrusk*8")

                ,

                new StringBuilder(
                        StringDecoder
                                .decode("AA0QJwIFNw5MWRIEEDIbAR8OFw==", "ghdfrusk*8")

                        ).append(name)

                        .toString());

        return name;
    }

}
