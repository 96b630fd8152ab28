/*
 * Exposes a two-column product grid to JavaScript: open builds and places the grid, and later
 * calls load, change, show or hide it. Click events and status results go back as JSON callbacks.
 * Item data comes from the call's data array, which parseItemData turns into ItemData entries on
 * an AsyncTask background thread; those entries are handed to a new GridAdapter on the main
 * thread. The styles parsed at open are kept in mItemStyles and reused by every later load.
 * updateItem, insertItem and appendData edit the adapter's own list in place and then notify it,
 * while reloadData replaces the adapter and so drops those edits.
 */
package com.dorrobex.fastgrid;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.fly.refresh.DaisyRefreshLayout;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module with a single grid per instance; open takes an earlier grid out of the window and
 * replaces the stored views, and the other calls act on whatever open last stored.
 */
public class GridViewModule extends UZModule {
    /**
     * Set by open and cleared by close; the data calls check it to decide whether there is a grid
     * to act on.
     */
    private GridView mGridView;
    private DaisyRefreshLayout refreshLayout;
    /**
     * Root of the inflated layout, holding the refresh layout and the grid; this is the view put
     * into and taken out of the window.
     */
    private View mainView;
    /**
     * Styles from the latest open, used by every adapter the load task builds, including those
     * built for reloadData.
     */
    private ItemStyles mItemStyles;

    public GridViewModule(UZWebView ctx) {
        super(ctx);
    }

