/*
 * Builds the frame of a toast-style ad banner and wires its touch and click reporting to a
 * ToastClickListener. The constructor creates a RelativeLayout that is as wide as the screen and
 * 90dp tall, sets its background, pins a 16dp close icon to the top-right corner and then calls
 * buildLayout so a subclass can add its own children. After that, a subclass's bindData decides
 * which views report through bindTouchClick and bindCloseClick. All of these handlers write into
 * one shared touchPosition array, which holds the coordinates of the latest press and release.
 */
package com.oppo.mobad.biz.ui.creative.toast;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.mobad.biz.ui.widget.toast.ToastClickListener;

public abstract class AbstractToastView {
    
    protected ToastClickListener listener;
    
    /**
     * Holds the down x, down y, up x and up y, in that order, in pixels relative to the view that
     * was touched. It is shared by every view bound through this class, so it only reflects the
     * most recent gesture on any of them.
     */
    protected int[] touchPosition = new int[4];
    
    protected Context context;
    
    protected ImageView closeView;
    
    protected RelativeLayout rootLayout;
    
    public AbstractToastView(Context context, ToastClickListener listener) {
        // The application context is kept instead of the caller's context, so the views and
        // listeners built here do not hold a reference to the caller's context.
        this.context = context.getApplicationContext();
        
        this.listener = listener;
        rootLayout = new RelativeLayout(this.context);
        rootLayout.setLayoutParams(new LayoutParams(DisplayUtils.getScreenWidth(this.context), DisplayUtils.dpToPx(this.context, 90.0F)));
        AppUtils.setBackground(rootLayout, BitmapLoader.loadDrawable(this.context, StringDecoder.decode("", "")));
        
        closeView = new ImageView(this.context);
        closeView.setScaleType(ScaleType.FIT_XY);
        LayoutParams lp = new LayoutParams(DisplayUtils.dpToPx(this.context, 16.0F), DisplayUtils.dpToPx(this.context, 16.0F));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        
        rootLayout.addView(closeView, lp);
        
        // buildLayout runs inside the superclass constructor, before a subclass's field
        // initializers run. Any field a subclass assigns here must have no initializer, or that
        // initializer would overwrite it once this constructor returns.
        buildLayout();
    }
    
    /**
     * @return never be null
     */
    public final View getView() {
        return rootLayout;
    }
    
    public abstract void buildLayout();
    
    /**
     * The touch listener records coordinates and the click listener reports them. Android delivers
     * ACTION_UP to onTouch before it fires onClick, so the array is complete when reportTouchEvent
     * reads it.
     */
    protected final void bindTouchClick(View v, final String pkgName) {
        v.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_DOWN == event.getAction() || MotionEvent.ACTION_UP == event.getAction()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchPosition[0] = (int) event.getX();
                            touchPosition[1] = (int) event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            touchPosition[2] = (int) event.getX();
                            touchPosition[3] = (int) event.getY();
                            break;
                        default:
                            break;
                    }
                }
                
                // Returning false lets the view go on with its own handling of the event, which is
                // what later fires the click listener.
                return false;
            }
        });
        
        v.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                listener.reportTouchEvent(v, touchPosition, pkgName);
            }
        });
    }
    
    /**
     * Uses the same coordinate capture as bindTouchClick. On click it reports only the close view
     * and the package name, without touchPosition.
     */
    protected final void bindCloseClick(final String pkgName) {
        closeView.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_DOWN == event.getAction() || MotionEvent.ACTION_UP == event.getAction()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchPosition[0] = (int) event.getX();
                            touchPosition[1] = (int) event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            touchPosition[2] = (int) event.getX();
                            touchPosition[3] = (int) event.getY();
                            break;
                        default:
                            break;
                    }
                }
                
                return false;
            }
        });
        
        closeView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                listener.reportEvent(closeView, pkgName);
            }
        });
    }
    
    public abstract void bindData(final String remark, boolean isClickAll, Object... materialFileData);
}
