// Stand-in backend, shop area: banners, brands, categories and products (seed.json, seed-shop.json,
// each product's sizes and colours with their stock in "productVariations"), likes, the bag
// ("carts") and placeOrder, which fills "orders"/"orderItems" (read by PlayerApi) and records a
// "payments" record of kind "product".
package com.app.globalgame.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;
import static com.app.globalgame.backend.Backend.pick;
import static com.app.globalgame.backend.Store.str;

public final class ShopApi {

    static void register(Backend b) {
        b.seed("seed-shop.json");
        b.route("api/product/getProductBanner", r -> list(r, "productBanners"));
        b.route("api/product/getProductBrand", r -> list(r, "productBrands"));
        b.route("api/product/getProductCategory", r -> list(r, "productCategories"));
        b.route("api/product/getProductList", ShopApi::getProductList);
        b.route("api/product/productDeail", ShopApi::productDeail);
        b.route("api/product/favouriteProduct", r -> like(r, true));
        b.route("api/product/unfavouriteProduct", r -> like(r, false));
        b.route("api/product/addProductCart", ShopApi::addProductCart);
        b.route("api/product/removeProductCart", ShopApi::removeProductCart);
        b.route("api/product/cartView", ShopApi::cartView);
        b.route("api/product/placeOrder", ShopApi::placeOrder);
    }

    /** The caller, or null for a guest (no token); an unknown token ends the session. */
    static JsonObject viewer(Req r) {
        return r.str("token").isEmpty() ? null : r.requireUser();
    }

    /** Banners, brands or categories, with their image as "fullimage". */
    static JsonObject list(Req r, String table) {
        viewer(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : r.store.all(table)) {
            JsonObject row = pick(record, "id", "name");
            row.addProperty("fullimage", r.backend.mediaUrl(str(record, "image")));
            rows.add(row);
        }
        return Backend.page(rows, r);
    }

    static JsonObject row(Req r, JsonObject user, JsonObject product) {
        JsonObject row = pick(product, "id", "name", "price");
        row.addProperty("primaryImage", r.backend.mediaUrl(str(product, "image")));
        boolean liked = false;
        for (JsonObject like : r.store.where("productLikes", "productId", str(product, "id"))) {
            liked |= user != null && str(like, "userId").equals(str(user, "id"));
        }
        row.addProperty("isLike", liked ? "1" : "0");
        return row;
    }

    static boolean matches(JsonObject product, Req r, String key) {
        return r.str(key).isEmpty() || str(product, key).equals(r.str(key));
    }

