package com.briletra.web.Webdetail;

import android.app.Activity;
import android.view.MotionEvent;

public class GestureUtils {

    //right swipe to back
    public static boolean isSwipeBack(Activity activity, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float start_x = e1.getX();
        float end_x = e2.getX();

        float start_y = e1.getY();
        float end_y = e2.getY();

        boolean handled = false;

        if( ( Math.abs(velocityX) > 200 ) &&  end_y < start_y  && start_x > end_x ) {
            if( ( start_x - end_x ) > ( start_y - end_y ) * 2 ){
                // yes, it is left slide action
                handled = true;
            }
        }
        else if( ( end_y < start_y )  && ( start_x > end_x )  &&  ( ( start_x - end_x ) < ( start_y - end_y ) ) ) {
            // left, do nothing but just not to do right action
            handled = false;

        }
        // 斜率>＝ -1，可以认为是向左划动
        else if ( (Math.abs(velocityX) > 200) &&  end_y > start_y  && start_x > end_x ) {
            if( ( start_x - end_x ) > ( end_y - start_y ) * 2 ){
                // yes, it is left slide action
                handled = true;
            }
        }
        // 斜率 <-1,可以认为是向左划动
        else if( ( end_y > start_y )  && ( start_x > end_x )  &&  ( ( start_x - end_x ) < ( end_y - start_y ) ) ) {
            // left, do nothing but just not to do right action
            handled = false;
        }

        else if( ( end_x > start_x )  && ( start_y > end_y )  &&  ( ( end_x - start_x ) < ( start_y - end_y ) ) ) {
            // right, do nothing but just not to do right action
            handled = false;
        }
        else if( ( Math.abs(velocityX) > 200 ) &&  ( end_x > start_x ) && ( start_y > end_y )  &&  ( ( end_x - start_x ) > ( start_y - end_y ) * 2 ) ){

            //返回前页
            activity.onBackPressed();
            handled = false;
        }

        else if( ( end_x > start_x )  && ( end_y > start_y )  &&  ( ( end_x - start_x ) < ( end_y - start_y ) ) ) {
            // right, do nothing but just not to do right action
            handled = false;
        }

        else if( ( Math.abs(velocityX) > 200 ) &&  ( end_x > start_x ) && ( end_y > start_y )  &&  ( ( end_x - start_x ) > ( end_y - start_y ) * 2 ) ){

            activity.onBackPressed();

            handled = false;
        }
        return handled;
    }

}
