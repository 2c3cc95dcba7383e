/*
 * Declares the callbacks that an ad view sends for app launch, video click, close, play progress,
 * volume switch and landing page events. The interface also holds logListener, a constant
 * implementation whose every method only writes a line through Log2.log and has no other effect.
 * Each of those lines starts with the same decoded first argument and is built with a
 * StringBuilder. In it, decoded labels alternate with the callback's values, and a decoded
 * placeholder replaces a null view, ad item or material file.
 */
package com.oppo.mobad.biz.ui.listener;

import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;

/**
 * Most callbacks pass the view involved, the AdItemData and MaterialFileData of the ad, and for
 * touches the touch point array and a time value. Implementations receive these exactly as the
 * caller passes them.
 */
public interface AdEventListener2 {

    /**
     * For the logging implementation, touchPoint goes into StringBuilder.append as an Object, so
     * the log shows the array's default identity string rather than its coordinates.
     */
    void  onLaunchApp (View v, int[] touchPoint, AdItemData appData, MaterialFileData materialFileData, long time);

   

    /**
     * 视频素材点击事件
     */
    void  onVideoClick (View v, int[] touchPoint, AdItemData appData, MaterialFileData materialFileData, long time, ClickArea clickArea);
    
    /**
     * 关闭视频素材事件
     */
    void  onVideoClose (View v, int[] touchPoint, AdItemData appData, MaterialFileData materialFileData, long time);
    
   
    /**
     * 广告视频播放完成事件
     * 
     * @param v 广告
     */
    void  onVideoPlayComplete (View v, AdItemData appData, MaterialFileData materialFileData);
    
    /**
     * 广告视频播放时发生异常事件
     */
    void  onVideoPlayError (int arg0, String arg1);
    
   
    /**
     * 广告视频暂停播放时被调用
     * 
     * @param v 广告
     * @param playTime 当时的播放时间
     */
    void  onVideoPlayPause (View v, AdItemData appData, MaterialFileData materialFileData, long playTime);
    
    /**
     * 广告视频播放进度更新事件
     * 
     * @param v 广告
     * @param currentTime 当时的播放时间
     */
    void  onVideoPlayProcess (View v, AdItemData appData, MaterialFileData materialFileData, long currentTime);

    /**
     * 广告视频开始播放时被调用
     * 
     * @param v 广告
     */
    void  onVideoPlayStart (View v, AdItemData appData, MaterialFileData materialFileData);


    /**
     * 视频静音按钮点击事件
     */
    void  onVolumeSwitchClick (View v, int[] touchPoint, AdItemData appData, MaterialFileData materialFileData, long time, boolean isSilent);

    
    