    /** Products by keyword, for, category, brand, rating and price range; sort "0" newest, "1" price up, "2" price down. */
    static JsonObject getProductList(Req r) {
        JsonObject user = viewer(r);
        String keyword = r.str("keyword").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : r.store.all("products")) {
            BigDecimal price = new BigDecimal(str(product, "price"));
            if (!str(product, "name").toLowerCase(Locale.ROOT).contains(keyword) || !matches(product, r, "product_for")
                    || !matches(product, r, "product_category_id") || !matches(product, r, "product_brand_id")) continue;
            if (!r.str("minPrice").isEmpty() && price.compareTo(new BigDecimal(r.str("minPrice"))) < 0) continue;
            if (!r.str("maxPrice").isEmpty() && price.compareTo(new BigDecimal(r.str("maxPrice"))) > 0) continue;
            if (!r.str("rating").isEmpty() && new BigDecimal(str(product, "rating")).compareTo(new BigDecimal(r.str("rating"))) < 0) continue;
            rows.add(row(r, user, product));
        }
        Comparator<JsonObject> byPrice = Comparator.comparing(row -> new BigDecimal(str(row, "price")));
        if (r.str("sort_by").equals("0")) rows.sort(Comparator.comparing(row -> -Integer.parseInt(str(row, "id"))));
        if (r.str("sort_by").equals("1")) rows.sort(byPrice);
        if (r.str("sort_by").equals("2")) rows.sort(byPrice.reversed());
        JsonObject reply = Backend.page(rows, r);
        if (rows.isEmpty()) reply.addProperty("message", "No product found");
        return reply;
    }

    /** A product with its sizes ("size") and, per size, its colour variations ("pro_var"), and similar products of its category. */
    static JsonObject productDeail(Req r) {
        JsonObject user = viewer(r);
        JsonObject product = r.store.find("products", r.str("product_id"));
        if (product == null) return fail("Product not found");
        JsonObject data = row(r, user, product);
        data.addProperty("description", str(product, "description"));
        data.addProperty("brand_name", str(r.store.find("productBrands", str(product, "product_brand_id")), "name"));
        data.addProperty("category_name", str(r.store.find("productCategories", str(product, "product_category_id")), "name"));
        List<String> sizes = new ArrayList<>();
        JsonArray size = new JsonArray(), variations = new JsonArray();
        for (JsonObject variation : r.store.where("productVariations", "productId", str(product, "id"))) {
            if (!sizes.contains(str(variation, "size_name"))) {
                sizes.add(str(variation, "size_name"));
                size.add(str(variation, "size_name"));
                variations.add(new JsonArray());
            }
            variations.get(sizes.indexOf(str(variation, "size_name"))).getAsJsonArray()
                    .add(pick(variation, "id", "shade_name", "shade_color_code", "stock"));
        }
        data.add("size", size);
        data.add("pro_var", variations);
        JsonArray similar = new JsonArray();
        for (JsonObject other : r.store.where("products", "product_category_id", str(product, "product_category_id"))) {
            if (other != product) similar.add(row(r, user, other));
        }
        data.add("similar", similar);
        return ok("Success", data);
    }

    static JsonObject like(Req r, boolean like) {
        String me = str(r.requireUser(), "id");
        if (r.store.find("products", r.str("product_id")) == null) return fail("Product not found");
        for (JsonObject old : r.store.where("productLikes", "productId", r.str("product_id"))) {
            if (str(old, "userId").equals(me)) r.store.delete("productLikes", str(old, "id"));
        }
        if (!like) return ok("Product removed from favourites", null);
        JsonObject record = new JsonObject();
        record.addProperty("productId", r.str("product_id"));
        record.addProperty("userId", me);
        r.store.insert("productLikes", record);
        return ok("Product added to favourites", null);
    }

    /** One more of a product's variation in the caller's bag, while its stock lasts. */
    static JsonObject addProductCart(Req r) {
        String me = str(r.requireUser(), "id");
        JsonObject variation = r.store.find("productVariations", r.str("variation_id"));
        if (variation == null || !str(variation, "productId").equals(r.str("product_id"))) return fail("Please select size and color");
        JsonObject line = null;
        for (JsonObject cart : r.store.where("carts", "userId", me)) if (str(cart, "variationId").equals(str(variation, "id"))) line = cart;
        int qty = line == null ? 1 : Integer.parseInt(str(line, "qty")) + 1;
        if (qty > Integer.parseInt(str(variation, "stock"))) return fail("Only " + str(variation, "stock") + " left in stock");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("userId", me);
            line.addProperty("productId", r.str("product_id"));
            line.addProperty("variationId", str(variation, "id"));
            r.store.insert("carts", line);
        }
        line.addProperty("qty", String.valueOf(qty));
        return ok("Product added to bag", null);
    }

    static JsonObject removeProductCart(Req r) {
        JsonObject line = r.store.find("carts", r.str("cart_id"));
        if (line == null || !str(line, "userId").equals(str(r.requireUser(), "id"))) return fail("Item not found");
        r.store.delete("carts", str(line, "id"));
        return ok("Product removed from bag", null);
    }

    static BigDecimal amount(Req r, JsonObject line) {
        return new BigDecimal(str(r.store.find("products", str(line, "productId")), "price")).multiply(new BigDecimal(str(line, "qty")));
    }

    /** The caller's bag with its total ("totalAmount"); status "6" when it is empty. */
    static JsonObject cartView(Req r) {
        List<JsonObject> lines = r.store.where("carts", "userId", str(r.requireUser(), "id"));
        JsonArray data = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            JsonObject product = r.store.find("products", str(line, "productId"));
            JsonObject variation = r.store.find("productVariations", str(line, "variationId"));
            JsonObject row = pick(line, "id", "productId", "variationId", "qty");
            row.addProperty("product_name", str(product, "name"));
            row.addProperty("product_price", str(product, "price"));
            row.addProperty("primaryImage", r.backend.mediaUrl(str(product, "image")));
            row.addProperty("size_name", str(variation, "size_name"));
            row.addProperty("shade_name", str(variation, "shade_name"));
            data.add(row);
            total = total.add(amount(r, line));
        }
        JsonObject reply = lines.isEmpty() ? Backend.empty("Your bag is empty") : ok("Success", null);
        reply.add("data", data);
        reply.addProperty("totalAmount", total.toPlainString());
        return reply;
    }

    /** Pays the bag with a card of the caller: an order with its lines, the stock taken, the bag emptied. */
    static JsonObject placeOrder(Req r) {
        String me = str(r.requireUser(), "id");
        JsonObject card = r.store.find("cards", r.str("cardId"));
        if (card == null || !str(card, "userId").equals(me)) return fail("Select card.");
        List<JsonObject> lines = r.store.where("carts", "userId", me);
        if (lines.isEmpty()) return fail("Your bag is empty");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            JsonObject variation = r.store.find("productVariations", str(line, "variationId"));
            if (Integer.parseInt(str(line, "qty")) > Integer.parseInt(str(variation, "stock"))) {
                return fail("Only " + str(variation, "stock") + " left in stock");
            }
            total = total.add(amount(r, line));
        }
        JsonObject order = pick(r.data, "full_name", "phone", "address", "country_id", "state_id", "city_id");
        order.addProperty("userId", me);
        order.addProperty("order_amount", total.toPlainString());
        order.addProperty("order_status", "0");
        order.addProperty("createdDate", Backend.now());
        r.store.insert("orders", order);
        for (JsonObject line : lines) {
            JsonObject variation = r.store.find("productVariations", str(line, "variationId"));
            JsonObject item = pick(variation, "size_name", "shade_name");
            item.addProperty("orderId", str(order, "id"));
            item.addProperty("productId", str(line, "productId"));
            item.addProperty("variationId", str(line, "variationId"));
            item.addProperty("qty", str(line, "qty"));
            item.addProperty("price", str(r.store.find("products", str(line, "productId")), "price"));
            r.store.insert("orderItems", item);
            variation.addProperty("stock", String.valueOf(Integer.parseInt(str(variation, "stock")) - Integer.parseInt(str(line, "qty"))));
            r.store.delete("carts", str(line, "id"));
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("kind", "product");
        payment.addProperty("itemId", str(order, "id"));
        payment.addProperty("userId", me);
        payment.addProperty("cardId", str(card, "id"));
        payment.addProperty("amount", total.toPlainString());
        payment.addProperty("createdDate", Backend.now());
        r.store.insert("payments", payment);
        payment.addProperty("transactionNumber", "TXN" + str(payment, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(order, "id"));
        return ok("Order placed successfully", data);
    }
}
