package cn.cyroro.cad.activity;

import android.view.MotionEvent;

import androidx.viewbinding.ViewBinding;

import me.hgj.mvvmhelper.base.BaseVBActivity;
import me.hgj.mvvmhelper.base.BaseViewModel;

/**
 * <pre>
 *  Activity 基准类
 * </pre>
 */
public abstract class BaseAppActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseVBActivity<VM, VB> {

    /** Where a swipe from the left edge started; -1 when none is under way. */
    private float swipeStartX = -1;
    private float swipeStartY;

    /** false: the screen keeps the status bar as it is (no default set-up). */
    public boolean isImmersive() {
        return true;
    }

    /** true: a swipe from the left edge to the right goes back. */
    public boolean enableSwipeBack() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        if (isImmersive()) {
            super.initImmersionBar();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (enableSwipeBack()) {
            float edge = 24 * getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    swipeStartX = ev.getX() <= edge ? ev.getX() : -1;
                    swipeStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float dx = ev.getX() - swipeStartX;
                    if (swipeStartX >= 0 && dx > getWindow().getDecorView().getWidth() / 3f
                            && Math.abs(ev.getY() - swipeStartY) < dx) {
                        swipeStartX = -1;
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(ev);
                        onBackPressed();
                        return true;
                    }
                    swipeStartX = -1;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
