/*
 * Builds ProductEntry values for tests and writes them under the products child of the Firebase
 * database; emptyDatabase clears that child by setting it to null.
 */
package com.zennezo.developer.renteasy;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zennezo.developer.renteasy.model.ProductEntry;

import java.util.Arrays;

/** Products for the tests, stored the way EditProductActivity stores them. */
final class Products {

    private Products() {
    }

    static DatabaseReference emptyDatabase() {
        DatabaseReference products = FirebaseDatabase.getInstance().getReference().child("products");
        products.setValue(null);
        return products;
    }

    static ProductEntry entry(String type, int price, String mode, String place, boolean available, int bedrooms, int seats, String... images) {
        // Only the arguments vary, while the description, owner phone and every other field are
        // fixed, so entries differ only where a test says so.
        return new ProductEntry(1L, type, Arrays.asList(images), price, mode, place, "Bright, near the market", 85, 0, 2, 4,
                bedrooms, 1, 2, seats, true, true, false, true, false, false, false, false, false, true, false,
                available, "", "+237600000009");
    }

    static ProductEntry publish(String type, int price, String mode, String place, boolean available, int bedrooms, int seats, String image) {
        ProductEntry product = entry(type, price, mode, place, available, bedrooms, seats, image);
        // push() makes a new child key each time, so the same entry published twice is stored
        // twice.
        FirebaseDatabase.getInstance().getReference().child("products").push().setValue(product);
        return product;
    }
}
