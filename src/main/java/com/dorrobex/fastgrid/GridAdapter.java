/*
 * Binds a list of ItemData to grid cells, one cell per list entry, with the shared ItemStyles
 * setting sizes, margins and colors. getView inflates a cell layout, found by resource name, only
 * when no recycled view is given. It then keeps the cell's child views in a ViewHolder tag and
 * applies the fixed cell styling once. On every call it restyles the price and stock texts and
 * fills all four fields from the entry at that position. The list is held by reference, so the
 * module edits it through getDatas and then calls notifyDataSetChanged to redraw.
 */
package com.dorrobex.fastgrid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    /**
     * Caches a cell's child views so a recycled cell is rebound without new findViewById lookups;
     * it is stored as the cell root's tag.
     */
    public static class ViewHolder {
        public ImageView itemIv;
        public TextView descriptionTxt;
        public TextView priceTxt;
        public TextView stockTxt;
        public View itemView;
    }

    /**
     * Backing list shared with the module; its size is the cell count and its order is the grid
     * order, filled row by row across the columns.
     */
    private ArrayList<ItemData> datas;
    private Context mContext;
    private ItemStyles itemStyles;

    public GridAdapter(Context mContext,ArrayList<ItemData> data,ItemStyles itemStyle) {
        this.mContext = mContext;
        this.datas = data;
        this.itemStyles = itemStyle;
    }

    public ArrayList<ItemData> getDatas(){
        return datas;
    }

    public void setDatas(ArrayList<ItemData> datas){
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when items are inserted ahead of
        // it.
        return position;
    }

    @Override
    public View getView(int pos, View inView, ViewGroup arg2) {
        ViewHolder holder = null;
        // Only a fresh cell is looked up and given the fixed styling; a recycled cell already
        // carries both from its first inflation.
        if (inView == null) {
            int id = UZResourcesIDFinder.getResLayoutID("grid_item_layout");
            inView = View.inflate(mContext, id, null);
            holder = new ViewHolder();
            holder.itemView = inView;
            holder.itemIv = inView.findViewById(UZResourcesIDFinder.getResIdID("item_iv"));
            holder.descriptionTxt = inView.findViewById(UZResourcesIDFinder.getResIdID("descriptionText"));
            holder.priceTxt = inView.findViewById(UZResourcesIDFinder.getResIdID("priceText"));
            holder.stockTxt = inView.findViewById(UZResourcesIDFinder.getResIdID("stockText"));
            setItemStyles(holder,itemStyles);
            inView.setTag(holder);
        }else {
            holder = (ViewHolder) inView.getTag();
        }
        // Price and stock styling is applied on every bind, for new and recycled cells alike.
        RelativeLayout.LayoutParams priceParams = (RelativeLayout.LayoutParams) holder.priceTxt.getLayoutParams();
        priceParams.leftMargin = itemStyles.marginLeft;
        priceParams.bottomMargin = itemStyles.goodsMoneyMarginBottom;
        holder.priceTxt.setTextColor(UZUtility.parseCssColor(itemStyles.goodsMoneyColor));
        holder.priceTxt.setTextSize(itemStyles.goodsMoneySize);

        RelativeLayout.LayoutParams stockParams = (RelativeLayout.LayoutParams)holder.stockTxt.getLayoutParams();
        stockParams.rightMargin = itemStyles.marginRight;
        stockParams.bottomMargin = itemStyles.conditionMarginBottom;
        holder.stockTxt.setTextSize(itemStyles.conditionSize);
        holder.stockTxt.setTextColor(UZUtility.parseCssColor(itemStyles.conditionColor));

        ItemData data = datas.get(pos);
        // Glide loads the image at the configured image size into the cell's ImageView; by default
        // that is 100 by 100 dip converted to pixels.
        Glide.with(mContext).load(data.itemImgPath).override(itemStyles.imgWidth,itemStyles.imgHeight).into(holder.itemIv);
        holder.descriptionTxt.setText(data.description);
        holder.stockTxt.setText(data.stock);
        holder.priceTxt.setText(data.price);
        return inView;
    }

    public void setItemStyles(ViewHolder holder,ItemStyles styles){
        // Each cell takes the full column width and a fixed height from the styles, 280 dip by
        // default, so every row of the grid has the same height.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,styles.height);
        holder.itemView.setLayoutParams(lp);
        holder.itemView.setBackgroundColor(UZUtility.parseCssColor(styles.bgColor));
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) holder.itemIv.getLayoutParams();
        imageParams.width = styles.imgWidth;
        imageParams.height = styles.imgHeight;
        imageParams.topMargin = styles.imgMarginTop;
        holder.itemIv.setLayoutParams(imageParams);

        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) holder.descriptionTxt.getLayoutParams();
        nameParams.leftMargin = styles.marginLeft;
        nameParams.topMargin = styles.goodsNameMarginTop;
        // The description uses marginLeft on both sides; marginRight is applied only to the stock
        // text.
        nameParams.rightMargin = styles.marginLeft;
        holder.descriptionTxt.setTextSize(styles.goodsNameSize);
        holder.descriptionTxt.setTextColor(UZUtility.parseCssColor(styles.goodsNameColor));
    }
}
