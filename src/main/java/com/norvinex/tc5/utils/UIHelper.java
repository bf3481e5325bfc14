/*
 * View layout helpers. Several of them give a ListView or GridView an explicit height equal to the
 * measured height of its rows, plus dividers or spacing and padding. Others show or hide views
 * null-safely, convert dp to pixels, read screen and status bar sizes, and place a drawable beside
 * a TextView.
 */
package com.norvinex.tc5.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class UIHelper {


    public static void setListViewHeightBasedOnChildren(ListView listView){
        if (listView==null){
            return;
        }
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter==null){
            return;
        }
        int totalHeight = 0;
        for (int i =0;i<listAdapter.getCount();i++){
            // A null convertView makes the adapter create a fresh row. measure(0,0) passes
            // UNSPECIFIED for both axes, so each row reports its natural height.
            View listItem =listAdapter.getView(i,null,listView);
            listItem.measure(0,0);//计算子项view的宽高
            totalHeight+=listItem.getMeasuredHeight();//获取itemsheight
        }
        ViewGroup.LayoutParams params =listView.getLayoutParams();
        // For example, 3 rows of 100 px, a 2 px divider and 10 px padding on top and bottom give
        // 300 + 4 + 20 = 324.
        params.height=totalHeight+(listView.getDividerHeight()*(listAdapter.getCount()-1))+listView.getPaddingTop()+listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    /**
     * Only the first count rows are measured, with a divider between each two of them.
     */
    public  static  void setListViewHeight(ListView listView,ListAdapter listAdapter,int count){
        // count must not exceed the adapter's item count, because getView is called for every
        // index below it.
        int totalHeight=0;
        for (int i= 0;i<count;i++){
            View listItem =listAdapter.getView(i,null,listView);
            listItem.measure(0,0);//计算子项view的宽高
            totalHeight+=listItem.getMeasuredHeight();//获取itemsheight
        }
        ViewGroup.LayoutParams params =listView.getLayoutParams();
        params.height=totalHeight+(listView.getDividerHeight()*(count-1))+listView.getPaddingTop()+listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    public static void removeParent(View view){
        if (view!=null){
            ViewParent vp =view.getParent();
            if (vp!=null){
                // The cast assumes the parent is a ViewGroup.
                ViewGroup viewGroup =(ViewGroup) vp;
                viewGroup.removeView(view);
            }
        }
    }

    public static int getStatusHight(Context c){
        int height=0;
        // This looks up the platform "status_bar_height" dimension. If that resource is not found,
        // 0 is returned.
        int resourceId =c.getResources().getIdentifier("status_bar_height","dimen","android");
        if (resourceId>0){
            height=c.getResources().getDimensionPixelSize(resourceId);
        }
        return  height;
    }


    public static void calGridViewWidthAndHeigh(int columns, GridView gridView, int verticalSpace){
        int totalHeight = 0;
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // With one row, the first item's height is used. No items give no rows.
        if(adapter.getCount()>0&&adapter.getCount()<=columns){
            View listItem = adapter.getView(0, null, gridView);
            listItem.measure(0, 0);
            totalHeight=listItem.getMeasuredHeight();
        }else{
            final int PER_ROW_COUNT = columns;
            final int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                View listItem = adapter.getView(i, null, gridView);
                listItem.measure(0, 0);
                final int cellHeight = listItem.getMeasuredHeight();
                // Each row contributes the height of its last cell. With 3 columns, 7 items of
                // height h and spacing s, rows end at i=2 and i=5, adding h+s each, and the last
                // item adds h, giving 3h+2s.
                if((i+1)%PER_ROW_COUNT==0){
                    totalHeight += cellHeight;
                    if((i+1)!=count){
                        totalHeight+=verticalSpace;
                    }
                }else if((i+1)==count){
                    totalHeight += cellHeight;
                }
            }
        }
        // Padding is always added, so an empty adapter ends up with a height of just its padding.
        totalHeight+=gridView.getPaddingTop()+gridView.getPaddingBottom();
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    public static void safeVisible(View view){
        if(view!=null){
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void safeInVisible(View view){
        if(view!=null){
            // GONE, not INVISIBLE, so the view also gives up its layout space.
            view.setVisibility(View.GONE);
        }
    }

    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) ((dp*density) + 0.5f);
    }

    public static float dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel, as the int version.
        return (int) ((dp*density) + 0.5f);
    }


    public static void setViewParams(Context appContext, View view, int i, int heigh, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is the screen width minus i dp. The height scales it by width/heigh,
        // multiplying before the integer division. For example, 1020 px with width 9 and heigh 16
        // gives 9180 / 16 = 573.
        layoutParams.width=getScreenWidth(appContext)-dip2px(appContext,i);
        // A heigh of 0 throws ArithmeticException.
        layoutParams.height=(getScreenWidth(appContext)-dip2px(appContext,i))*width /heigh;
        view.setLayoutParams(layoutParams);
    }

    //得到屏幕宽度
    public static int getScreenWidth(Context appContext) {
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The metrics come from the default display.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
    //得到屏幕高度
    public static int getScreenHeight(Context appContext) {
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


                                                                                                                                    /**
                                                                                                                                     * 设置
                                                                                                                                     * Drawable
                                                                                                                                     * 位置
                                                                                                                                     *
                                                                                                                                     * @param where
                                                                                                                                     *            0
                                                                                                                                     *            左，1 上，2
                                                                                                                                     *            右，3
                                                                                                                                     *            下
                                                                                                                                     */
    public static void setCompoundDrawable(Context context, TextView textView,
                                                                                                                                    final int where, int iconid) {
        Drawable drawable = context.getResources().getDrawable(iconid);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (where == 0) {
            textView.setCompoundDrawables(drawable, null, null, null);
            // The 25 px padding is set only for the left and right positions.
            textView.setCompoundDrawablePadding(25);
        } else if (where == 1) {
            textView.setCompoundDrawables(null, drawable, null, null);
        } else if (where == 2) {
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding(25);
        } else if (where == 3) {
            textView.setCompoundDrawables(null, null, null, drawable);
        } else {
            // Any where other than 0 to 3 removes all four drawables.
            textView.setCompoundDrawables(null, null, null, null);
        }
    }


}
