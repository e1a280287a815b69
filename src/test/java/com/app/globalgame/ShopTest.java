/*
 * Drives the shop screens end to end under Robolectric against the test backend, with each test
 * seeding records through the backend's store, starting a screen, tapping its views and then
 * asserting on view text, on stored records or on the last request the backend received. Every tap
 * is followed by settle(), so a screen's requests and posted work finish before the next step
 * reads anything. Robolectric only records the screens the app starts, so each next screen is
 * built by hand from the intent nextStarted() returns, and the tests walk the app's navigation one
 * screen at a time.
 */
package com.app.globalgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.backend.Req;
import com.app.globalgame.backend.Store;
import com.google.gson.JsonObject;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop: brand, filter, product, bag, shipping, payment, confirmation and order. */
public class ShopTest extends ScreenTestBase {

    /**
     * Pairs the varargs as key then value, so record("carts", "userId", me, "qty", "1") stores
     * {userId, qty}; an odd count would throw ArrayIndexOutOfBoundsException on the last key. It
     * returns whatever the store's insert returns, which the tests use as the stored row.
     */
    private JsonObject record(String table, String... keyValues) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) record.addProperty(keyValues[i], keyValues[i + 1]);
        return backend.store.insert(table, record);
    }

    /**
     * Settling after every tap lets the request the tap sends, and the UI update its answer posts,
     * complete before the caller asserts.
     */
    private void click(View view) {
        view.performClick();
        settle();
    }

    private void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView that was never measured or laid out binds no rows, and
     * findViewHolderForAdapterPosition would return null; an exact 1080 by 4000 pass binds every
     * row these tests reach.
     */
    private static View row(Activity activity, int id, int pos) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * AlertDialog shows its message in the android.R.id.message view of its window, so the text is
     * read from the latest dialog's decor view.
     */
    private static String alertMessage() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** Taps a row of the filter's pick dialog, then Done. */
    private void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listView);
        list.getAdapter().getView(position, null, list).findViewById(R.id.category).performClick();
        list.getAdapter().getView(position, null, list);
        // Done applies the tapped row and closes the dialog; the click helper then settles.
        click(dialog.findViewById(R.id.done));
    }

    /**
     * Down time and event time are equal and y is the view's vertical middle, so only x decides
     * where the touch lands.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    /** Drags the upper thumb of the price bar from its end to 70% of the bar. */
    private static void dragMaxPrice(RangeSeekBar bar) {
        // A fixed 600 px width makes 70% of the bar exactly x = 420.
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 600, 120);
        // The thumb's exact x depends on the bar's own padding and drawing, so a press is tried
        // from the right edge leftward one pixel at a time until the bar reports itself pressed,
        // which marks a hit on the upper thumb; if no x hits, the loop ends at x = 1.
        for (int x = 599; x > 0 && !bar.isPressed(); x--) touch(bar, MotionEvent.ACTION_DOWN, x);
        // Moving and lifting at 420 = 0.7 × 600 leaves the upper thumb at 70% of the bar.
        touch(bar, MotionEvent.ACTION_MOVE, 420);
        touch(bar, MotionEvent.ACTION_UP, 420);
    }

    /**
     * With no dialog the field is looked up in the screen, otherwise in the dialog, such as the
     * add-card form.
     */
    private static void type(Activity activity, Dialog dialog, int id, String text) {
        ((EditText) (dialog == null ? activity.findViewById(id) : dialog.findViewById(id))).setText(text);
    }

    @Test
    public void playerBuysFromABrandPaysAndCancelsTheOrder() {
        JsonObject player = user("paul@example.com", "2", "4");
        String[] profile = {"phone", "5551234567", "addressFirst", "1 Rue de Rivoli", "country", "France", "countryId", "1",
                "state", "Ile-de-France", "stateId", "1", "city", "Paris", "cityId", "1"};
        // Adds the phone, address and location fields in pairs so the player has a full profile
        // before any screen opens.
        for (int i = 0; i < profile.length; i += 2) player.addProperty(profile[i], profile[i + 1]);
        // The id is the one the store assigned on insert inside user(); login() hands the same
        // object back.
        String me = login(player).get("id").getAsString();
        // One bag line already exists before the shop opens; it becomes row 0 of the bag later.
        record("carts", "userId", me, "productId", "1", "variationId", "1", "qty", "1");

        ShoppingActivity shop = start(ShoppingActivity.class);
        click(row(shop, R.id.brandRecycle, 0).findViewById(R.id.card));
        // The tap only records the brand's intent; the screen is built from it here.
        ShoppingBrandActivity brand = start(ShoppingBrandActivity.class, nextStarted());
        assertEquals(5, ((RecyclerView) brand.findViewById(R.id.productRecycle)).getAdapter().getItemCount());
        click(brand, R.id.filterImg);
        ShoppingFilterActivity filter = start(ShoppingFilterActivity.class, nextStarted());
        click(filter, R.id.rlCategory);
        pick(0);
        click(filter, R.id.rlSort);
        // The category and sort picks come back as product_category_id "1" and sort_by "2" in the
        // request checked below.
        pick(2);
        RangeSeekBar bar = filter.findViewById(R.id.priceRangeBar);
        dragMaxPrice(bar);
        // Leaving the filter starts the brand screen again, and that restart sends the product
        // list request read next.
        filter.onBackPressed();
        brand = start(ShoppingBrandActivity.class, nextStarted());
        Req sent = backend.last("api/product/getProductList");
        assertEquals("1", sent.str("product_brand_id"));
        assertEquals("1", sent.str("product_category_id"));
        assertEquals("2", sent.str("sort_by"));
        // The expected max price is read from the bar itself, since the value a 70% drag selects
        // depends on the bar's range.
        assertEquals(bar.getSelectedMaxValue().toString(), sent.str("maxPrice"));
        assertEquals("Football boots", text(row(brand, R.id.productRecycle, 0), R.id.lblProductName));
        assertEquals("Indoor shoes", text(row(brand, R.id.productRecycle, 1), R.id.lblProductName));
        assertEquals(2, ((RecyclerView) brand.findViewById(R.id.productRecycle)).getAdapter().getItemCount());

        click(row(brand, R.id.productRecycle, 0).findViewById(R.id.ll));
        ShoppingProductActivity product = start(ShoppingProductActivity.class, nextStarted());
        assertEquals("$ 60", text(product.getWindow().getDecorView(), R.id.lblPrice));
        click(row(product, R.id.recyclerViewSize, 1).findViewById(R.id.rdbRadio));
        click(row(product, R.id.recyclerViewColor, 1).findViewById(R.id.colorImg));
        row(product, R.id.recyclerViewColor, 1);
        click(product, R.id.likeCheck);
        // The like is stored under productId "4", which shows that the first filtered product is
        // product 4.
        assertEquals(me, backend.store.first("productLikes", "productId", "4").get("userId").getAsString());
        click(product, R.id.lblAddToCart);
        assertEquals("Product added to bag", ShadowToast.getTextOfLatestToast());

        click(product, R.id.cartImg);
        MyBagActivity bag = start(MyBagActivity.class, nextStarted());
        // $85 is the seeded line at $25 plus the boots at $60.
        assertEquals("$ 85", text(bag.getWindow().getDecorView(), R.id.lblTotal));
        assertEquals("Color: Blue", text(row(bag, R.id.bagRecycle, 1), R.id.lblColor));
        // Raising the boots' quantity from 1 to 2 adds another $60: 85 + 60 = 145.
        click(row(bag, R.id.bagRecycle, 1).findViewById(R.id.relativeItemNo));
        assertEquals("$ 145", text(bag.getWindow().getDecorView(), R.id.lblTotal));
        // Removing the seeded $25 line leaves 145 − 25 = 120, the boots at quantity 2, which then
        // sit at row 0.
        click(row(bag, R.id.bagRecycle, 0).findViewById(R.id.lblRemove));
        assertEquals("$ 120", text(bag.getWindow().getDecorView(), R.id.lblTotal));
        assertEquals("2", text(row(bag, R.id.bagRecycle, 0), R.id.lblItemCount));

        click(bag, R.id.btnCheckout);
        CheckoutShippingActivity shipping = start(CheckoutShippingActivity.class, nextStarted());
        // An empty first address line must stop the checkout with a message before anything is
        // sent.
        type(shipping, null, R.id.txtAddress, "");
        click(shipping, R.id.btnContinue);
        assertEquals("Please enter address line 1.", alertMessage());
        type(shipping, null, R.id.txtAddress, "2 Rue de Rivoli");
        click(shipping, R.id.btnContinue);

        CheckoutPaymentActivity payment = start(CheckoutPaymentActivity.class, nextStarted());
        click(payment, R.id.relativeAddCard);
        Dialog card = ShadowDialog.getLatestDialog();
        String[] fields = {"4242424242424242", "Paul Test", "12", "2099", "123"};
        int[] ids = {R.id.txtCNumber, R.id.txtCName, R.id.txtMonth, R.id.txtYear, R.id.txtCVV};
        // Each value is typed into the field at the same index of ids.
        for (int i = 0; i < ids.length; i++) type(payment, card, ids[i], fields[i]);
        click(card.findViewById(R.id.txtSave));
        // The saved card is the only row; it has to be selected, or paying stops with "Select
        // card." as the guest test shows.
        click(row(payment, R.id.recyclerCard, 0).findViewById(R.id.relativeCard));
        click(payment, R.id.btnPayNow);

        CongratsActivity congrats = start(CongratsActivity.class, nextStarted());
        JsonObject order = backend.store.first("orders", "userId", me);
        // 120 is the bag total after the removal, 2 × 60, and the address is the one typed at
        // shipping rather than the profile's.
        assertEquals("120", order.get("order_amount").getAsString());
        assertEquals("2 Rue de Rivoli", order.get("address").getAsString());
        assertEquals("120", backend.store.first("payments", "kind", "product").get("amount").getAsString());
        assertEquals("2", backend.store.find("productVariations", "7").get("stock").getAsString());
        // Paying is expected to empty the player's bag on the backend.
        assertTrue(backend.store.where("carts", "userId", me).isEmpty());
        click(congrats, R.id.btnContinue);
        ShoppingOrderActivity shown = start(ShoppingOrderActivity.class, nextStarted());
        assertEquals("Order number #" + order.get("id").getAsString(), text(shown.getWindow().getDecorView(), R.id.lblOrderNumber));
        View line = row(shown, R.id.rvOrderItems, 0);
        assertEquals("Football boots", text(line, R.id.lblProductName));
        assertEquals("Color : Blue", text(line, R.id.lblProductColor));
        assertEquals("Quantity : 2", text(line, R.id.lblProductQuantity));
        click(shown, R.id.btnCancelOrder);
        // The cancel asks for confirmation first; only the positive button sends it.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The order row read before cancelling is expected to carry status "4", which the screen
        // shows as "Cancelled".
        assertEquals("4", order.get("order_status").getAsString());
        assertEquals("Cancelled", text(shown.getWindow().getDecorView(), R.id.lblOrderStatus));
    }

    private static int count(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /** Lays the list out wide enough for all its rows and scrolls at its end. */
    private void scrollToEnd(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 2000);
        // The screen asks for its next page from a scroll listener, so the fake scroll triggers
        // the request and settle() waits for its answer.
        scrolled(list);
        settle();
    }

    @Test
    public void shopWithoutBannersPagesBrandsAndProductsApartAndReloadsThemOnReturn() {
        // Every seeded banner is deleted so the shop loads without banners.
        for (JsonObject banner : backend.store.all("productBanners")) backend.store.delete("productBanners", Store.str(banner, "id"));
        for (int i = 0; i < 10; i++) record("productBrands", "name", "Brand " + i, "image", "");
        // Twenty products in brand 1 give two full pages of ten.
        for (int i = 0; i < 20; i++) {
            record("products", "name", "Ball " + i, "price", "10", "product_brand_id", "1", "product_category_id", "1",
                    "product_for", "1", "rating", "4", "description", "A ball.", "image", "");
        }
        // The controller is kept so the screen can later be sent through stop and restart.
        ActivityController<ShoppingActivity> controller = Robolectric.buildActivity(ShoppingActivity.class).setup();
        settle();
        ShoppingActivity shop = controller.get();
        // Advancing the main looper's clock six seconds runs the delayed tasks the start posted
        // before the lists are scrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        scrollToEnd(shop, R.id.brandRecycle);
        // The first page held ten brands, as the reload below shows, so 12 means the second page
        // added the rest of the stored brands.
        assertEquals(12, count(shop, R.id.brandRecycle));
        scrollToEnd(shop, R.id.productRecycle);
        assertEquals(20, count(shop, R.id.productRecycle));

        // Back from the bag: both lists start again from their first page, and page two follows.
        controller.pause().stop().restart().start().resume();
        // The restart makes the screen fetch both lists again, and settle() waits for both
        // answers.
        settle();
        assertEquals(10, count(shop, R.id.brandRecycle));
        // Only the first page of ten is shown after the reload, not the twenty loaded before it.
        assertEquals(10, count(shop, R.id.productRecycle));
        scrollToEnd(shop, R.id.productRecycle);
        // Paging resumes from page two, not page three, after the reload.
        assertEquals(20, count(shop, R.id.productRecycle));
    }

    @Test
    public void guestIsAskedToLogInAndTheBagKeepsToStockAndCard() {
        ShoppingActivity shop = start(ShoppingActivity.class);
        // With no login stored, the bag is refused with a message instead of being opened.
        click(shop, R.id.cartImg);
        assertEquals("Please login to access dashboard", alertMessage());

        String me = login(user("paul@example.com", "2", "4")).get("id").getAsString();
        MyBagActivity bag = start(MyBagActivity.class);
        assertEquals("Your bag is empty", text(bag.getWindow().getDecorView(), R.id.tvEmpty));
        // The bag line is stored after the first bag screen, so a second screen is started to load
        // it.
        record("carts", "userId", me, "productId", "6", "variationId", "9", "qty", "2");
        bag = start(MyBagActivity.class);
        click(row(bag, R.id.bagRecycle, 0).findViewById(R.id.relativeItemNo));
        // Quantity 2 is the most the stock allows for this variation, so raising it shows a toast
        // and does not change the line.
        assertEquals("Only 2 left in stock", ShadowToast.getTextOfLatestToast());

        CheckoutPaymentActivity payment = start(CheckoutPaymentActivity.class);
        // With no card chosen, paying shows a message and creates no order.
        click(payment, R.id.btnPayNow);
        assertEquals("Select card.", alertMessage());
        assertTrue(backend.store.all("orders").isEmpty());

        // Size 42 in blue, then size 41: the bag gets 41 in its first colour.
        ShoppingProductActivity product = start(ShoppingProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingProductActivity.class).putExtra("product_id", "4"));
        click(row(product, R.id.recyclerViewSize, 1).findViewById(R.id.rdbRadio));
        click(row(product, R.id.recyclerViewColor, 1).findViewById(R.id.colorImg));
        // Changing the size after a colour was picked resets the colour, so the bag line is for
        // variation "4".
        click(row(product, R.id.recyclerViewSize, 0).findViewById(R.id.rdbRadio));
        click(product, R.id.lblAddToCart);
        assertEquals(me, Store.str(backend.store.first("carts", "variationId", "4"), "userId"));
    }
}
