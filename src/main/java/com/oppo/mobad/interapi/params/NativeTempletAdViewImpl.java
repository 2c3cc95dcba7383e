package com.oppo.mobad.interapi.params;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.params.INativeTempletAdView;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdSize;
import com.oppo.mobad.biz.ui.widget.feed.AdClickListener;
import com.oppo.mobad.biz.ui.widget.feed.AdContainer;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.AdSizeConfig;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.interapi.ad.NativeTempletAdController;

public final class NativeTempletAdViewImpl implements INativeTempletAdView,AdClickListener {
    private AdContainer renderer;
    private AdItemData adItemData;
    private NativeTempletAdController templetAdController;
    private Context context;
    private long expireTime;
    private long startTime=SystemClock.elapsedRealtime();
    private boolean shown=false;
    private boolean clicked=false;

    public NativeTempletAdViewImpl(Context context,NativeTempletAdController adController,NativeAdSize AdSize, AdItemData adItemData,long expireTime){
        this.context=context;
        this.templetAdController=adController;

        this.adItemData=adItemData;
        this.expireTime=expireTime;

        renderer=new AdContainer(this.context,AdSize!=null?new AdSizeConfig(AdSize.widthInDp,AdSize.heightInDp):new AdSizeConfig(0,0),this);
    }


    @Override
    public final void destroy(){
        renderer.destroy();
    }

    private static  String formatPosition(int[] position) {
        String target="";
        if ((position!=null)&&4==position.length) {
            target=new StringBuilder(StringDecoder.decode("","")).append(position[0]).append(StringDecoder.decode("","")).append(position[1]).append(StringDecoder.decode("","")).append(position[2]).append(StringDecoder.decode("","")).append(position[3]).toString();
        }

        Log2.debug(StringDecoder.decode("",""),new StringBuilder(StringDecoder.decode("","")).append(target).toString());
        return target;
    }

    private static NativeAdError buildRenderError(int errorCode){
        NativeAdError error=new NativeAdError(-1,StringDecoder.decode("",""));
        switch (errorCode){
            case 1:
                error.setCode(10300);
                error.setMsg(StringDecoder.decode("",""));
                break;
            case 2:
                error.setCode(10301);
                error.setMsg(StringDecoder.decode(""  ,"")   );
                break;
            case 3:
                error.setCode(10302);
                error.setMsg(StringDecoder.decode(""  ,"")   );
                break;
            case 4:
                error.setCode(10303);
                error.setMsg(StringDecoder.decode(""  ,"")  );
                break;
        }
        return error;
    }

    @Override
    public final void onRenderResult(int resultCode){
        Log2.debug(StringDecoder.decode("",""),new StringBuilder(StringDecoder.decode("","")).append(resultCode).toString());
        if (resultCode == 0) {
            templetAdController.getListener().onRenderSuccess(this);
        } else {
            final NativeAdError error= buildRenderError(resultCode);
            templetAdController.getListener().onRenderFailed(error,this);
        }
    }

    @Override
    public final void onAdShow(final View target,final AdItemData data) {

        Log2.debug(StringDecoder.decode("",""),new StringBuilder(StringDecoder.decode("","")).append(target!=null?target.getId():StringDecoder.decode("","")).append(StringDecoder.decode("","")).append(data!=null?data.toString():StringDecoder.decode("","")).toString());

        if (!templetAdController.isDestroyed()) {
            long now = SystemClock.elapsedRealtime();
            Log2.debug(StringDecoder.decode("",""), StringDecoder.decode("","") + this.startTime + StringDecoder.decode("","") + this.shown + StringDecoder.decode("","") + now +StringDecoder.decode("","") + this.adItemData.getShowValidMinutes());

            int code;
            if (this.shown) {
                code = 10200;
            } else if (now - this.startTime > this.adItemData.getShowValidMinutes() * 60 * 1000) {
                code = 10201;
            } else code = 0;

            Log2.debug(StringDecoder.decode("",""), StringDecoder.decode("","") + code);

            if (code == 0) {
                templetAdController.reportShow(data, true, null);
                this.shown = true;
            } else {
                templetAdController.reportShow(data, false, null);
            }
            templetAdController.recordShow(data);

            templetAdController.getListener().onAdShow(this);
        }
    }

    @Override
    public final void onAdClose(final View target, final int[] area, final AdItemData data) {

        Log2.debug(StringDecoder.decode("",""),new StringBuilder(StringDecoder.decode("","")).append(target!=null?target.getId():StringDecoder.decode("","")).append(StringDecoder.decode("","")).append(formatPosition(area)).append(StringDecoder.decode("","")).append(data!=null?data.toString():StringDecoder.decode("","")).toString());

        if (!templetAdController.isDestroyed()) {
            templetAdController.reportClose(data, false, null);
            templetAdController.recordClose(data);
            renderer.destroy();
            templetAdController.getListener().onAdClose(this);
        }
    }

    @Override
    public final void onAdClick(final View target, final int[] area, final AdItemData data, final ClickArea clickArea) {

        Log2.debug(StringDecoder.decode("",""),new StringBuilder(StringDecoder.decode("","")).append(target!=null?target.getId():StringDecoder.decode("","")).append(StringDecoder.decode("","")).append(formatPosition(area)).append(StringDecoder.decode("","")).append(data!=null?data.toString():StringDecoder.decode("","")).append(StringDecoder.decode("","")).append(clickArea).toString());

        if (!templetAdController.isDestroyed()) {
            long now = SystemClock.elapsedRealtime();
            Log2.debug(StringDecoder.decode("",""), StringDecoder.decode("","") + this.startTime + StringDecoder.decode("","") + this.shown + StringDecoder.decode("","") + this.clicked + StringDecoder.decode("","") + now + StringDecoder.decode("","") + this.adItemData.getClickValidMinutes());

            int code;
            if (!this.shown) {
                code = 10202;
            } else if (this.clicked) {
                code = 10203;
            } else if (now - this.startTime > this.adItemData.getClickValidMinutes() * 60 * 1000) {
                code = 10204;
            } else code = 0;

            Log2.debug(StringDecoder.decode("",""), StringDecoder.decode("","") + code);

            if (code == 0) {
                templetAdController.reportClick(data, true, area, null, clickArea);
                this.clicked = true;
            } else {
                templetAdController.reportClick(data, false, area, null, clickArea);
            }
            templetAdController.recordClick(data, area);

            boolean interactionBn = false;
            if (data != null) {
                MaterialData md = data.getMaterialDataList().get(0);
                switch (clickArea) {
                    case ALL:
                        interactionBn = (md.getFullViewClickType() != 0);
                        break;
                    case CONTENT:
                        interactionBn = (md.getContentClickType() != 0);
                        break;
                    case BUTTON:
                        interactionBn = (md.getInteractionType() != 0);
                        break;
                }
            }
            if (interactionBn) {
                templetAdController.getListener().onAdClick(this);
            }
        }
    }



    @Override
    public final View getAdView(){
        return renderer.getView();
    }

    @Override
    public final void render(){
        if (templetAdController.isDestroyed()){
            return;
        }
        if (System.currentTimeMillis()<expireTime){
            renderer.showAd(adItemData);
        }else {
            this.templetAdController.getListener().onRenderFailed(buildRenderError(1),this);
        }
    }


}