    /**
     * The context passed here also receives the show event and every later clickContent event.
     */
    public void jsmethod_open(final UZModuleContext uzModuleContext){
        mItemStyles = new ItemStyles(uzModuleContext);
        if (mainView != null){
            // An earlier grid is taken out before its fields are overwritten, so repeated open
            // calls leave a single grid in the window.
            removeViewFromCurWindow(mainView);
        }
        mainView = View.inflate(context(),R.layout.uilistgoods_main_layout,null);
        mGridView = mainView.findViewById(R.id.mGridView);
        String bgColor = uzModuleContext.optString("backgroundColor","rgba(241,241,241,255)");
        mGridView.setBackgroundColor(UZUtility.parseCssColor(bgColor));
        mGridView.setNumColumns(2);
        refreshLayout = mainView.findViewById(R.id.refresh_layout);
        // Pull-to-refresh and load-more stay off until setRefreshHeader or setRefreshFooter turns
        // them on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index is the tapped cell's position in the adapter's list; with two columns,
                // position 3 is the second cell of the second row.
                callback(uzModuleContext,"clickContent",i);
            }
        });
        // One 10 dip value serves as the grid's padding on all sides and as the gap between
        // columns and between rows.
        int padding = UZUtility.dipToPix(10);
        mGridView.setPadding(padding,padding,padding,padding);
        mGridView.setHorizontalSpacing(padding);
        mGridView.setVerticalSpacing(padding);

        //Position defaults to 0 and size to auto.
        int marginX = 0;
        int marginY = 0;
        int w = UZUtility.parseCssPixel("auto");
        int h = UZUtility.parseCssPixel("auto");
        JSONObject rectObj = uzModuleContext.optJSONObject("rect");
        if (rectObj != null) {
            marginX = rectObj.optInt("x");
            marginY = rectObj.optInt("y");
            // Once rect is given, any of its keys left out reads as 0 through optInt, not as auto.
            w = rectObj.optInt("w");
            h = rectObj.optInt("h");
        }
        String fixedOn = uzModuleContext.optString("fixedOn");
        //The default value of fixed param is true.
        boolean fixed = uzModuleContext.optBoolean("fixed", true);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        lp.leftMargin = marginX;
        lp.topMargin = marginY;
        if (uzModuleContext.optBoolean("showScrollBar")){
            mGridView.setVerticalScrollBarEnabled(true);
        }else {
            mGridView.setVerticalScrollBarEnabled(false);
        }
        insertViewToCurWindow(mainView, lp, fixedOn, fixed);
        // The true flag makes the load task answer with eventType show instead of status true.
        new AsyncLoadTask(mGridView,uzModuleContext,true).execute(uzModuleContext);
    }

    /**
     * Returns an empty list when data is missing, so reloadData then shows an empty grid and
     * appendData adds nothing. Each image path goes through makeRealPath before it is stored.
     */
    public ArrayList<ItemData> parseItemData(UZModuleContext uzModuleContext){
        ArrayList<ItemData> datas = new ArrayList<>();
        JSONArray itemsJsonArray = uzModuleContext.optJSONArray("data");
        if (itemsJsonArray != null){
            for (int i = 0; i < itemsJsonArray.length(); i++) {
                JSONObject jsonObject = itemsJsonArray.optJSONObject(i);
                ItemData itemData = new ItemData();
                itemData.itemImgPath = uzModuleContext.makeRealPath(jsonObject.optString("imgPath"));
                itemData.description = jsonObject.optString("goodsName");
                itemData.price = jsonObject.optString("goodsMoney");
                itemData.stock = jsonObject.optString("condition");
                datas.add(itemData);
            }
        }
        return datas;
    }

    public void jsmethod_close(UZModuleContext uzModuleContext){
        // After close, the calls act as before open: show and hide do nothing, and the data calls
        // answer status false.
        removeViewFromCurWindow(mainView);
        mainView = null;
        mGridView = null;
        refreshLayout = null;
    }

    public void jsmethod_show(UZModuleContext uzModuleContext){
        if (mainView != null){
            mainView.setVisibility(View.VISIBLE);
        }
    }

    public void jsmethod_hide(UZModuleContext uzModuleContext){
        if (mainView != null){
            mainView.setVisibility(View.GONE);
        }
    }

    public void jsmethod_reloadData(UZModuleContext uzModuleContext){
        if (mGridView != null){
            // Only the data is reloaded; the styles stay those of the last open, and any inserted
            // or updated items are replaced by the new list.
            new AsyncLoadTask(mGridView,uzModuleContext).execute(uzModuleContext);
        }else {
            callback(uzModuleContext,false);
        }
    }

    public void jsmethod_updateItem(UZModuleContext uzModuleContext){
        if (mGridView != null && mGridView.getAdapter() != null) {
            GridAdapter adapter = (GridAdapter) mGridView.getAdapter();
            ArrayList<ItemData> datas = adapter.getDatas();
            // A missing index reads as 0; an index outside 0 to size minus 1 answers status false
            // and changes nothing.
            int index = uzModuleContext.optInt("index");
            if (index >= datas.size() || index < 0){
                callback(uzModuleContext,false);
                return;
            }
            ItemData newData = parseItem(uzModuleContext);
            ItemData updateData = datas.get(index);
            // Only fields with non-empty text replace the old ones, so sending just goodsMoney
            // changes the price and keeps the name and stock.
            if (!TextUtils.isEmpty(newData.stock)){
                updateData.stock = newData.stock;
            }
            if (!TextUtils.isEmpty(newData.description)){
                updateData.description = newData.description;
            }
            if (!TextUtils.isEmpty(newData.itemImgPath)){
                updateData.itemImgPath = newData.itemImgPath;
            }
            if (!TextUtils.isEmpty(newData.price)){
                updateData.price = newData.price;
            }
            // The item was changed in place in the shared list, so notifying the adapter is enough
            // to redraw it.
            adapter.notifyDataSetChanged();
            callback(uzModuleContext,true);
        }else {
            callback(uzModuleContext,false);
        }
    }

    public ItemData parseItem(UZModuleContext uzModuleContext){
        // Reads a single object under data, unlike parseItemData, which reads an array; when data
        // is missing, the new ItemData is returned unfilled.
        JSONObject jsonObject = uzModuleContext.optJSONObject("data");
        ItemData data = new ItemData();
        if (jsonObject != null) {
            data.itemImgPath = uzModuleContext.makeRealPath(jsonObject.optString("imgPath"));
            data.description = jsonObject.optString("goodsName");
            data.price = jsonObject.optString("goodsMoney");
            data.stock = jsonObject.optString("condition");
        }
        return data;
    }


    public void jsmethod_insertItem(UZModuleContext uzModuleContext){
        if (mGridView != null && mGridView.getAdapter() != null) {
            int insertIndex = uzModuleContext.optInt("index");
            ItemData data = parseItem(uzModuleContext);
            ArrayList<ItemData> datas = ((GridAdapter)mGridView.getAdapter()).getDatas();
            // Valid indexes run from 0 to size minus 1, so an index equal to size is rejected and
            // adding at the end goes through appendData instead; on an empty grid every insert
            // answers false. With 4 items, index 2 puts the new item at 2 and moves the old one to
            // 3.
            if (insertIndex >= datas.size() || insertIndex < 0){
                callback(uzModuleContext,false);
                return;
            }
            datas.add(insertIndex,data);
            ((GridAdapter)mGridView.getAdapter()).notifyDataSetChanged();
            callback(uzModuleContext,true);
        }else {
            callback(uzModuleContext,false);
        }
    }

    public void jsmethod_appendData(UZModuleContext uzModuleContext){
        if (mGridView != null && mGridView.getAdapter() != null) {
            // New items go after the existing ones; an empty or missing data array still answers
            // status true.
            ArrayList<ItemData> data = parseItemData(uzModuleContext);
            ((GridAdapter)mGridView.getAdapter()).getDatas().addAll(data);
            ((GridAdapter)mGridView.getAdapter()).notifyDataSetChanged();
            callback(uzModuleContext,true);
        }else {
            callback(uzModuleContext,false);
        }
    }



    /**
     * Sends an event object carrying only eventType, as used for the show event after open.
     */
    public void callback(UZModuleContext uzContext, String type ) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("eventType", type);
            uzContext.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a status object, the answer shape of the data and load calls.
     */
    public void callback(UZModuleContext uzContext,boolean status ){
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", status);
            uzContext.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends eventType together with the clicked position, used for grid clicks.
     */
    public void callback(UZModuleContext uzContext,String type, int index ) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("eventType", type);
            ret.put("index",index);
            uzContext.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses item data off the main thread and installs a new adapter on the main thread when
     * done; the grid it fills is the one given when the task was made.
     */
    private class AsyncLoadTask extends AsyncTask<UZModuleContext, Void, ArrayList<ItemData>> {
        private GridView gv;
        private UZModuleContext callback;
        private boolean isOpen;

        public AsyncLoadTask(GridView gv, UZModuleContext call) {
            this.gv = gv;
            this.callback = call;
        }

        public AsyncLoadTask(GridView gv,UZModuleContext call,boolean isOpen){
            this(gv,call);
            this.isOpen = isOpen;
        }

        @Override
        protected ArrayList<ItemData> doInBackground(UZModuleContext... params) {
            UZModuleContext moduleContext = params[0];
            // A null context is the only case that yields null, and onPostExecute answers it with
            // status false.
            if (moduleContext == null) {
                return null;
            }
            return parseItemData(moduleContext);
        }

        @Override
        protected void onPostExecute(ArrayList<ItemData> result) {
            if (result == null) {
                callback(callback,false);
                return;
            }
            // A new adapter replaces the old one instead of the old adapter's list being updated.
            GridAdapter adp = new GridAdapter(context(), result,mItemStyles);
            gv.setAdapter(adp);
            if (isOpen){
                callback(callback,"show");
            }else {
                callback(callback,true);
            }
        }
    }

    public void jsmethod_setRefreshHeader(UZModuleContext uzModuleContext){
        // Without an open grid nothing changes and no answer is sent; the same holds for
        // setRefreshFooter and endRefresh.
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setHeaderBgColor(UZUtility.parseCssColor(uzModuleContext.optString("bgColor")));
            refreshLayout.setHeaderTextColor(UZUtility.parseCssColor(uzModuleContext.optString("textColor")));
            JSONObject ret = new JSONObject();
            try {
                ret.put("status", true);
                uzModuleContext.success(ret, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void jsmethod_setRefreshFooter(UZModuleContext uzModuleContext){
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setFooterBgColor(UZUtility.parseCssColor(uzModuleContext.optString("bgColor")));
            refreshLayout.setFooterTextColor(UZUtility.parseCssColor(uzModuleContext.optString("textColor")));
            JSONObject ret = new JSONObject();
            try {
                ret.put("status", true);
                uzModuleContext.success(ret, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void jsmethod_endRefresh(UZModuleContext uzModuleContext){
        if (refreshLayout != null) {
            // Stops both the refresh indicator and the load-more indicator, whichever of them is
            // running.
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadMore(false);
        }
    }
}
