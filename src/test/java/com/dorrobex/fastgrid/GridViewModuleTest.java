/*
 * Tests each jsmethod_ of GridViewModule by looking at the views it leaves in the page and at the
 * answers its callbacks give. setUp gives every test a new activity, page and module, and call
 * gives each call a context whose callback appends to the shared answers list. Most tests open
 * first, and open settles at once, so later edits find a bound grid and answer index 0 holds
 * open's show event. After any call that rebuilds or fills the grid, the test settles again before
 * reading cells.
 */
package com.dorrobex.fastgrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fly.refresh.DaisyRefreshLayout;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Builds the module as the example host does and drives each call through its jsmethod_. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridViewModuleTest {
    /**
     * org.json accepts single-quoted JSON. Apple is at index 0 and Pear at 1, and expected strings
     * such as "Apple 1.20 12" join goodsName, goodsMoney and condition.
     */
    private static final String TWO_ITEMS = "{'data':[{'goodsName':'Apple','goodsMoney':'1.20','condition':'12'},"
            + "{'goodsName':'Pear','goodsMoney':'2.50','condition':'4'}]}";

    /**
     * Gives each test a fresh directory that is deleted afterwards; it holds the image file for
     * the open test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Every answer of every call, in order, with ' for ". */
    private final List<String> answers = new ArrayList<>();
    private Activity activity;
    private UZWebView page;
    private GridViewModule module;

    /**
     * Runs before each test. The page makes itself the activity's content, so
     * activity.findViewById reaches the views the module adds to the page.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new UZWebView(activity);
        module = new GridViewModule(page);
    }

    private UZModuleContext call(String params) throws Exception {
        // JSONObject.toString gives {"status":true}, which is stored as {'status':true} so
        // expectations can be written in the same style as the params.
        return new UZModuleContext(page, new JSONObject(params), ret -> answers.add(ret.toString().replace('"', '\'')));
    }

    private void open(String params) throws Exception {
        module.jsmethod_open(call(params));
        // Settling right after open binds the rows and finishes image loads before a test looks at
        // the cells.
        ExampleHost.settle(activity);
    }

    private GridView grid() {
        return activity.findViewById(R.id.mGridView);
    }

    private DaisyRefreshLayout refreshLayout() {
        return activity.findViewById(R.id.refresh_layout);
    }

    private String item(int index) {
        // Reads the adapter's data rather than the views, so it also covers items that are not
        // drawn; the adapter's items are ItemData.
        ItemData data = (ItemData) grid().getAdapter().getItem(index);
        return data.description + " " + data.price + " " + data.stock;
    }

    private View cell(int index, int id) {
        // The on-screen row index equals the adapter position here, because the grid is never
        // scrolled.
        return grid().getChildAt(index).findViewById(id);
    }

    private String shown(int index) {
        return ((TextView) cell(index, R.id.descriptionText)).getText() + " " + ((TextView) cell(index, R.id.priceText)).getText()
                + " " + ((TextView) cell(index, R.id.stockText)).getText();
    }

    @Test
    public void openPutsTheGridIntoTheWindowBindsTheRowsAndAnswersShow() throws Exception {
        File image = folder.newFile("image.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 8x6 PNG; the check below expects 40x30, the imgWidth and imgHeight from
            // styles, not the file's size.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        open("{'backgroundColor':'#123456','showScrollBar':true,'styles':{'item':{'imgWidth':40,'imgHeight':30}},"
                + "'data':[{'imgPath':'" + image + "','goodsName':'Apple','goodsMoney':'1.20','condition':'12'}]}");

        // The module puts the refresh layout, not the bare grid, into the page.
        assertEquals(page, refreshLayout().getParent());
        // open names no column count, and the grid still shows 2.
        assertEquals(2, grid().getNumColumns());
        // '#123456' has no alpha digits, so it is read as opaque: 0xFF123456.
        assertEquals(0xFF123456, ((ColorDrawable) grid().getBackground()).getColor());
        assertEquals(true, grid().isVerticalScrollBarEnabled());
        assertEquals("Apple 1.20 12", shown(0));
        Drawable drawn = ((ImageView) cell(0, R.id.item_iv)).getDrawable();
        assertEquals("40x30", drawn.getIntrinsicWidth() + "x" + drawn.getIntrinsicHeight());
        assertEquals("[{'eventType':'show'}]", answers.toString());
    }

    @Test
    public void tappingACellAnswersOpenWithClickContentAndItsIndex() throws Exception {
        open(TWO_ITEMS);
        // Taps the second cell, Pear; the answer reports the 0-based index 1.
        ExampleHost.tap(activity, 1);
        ExampleHost.settle(activity);
        // No context was made for the tap, so the click answer comes through open's callback,
        // which therefore stays live after show.
        assertEquals("[{'eventType':'show'}, {'eventType':'clickContent','index':1}]", answers.toString());
    }

    @Test
    public void hideShowSetTheVisibilityAndCloseRemovesTheGridOfTheLastOpenAfterWhichCallsDoNothingOrFail() throws Exception {
        open(TWO_ITEMS);
        // After the second open, close below leaves the page with no children, so this open
        // replaced the first grid, and mainView is the last open's layout.
        open(TWO_ITEMS);
        View mainView = refreshLayout();
        module.jsmethod_hide(call("{}"));
        assertEquals(View.GONE, mainView.getVisibility());
        module.jsmethod_show(call("{}"));
        assertEquals(View.VISIBLE, mainView.getVisibility());

        module.jsmethod_close(call("{}"));
        assertEquals(0, page.getChildCount());
        // After close, hide answers nothing and leaves the removed layout VISIBLE, while
        // reloadData and appendData each answer status false.
        module.jsmethod_hide(call("{}"));
        assertEquals(View.VISIBLE, mainView.getVisibility());
        module.jsmethod_reloadData(call(TWO_ITEMS));
        module.jsmethod_appendData(call(TWO_ITEMS));
        ExampleHost.settle(activity);
        // hide, show, close and the second hide add no answer, so only two show events and two
        // failures are recorded.
        assertEquals("[{'eventType':'show'}, {'eventType':'show'}, {'status':false}, {'status':false}]", answers.toString());
    }

    @Test
    public void reloadDataInstallsAFreshAdapterOnTheNewData() throws Exception {
        open(TWO_ITEMS);
        ListAdapter old = grid().getAdapter();
        module.jsmethod_reloadData(call("{'data':[{'goodsName':'Fig','goodsMoney':'0.80','condition':'3'}]}"));
        ExampleHost.settle(activity);

        // reloadData installs a new adapter rather than changing the old one.
        assertNotSame(old, grid().getAdapter());
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals("Fig 0.80 3", shown(0));
        // Index 1, because index 0 is open's show event.
        assertEquals("{'status':true}", answers.get(1));
    }

    @Test
    public void updateItemOverwritesOnlyTheNonEmptyFieldsAtIndex() throws Exception {
        open(TWO_ITEMS);
        // The empty goodsMoney and the missing condition both keep Pear's values, so only the name
        // changes: Pear 2.50 4 becomes Plum 2.50 4.
        module.jsmethod_updateItem(call("{'index':1,'data':{'goodsName':'Plum','goodsMoney':''}}"));
        ExampleHost.settle(activity);

        assertEquals("Apple 1.20 12", shown(0));
        assertEquals("Plum 2.50 4", shown(1));
        assertEquals("{'status':true}", answers.get(1));
    }

    @Test
    public void insertItemInsertsAtIndex() throws Exception {
        open(TWO_ITEMS);
        module.jsmethod_insertItem(call("{'index':1,'data':{'goodsName':'Fig','goodsMoney':'0.80','condition':'3'}}"));
        ExampleHost.settle(activity);

        // Fig goes in at 1 and pushes Pear to 2.
        assertEquals("Apple 1.20 12|Fig 0.80 3|Pear 2.50 4", item(0) + "|" + item(1) + "|" + item(2));
        assertEquals("{'status':true}", answers.get(1));
    }

    @Test
    public void appendDataAppendsAndAnswersTrueEvenWithNoData() throws Exception {
        open(TWO_ITEMS);
        module.jsmethod_appendData(call("{'data':[{'goodsName':'Fig','goodsMoney':'0.80','condition':'3'}]}"));
        // Params without data still answer true and add nothing, so the count is 2 + 1 + 0 = 3.
        module.jsmethod_appendData(call("{}"));
        ExampleHost.settle(activity);

        assertEquals(3, grid().getAdapter().getCount());
        assertEquals("Fig 0.80 3", item(2));
        assertEquals("[{'eventType':'show'}, {'status':true}, {'status':true}]", answers.toString());
    }

    @Test
    public void setRefreshHeaderAndFooterTurnTheIndicatorsOnWithTheirColours() throws Exception {
        open(TWO_ITEMS);
        DaisyRefreshLayout layout = refreshLayout();
        TextView header = (TextView) layout.getChildAt(0);
        // In the stub layout the header is child 0, the grid 1 and the footer 2.
        TextView footer = (TextView) layout.getChildAt(2);
        layout.setRefreshing(true);
        layout.setLoadMore(true);
        // Although refreshing and loading more are set, both stay GONE, so open leaves both
        // indicators disabled.
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.GONE, footer.getVisibility());

        // In rgba(0,0,255,1) the alpha 1 is read as 255, giving 0xFF0000FF; six-digit '#FF0000' is
        // made opaque, 0xFFFF0000.
        module.jsmethod_setRefreshHeader(call("{'bgColor':'#FF0000','textColor':'rgba(0,0,255,1)'}"));
        module.jsmethod_setRefreshFooter(call("{'bgColor':'#00FF00','textColor':'#FFFFFF'}"));

        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(0xFFFF0000, ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(0xFF0000FF, header.getCurrentTextColor());
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(0xFF00FF00, ((ColorDrawable) footer.getBackground()).getColor());
        assertEquals(0xFFFFFFFF, footer.getCurrentTextColor());
        assertEquals("[{'eventType':'show'}, {'status':true}, {'status':true}]", answers.toString());
    }

    @Test
    public void endRefreshStopsBothIndicatorsWithoutAnswering() throws Exception {
        open(TWO_ITEMS);
        // Empty params still turn both indicators on.
        module.jsmethod_setRefreshHeader(call("{}"));
        module.jsmethod_setRefreshFooter(call("{}"));
        DaisyRefreshLayout layout = refreshLayout();
        layout.setRefreshing(true);
        layout.setLoadMore(true);

        module.jsmethod_endRefresh(call("{}"));

        assertEquals(View.GONE, layout.getChildAt(0).getVisibility());
        assertEquals(View.GONE, layout.getChildAt(2).getVisibility());
        // Three answers: show plus one per setter; endRefresh adds none.
        assertEquals(3, answers.size());
    }

    @Test
    public void rectWithKeysLeftOutReadsThemAsZeroAndNoRectFillsTheWindow() throws Exception {
        // y and h are left out and read as 0, so the margins are 5 and 0, the width 100 and the
        // height 0.
        open("{'rect':{'x':5,'w':100}}");
        RelativeLayout.LayoutParams given = (RelativeLayout.LayoutParams) refreshLayout().getLayoutParams();
        assertEquals("5 0 100 0", given.leftMargin + " " + given.topMargin + " " + given.width + " " + given.height);

        // Closing first means the second open starts from an empty page.
        module.jsmethod_close(call("{}"));
        open("{}");
        RelativeLayout.LayoutParams auto = (RelativeLayout.LayoutParams) refreshLayout().getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, auto.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, auto.height);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void aPartialStylesItemChangesOnlyTheKeysItNamesAndConvertsSizesFromDp() throws Exception {
        // At hdpi (density 1.5) the height of 100 becomes 150 px, and the image width follows it
        // to 150; goodsNameSize 20 becomes 30 px. Keys that are not named keep their values: the
        // row colour 0xFFAFEEEE and the price text size of 18 px (12 at this density).
        open("{'styles':{'item':{'height':100,'goodsNameSize':20}},'data':[{'goodsName':'Apple'}]}");
        View row = grid().getChildAt(0);
        assertEquals(150, row.getLayoutParams().height);
        assertEquals(150, cell(0, R.id.item_iv).getLayoutParams().width);
        assertEquals(0xFFAFEEEE, ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(30f, ((TextView) cell(0, R.id.descriptionText)).getTextSize(), 0.01);
        assertEquals(18f, ((TextView) cell(0, R.id.priceText)).getTextSize(), 0.01);
    }

    @Test
    public void editsOutsideTheListAnswerFalseAndChangeNothing() throws Exception {
        open(TWO_ITEMS);
        // Index 2 equals the list size and -1 is below 0, so both updates are refused; insert at 2
        // is refused too, so insertItem can't add at the end.
        module.jsmethod_updateItem(call("{'index':2,'data':{'goodsName':'Fig'}}"));
        module.jsmethod_updateItem(call("{'index':-1,'data':{'goodsName':'Fig'}}"));
        module.jsmethod_insertItem(call("{'index':2,'data':{'goodsName':'Fig'}}"));

        assertEquals("Apple 1.20 12|Pear 2.50 4", item(0) + "|" + item(1));
        assertEquals(2, grid().getAdapter().getCount());
        assertEquals("[{'eventType':'show'}, {'status':false}, {'status':false}, {'status':false}]", answers.toString());
    }

    @Test
    public void beforeOpenDataCallsAnswerFalseAndRefreshCallsAnswerNothing() throws Exception {
        // Before open there is no grid: the four data calls answer false, and the refresh setters
        // and endRefresh answer nothing and don't throw.
        module.jsmethod_reloadData(call(TWO_ITEMS));
        module.jsmethod_appendData(call(TWO_ITEMS));
        module.jsmethod_updateItem(call("{'index':0}"));
        module.jsmethod_insertItem(call("{'index':0}"));
        module.jsmethod_setRefreshHeader(call("{}"));
        module.jsmethod_setRefreshFooter(call("{}"));
        module.jsmethod_endRefresh(call("{}"));

        assertEquals("[{'status':false}, {'status':false}, {'status':false}, {'status':false}]", answers.toString());
    }
}
