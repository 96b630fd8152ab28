package com.dorrobex.fastgrid;

/**
 * One grid cell's data: image path, name, price and stock, as parsed from a data item.
 */
public class ItemData {
    public String itemImgPath;
    public String description;
    public String price;
    public String stock;
}