    /**
     * The landing page callbacks take no arguments, so an implementation gets no view or ad data
     * with them.
     */
    public void onLandingPageOpen();
    
    
    public void onLandingPageClose();
    
   
    /**
     * 默认实现，仅输出日志
     */
    static final AdEventListener2 logListener = new AdEventListener2() {

        // logListener is an interface field, so it is implicitly public, static and final. Every
        // implementation method in it is declared final and only logs, so it is usable where a
        // non-null listener is needed but no reaction is wanted.
        @Override
        public final void onLaunchApp(View v, int[] touchPoint, AdItemData appData, MaterialFileData materialFileData, long time) {

            // The message lists, in order, the view id or the placeholder, touchPoint,
            // appData.toString() or the placeholder, materialFileData.toString() or the
            // placeholder, and time. Each value follows its own decoded label.
            Log2.log(
                    StringDecoder
                            .decode("LjoBERMHFz1DXAIHMw8WEhYfZlEUHAEIFwc=", "ghdfrusk*8")

                    ,
                    new StringBuilder(
                            StringDecoder
                                    .decode("CAYoBwcbEANrSBdIEg8XAk4=", "ghdfrusk*8")

                    ).append(

                            v != null ?

                            v.getId()

                                      :
                                      StringDecoder
                                              .decode("CR0ICg==", "ghdfrusk*8")

                    )

                    .append(StringDecoder
                            .decode("SwsLCQARGgVLTAJV", "ghdfrusk*8")

                    ).append(

                            touchPoint)

                            .append(StringDecoder
                                    .decode("SwkALwYQHi9LTAZV", "ghdfrusk*8")

                            ).append(

                                    appData != null ? appData.toString()

                                                    :
                                                    StringDecoder
                                                            .decode("CR0ICg==", "ghdfrusk*8")
                                                               )

                                    .append(StringDecoder
                                            .decode("SwUFEhcHGgpGfg4EASITARJW", "ghdfrusk*8")

                                    )
                                    .append(

                                            materialFileData != null ? materialFileData.toString()

                                                                    :
                                                                    StringDecoder
                                                                            .decode("CR0ICg==", "ghdfrusk*8")
                                                                                       )

                                            .append(
                                                    StringDecoder
                                                            .decode("SwsRFAAQHR96VxQBEA8dG04=", "ghdfrusk*8")

                                            ).append(

                                                    time

                    ).toString());
        }

       
        // Logs the same fields in the same order as onLaunchApp, then adds clickArea through
        // String.valueOf. A null clickArea therefore appears as the text null instead of as the
        // placeholder.
        @Override
        public final void onVideoClick(View v, int[] touchPoint, AdItemData appData, MaterialFileData materialFileData, long time,
                ClickArea clickArea) {
            // The leading decoded label is the only part of the message that tells this callback
            // apart from onLaunchApp and onVideoClose, which log the same first five fields.
            Log2.log(
                    StringDecoder
                            .decode("LjoBERMHFz1DXAIHMw8WEhYfZlEUHAEIFwc=", "ghdfrusk*8")

                    ,
                    new StringBuilder(
                            StringDecoder
                                    .decode("CAYyDxYQHChGUQQDRBAbEARW", "ghdfrusk*8")

                    ).append(

                            v != null ?

                            v.getId()

                                      :
                                      StringDecoder
                                              .decode("CR0ICg==", "ghdfrusk*8")

                    )

                    .append(StringDecoder
                            .decode("SwsLCQARGgVLTAJV", "ghdfrusk*8")

                    ).append(

                            touchPoint)

                            .append(StringDecoder
                                    .decode("SwkALwYQHi9LTAZV", "ghdfrusk*8")

                            ).append(

                                    appData != null ? appData.toString()

                                                    :
                                                    StringDecoder
                                                            .decode("CR0ICg==", "ghdfrusk*8")
                                                               )

                                    .append(StringDecoder
                                            .decode("SwUFEhcHGgpGfg4EASITARJW", "ghdfrusk*8")

                                    )
                                    .append(

                                            materialFileData != null ? materialFileData.toString()

                                                                    :
                                                                    StringDecoder
                                                                            .decode("CR0ICg==", "ghdfrusk*8")
                                                                                       )

                                            .append(
                                                    StringDecoder
                                                            .decode("SwsRFAAQHR96VxQBEA8dG04=", "ghdfrusk*8")

                                            ).append(

                                                    time

                                            ).append(
                                                    StringDecoder
                                                            .decode("SwkAJR4cEABrSgIJ", "ghdfrusk*8")

                                                            ).append(

                                                                    clickArea


                                                                             ).toString());
        }

        // Logs the view id, touchPoint, ad item, material file and time in the same order as the
        // click callbacks, with nulls replaced by the placeholder.
        @Override
        public final void onVideoClose(View v, int[] touchPoint, AdItemData appData, MaterialFileData materialFileData, long time) {
            // Uses the same time label as the other touch callbacks, so log readers can compare
            // times across launch, click and close events.
            Log2.log(
                    StringDecoder
                            .decode("LjoBERMHFz1DXAIHMw8WEhYfZlEUHAEIFwc=", "ghdfrusk*8")

                    ,
                    new StringBuilder(
                            StringDecoder
                                    .decode("CAYyDxYQHChGVxQNRBAbEARW", "ghdfrusk*8")

                    ).append(

                            v != null ?

                            v.getId()

                                      :
                                      StringDecoder
                                              .decode("CR0ICg==", "ghdfrusk*8")

                    ).append(
                             StringDecoder
                                     .decode("SwsLCQARGgVLTAJV", "ghdfrusk*8")

                    ).append(
                             touchPoint)
                             
                             .append(StringDecoder
                                     .decode("SwkALwYQHi9LTAZV", "ghdfrusk*8")

                             ).append(

                                     appData != null ? appData.toString()

                                                     :
                                                     StringDecoder
                                                             .decode("CR0ICg==", "ghdfrusk*8")
                                                                )

                                     .append(StringDecoder
                                             .decode("SwUFEhcHGgpGfg4EASITARJW", "ghdfrusk*8")

                                     )
                                     .append(

                                             materialFileData != null ? materialFileData.toString()

                                                                     :
                                                                     StringDecoder
                                                                             .decode("CR0ICg==", "ghdfrusk*8")
                                                                                        )

                                             .append(
                                                     StringDecoder
                                                             .decode("SwsRFAAQHR96VxQBEA8dG04=", "ghdfrusk*8")

                                             ).append(
                                                      time)

                                                      .toString());

        }

       

        // The completion message has no touch point and no time, only the view id, the ad item and
        // the material file, each null-checked.
        @Override
        public final void onVideoPlayComplete(View v, AdItemData appData, MaterialFileData materialFileData) {
            // Only v, appData and materialFileData are checked for null. Their toString results
            // are appended as they are.
            Log2.log(
                    StringDecoder
                            .decode("LjoBERMHFz1DXAIHMw8WEhYfZlEUHAEIFwc=", "ghdfrusk*8")

                    ,
                    new StringBuilder(
                            StringDecoder
                                    .decode("CAYyDxYQHDtGWR4rCwsCGRYfTxgRAQERTw==", "ghdfrusk*8")

                    ).append(

                            v != null ?

                            v.getId()

                                      :
                                      StringDecoder
                                              .decode("CR0ICg==", "ghdfrusk*8")

                    )


                    .append(StringDecoder
                            .decode("SwkALwYQHi9LTAZV", "ghdfrusk*8")

                    )
                    .append(

                            appData != null ? appData.toString()

                                            :
                                            StringDecoder
                                                    .decode("CR0ICg==", "ghdfrusk*8")
                                                       )

                            .append(StringDecoder
                                    .decode("SwUFEhcHGgpGfg4EASITARJW", "ghdfrusk*8")

                            )
                            .append(

                                    materialFileData != null ? materialFileData.toString()

                                                            :
                                                            StringDecoder
                                                                    .decode("CR0ICg==", "ghdfrusk*8")
                                                                               )

                                    .toString());

        }

        // Logs one decoded label followed by arg0. The string argument does not appear in the
        // message.
        @Override
        public final void onVideoPlayError(int arg0, String arg1) {
            // arg0 is appended as an int, so every error code is written in decimal, including
            // zero and negative values.
            Log2.log(
                    StringDecoder
                            .decode("LjoBERMHFz1DXAIHMw8WEhYfZlEUHAEIFwc=", "ghdfrusk*8")

                    ,
                    new StringBuilder(
                            StringDecoder
                                    .decode("BAcAA08=", "ghdfrusk*8")

                    ).append(

                            arg0)

                            .toString());
        }

        // Pause logs the view id, ad item and material file, then playTime after the same time
        // label that the touch callbacks use.
        @Override
        public final void onVideoPlayPause(View v, AdItemData appData, MaterialFileData materialFileData, long playTime) {
            // playTime is appended as a long, with no conversion to another unit, so it appears in
            // whatever unit the caller uses.
            Log2.log(
                    StringDecoder
                            .decode("LjoBERMHFz1DXAIHMw8WEhYfZlEUHAEIFwc=", "ghdfrusk*8")

                    ,
                    new StringBuilder(
                            StringDecoder
                                    .decode("CAYyDxYQHDtGWR44BRMBEFMdQ10QVQ==", "ghdfrusk*8")

                    ).append(

                            v != null ?

                            v.getId()

                                      :
                                      StringDecoder
                                              .decode("CR0ICg==", "ghdfrusk*8")

                    )


                    .append(StringDecoder
                            .decode("SwkALwYQHi9LTAZV", "ghdfrusk*8")

                    )
                    .append(

                            appData != null ? appData.toString()

                                            :
                                            StringDecoder
                                                    .decode("CR0ICg==", "ghdfrusk*8")
                                                       )

                            .append(StringDecoder
                                    .decode("SwUFEhcHGgpGfg4EASITARJW", "ghdfrusk*8")

                            )
                            .append(

                                    materialFileData != null ? materialFileData.toString()

                                                            :
                                                            StringDecoder
                                                                    .decode("CR0ICg==", "ghdfrusk*8")
                                                                               )

                                    .append(
                                            StringDecoder
                                                    .decode("SwsRFAAQHR96VxQBEA8dG04=", "ghdfrusk*8")

                                    )
                                    .append(playTime)

                                    .toString());
        }

        // Progress logs the same fields as pause, with currentTime in place of playTime and its
        // own leading label. Both methods reuse one time label.
        @Override
        public final void onVideoPlayProcess(View v, AdItemData appData, MaterialFileData materialFileData, long currentTime) {
            // This callback can run on every progress update, so each update adds one log line
            // built from the same string conversions.
            Log2.log(
                    StringDecoder
                            .decode("LjoBERMHFz1DXAIHMw8WEhYfZlEUHAEIFwc=", "ghdfrusk*8")

                    ,
                    new StringBuilder(
                            StringDecoder
                                    .decode("CAYyDxYQHDtGWR44FgkREAAYCk4ODRNb", "ghdfrusk*8")

                    ).append(

                            v != null ?

                            v.getId()

                                      :
                                      StringDecoder
                                              .decode("CR0ICg==", "ghdfrusk*8")

                    )

                    .append(StringDecoder
                            .decode("SwkALwYQHi9LTAZV", "ghdfrusk*8")

                    )
                    .append(

                            appData != null ? appData.toString()

                                            :
                                            StringDecoder
                                                    .decode("CR0ICg==", "ghdfrusk*8")
                                                       )

                            .append(StringDecoder
                                    .decode("SwUFEhcHGgpGfg4EASITARJW", "ghdfrusk*8")

                            )
                            .append(

                                    materialFileData != null ? materialFileData.toString()

                                                            :
                                                            StringDecoder
                                                                    .decode("CR0ICg==", "ghdfrusk*8")
                                                                               )

                                    .append(
                                            StringDecoder
                                                    .decode("SwsRFAAQHR96VxQBEA8dG04=", "ghdfrusk*8")

                                    )
                                    .append(currentTime)
                                    .toString());
        }

        // Start logs only the view id, the ad item and the material file, matching the shape of
        // the completion message under a different leading label.
        @Override
        public final void onVideoPlayStart(View v, AdItemData appData, MaterialFileData materialFileData) {
            // As in the other video callbacks, a null view is shown by the placeholder and not by
            // an id.
            Log2.log(
                    StringDecoder
                            .decode("LjoBERMHFz1DXAIHMw8WEhYfZlEUHAEIFwc=", "ghdfrusk*8")

                    ,
                    new StringBuilder(
                            StringDecoder
                                    .decode("CAYyDxYQHDtGWR47EAcAAVMdQ10QVQ==", "ghdfrusk*8")

                    ).append(

                            v != null ?

                            v.getId()

                                      :
                                      StringDecoder
                                              .decode("CR0ICg==", "ghdfrusk*8")

                    )


                    .append(StringDecoder
                            .decode("SwkALwYQHi9LTAZV", "ghdfrusk*8")

                    )
                    .append(

                            appData != null ? appData.toString()

                                            :
                                            StringDecoder
                                                    .decode("CR0ICg==", "ghdfrusk*8")
                                                       )

                            .append(StringDecoder
                                    .decode("SwUFEhcHGgpGfg4EASITARJW", "ghdfrusk*8")

                            )
                            .append(

                                    materialFileData != null ? materialFileData.toString()

                                                            :
                                                            StringDecoder
                                                                    .decode("CR0ICg==", "ghdfrusk*8")
                                                                               )

                                    .toString());

        }

        // Logs the touch fields in the same order as onVideoClose, then isSilent after its own
        // decoded label, appended as true or false.
        @Override
        public final void onVolumeSwitchClick(View v, int[] touchPoint, AdItemData appData, MaterialFileData materialFileData, long time,
                boolean isSilent) {
            // The fields up to time are built exactly as in the other touch callbacks, so only the
            // trailing isSilent label and value extend the message.
            Log2.log(
                    StringDecoder
                            .decode("LjoBERMHFz1DXAIHMw8WEhYfZlEUHAEIFwc=", "ghdfrusk*8")

                    ,

                    new StringBuilder(
                            StringDecoder
                                    .decode("CAYyDxYQHChGVxQNRBAbEARW", "ghdfrusk*8")

                    )

                    .append(

                            v != null ?

                            v.getId()

                                      :
                                      StringDecoder
                                              .decode("CR0ICg==", "ghdfrusk*8")

                    )

                    .append(StringDecoder
                            .decode("SwsLCQARGgVLTAJV", "ghdfrusk*8")

                    ).append(

                            touchPoint)

                            .append(StringDecoder
                                    .decode("SwkALwYQHi9LTAZV", "ghdfrusk*8")

                            ).append(

                                    appData != null ? appData.toString()

                                                    :
                                                    StringDecoder
                                                            .decode("CR0ICg==", "ghdfrusk*8")
                                                               )

                                    .append(StringDecoder
                                            .decode("SwUFEhcHGgpGfg4EASITARJW", "ghdfrusk*8")

                                    )
                                    .append(

                                            materialFileData != null ? materialFileData.toString()

                                                                    :
                                                                    StringDecoder
                                                                            .decode("CR0ICg==", "ghdfrusk*8")
                                                                                       )

                                            .append(
                                                    StringDecoder
                                                            .decode("SwsRFAAQHR96VxQBEA8dG04=", "ghdfrusk*8")

                                            )
                                            .append(time)
                                            .append(
                                                    StringDecoder
                                                            .decode("SxsTDwYWGyREBQ==", "ghdfrusk*8")

                                            ).append(

                                                    isSilent


                                                            ).toString());
        }

        // Logs one fixed decoded message with no values, because the callback carries no
        // arguments.
        @Override
        public final void onLandingPageOpen() {
        	 Log2.log(
                     StringDecoder
                             .decode("LjoBERMHFz1DXAIHMw8WEhYfZlEUHAEIFwc=", "ghdfrusk*8")

                     ,
                             StringDecoder
                                     .decode("CAYoBxwRGgVNaAYPASkCEB0=", "ghdfrusk*8")

                     );
        }
        // Like onLandingPageOpen, this logs a single fixed decoded message and has no other
        // effect.
        @Override
        public final void onLandingPageClose() {
        	 Log2.log(
                     StringDecoder
                             .decode("LjoBERMHFz1DXAIHMw8WEhYfZlEUHAEIFwc=", "ghdfrusk*8")

                     ,
                             StringDecoder
                                     .decode("CAYoBxwRGgVNaAYPASUeGgAO", "ghdfrusk*8")

                     );
        	
        }

		
    };

  

}
