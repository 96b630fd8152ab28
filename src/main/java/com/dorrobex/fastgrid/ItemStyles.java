/*
 * Holds the size, margin and color settings for grid cells, read from the item object under styles
 * in the open call. Each field starts at a default. When the item object exists, the constructor
 * reassigns every field from it, using the same default for any key left out. Sizes and margins
 * are converted from dip to pixels with dipToPix, while text sizes stay plain numbers and colors
 * stay CSS strings that are parsed when a cell is styled.
 */
package com.dorrobex.fastgrid;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONObject;

public class ItemStyles {
    /**
     * At a display density of 2, the default height of 280 dip becomes 560 pixels.
     */
    public int height = UZUtility.dipToPix(280);
    public String bgColor = "#AFEEEE";
    public int imgWidth = UZUtility.dipToPix(100);
    public int imgHeight = UZUtility.dipToPix(100);
    public int imgMarginTop = UZUtility.dipToPix(15);
    public int marginLeft = UZUtility.dipToPix(10);
    /**
     * Text sizes are passed to TextView.setTextSize unconverted, which reads them as sp.
     */
    public int goodsNameSize = 12;
    public String goodsNameColor = "#000";
    public int goodsNameMarginTop = UZUtility.dipToPix(5);
    public int goodsMoneySize = 12;
    public String goodsMoneyColor = "#000";
    public int goodsMoneyMarginBottom = UZUtility.dipToPix(5);
    public int conditionMarginBottom = UZUtility.dipToPix(5);
    public int conditionSize = 12;
    public String conditionColor = "#000";
    public int marginRight = UZUtility.dipToPix(5);

    public ItemStyles(UZModuleContext uzModuleContext) {
        JSONObject stylesObj = uzModuleContext.optJSONObject("styles");
        // Without styles or styles.item the field defaults stand; with item present, every field
        // is reassigned, each key falling back to its own default.
        if (stylesObj != null){
            JSONObject itemObj = stylesObj.optJSONObject("item");
            if (itemObj != null){
                height = UZUtility.dipToPix(itemObj.optInt("height",280));
                bgColor = itemObj.optString("bgColor","#AFEEEE");
                imgWidth = UZUtility.dipToPix(itemObj.optInt("imgWidth",100));
                imgHeight = UZUtility.dipToPix(itemObj.optInt("imgHeight",100));
                imgMarginTop = UZUtility.dipToPix(itemObj.optInt("imgMarginTop",15));
                marginLeft = UZUtility.dipToPix(itemObj.optInt("marginLeft",10));
                goodsNameSize = itemObj.optInt("goodsNameSize",12);
                goodsNameColor = itemObj.optString("goodsNameColor","#000");
                goodsNameMarginTop = UZUtility.dipToPix(itemObj.optInt("goodsNameMarginTop",5));
                goodsMoneySize = itemObj.optInt("goodsMoneySize",12);
                goodsMoneyColor = itemObj.optString("goodsMoneyColor","#000");
                conditionSize = itemObj.optInt("conditionSize",12);
                conditionColor = itemObj.optString("conditionColor","#000");
                marginRight = UZUtility.dipToPix(itemObj.optInt("marginRight",5));
                goodsMoneyMarginBottom = UZUtility.dipToPix(itemObj.optInt("goodsMoneyMarginBottom",5));
                conditionMarginBottom = UZUtility.dipToPix(itemObj.optInt("conditionMarginBottom",5));
            }
        }
    }
}
