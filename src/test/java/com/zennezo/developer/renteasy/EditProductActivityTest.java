/*
 * Robolectric tests that fill in EditProductActivity, pick photos through the photo picker and
 * press the validate action, then read back what reached the "products" database node and
 * "products_images" storage. Each test starts with an empty database, a fresh activity and a
 * signed-in user whose phone number the product should carry, and signs out afterwards. The
 * validate action checks fields in a fixed order and shows a toast for the first failure, so the
 * second test walks the form field by field. A product is stored only once three photos have been
 * added.
 */
package com.zennezo.developer.renteasy;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.nileshp.multiphotopicker.photopicker.activity.PickImageActivity;
import com.zennezo.developer.renteasy.activity.EditProductActivity;
import com.zennezo.developer.renteasy.activity.ResultsProductsActivity;
import com.zennezo.developer.renteasy.model.ProductEntry;
import com.zennezo.developer.renteasy.model.RequestProduct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProductActivityTest {

    private EditProductActivity activity;

    @Before
    public void setUp() {
        Products.emptyDatabase();
        // Set before the activity is built, because the published product takes this user's phone
        // number.
        FirebaseAuth.getInstance().setCurrentUser(new FirebaseUser("+237600000004"));
        activity = Robolectric.setupActivity(EditProductActivity.class);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().setCurrentUser(null);
    }

    private void choose(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // The spinner's selection is delivered through the main looper, so idling lets the
        // activity show and hide each type's fields before they are checked.
        shadowOf(getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Taps the validate action and returns the toast shown. */
    private String publish() {
        shadowOf(activity).clickMenuItem(R.id.edit_valid);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Attaches a value listener and idles so the node's current contents are delivered. The list
     * is cleared first because each delivery carries the whole node, and it is filled in place
     * before being returned.
     */
    private static List<ProductEntry> products() {
        final List<ProductEntry> products = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference().child("products")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        products.clear();
                        for (DataSnapshot child : snapshot.getChildren()) {
                            products.add(child.getValue(ProductEntry.class));
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        shadowOf(getMainLooper()).idle();
        return products;
    }

    private static void picture(String name) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A real 800 by 600 JPEG, so the picker can list it and the activity can read and compress
        // it.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", new File(pictures, name));
    }

    /** Picks the three pictures with the photo picker; fewer than three are refused. */
    private void addPhotos() throws Exception {
        picture("a.jpg");
        picture("b.jpg");
        picture("c.jpg");
        activity.findViewById(R.id.add_photo_fab).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, request.intent).setup().get();
        // In the picker's content view, child 0 is pressed as the done button and child 1 is the
        // list of pictures.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) layout.getChildAt(1);
        list.setItemChecked(0, true);
        list.setItemChecked(1, true);
        layout.getChildAt(0).performClick();
        // With only two pictures checked, the done press is refused and the picker stays open.
        assertFalse(picker.isFinishing());
        list.setItemChecked(2, true);
        layout.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Hands the picker's result back to the activity as if the picker had returned.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void publishesAnApartmentWithItsPhotos() throws Exception {
        // Position 1 is the Apartment type, as the stored product later shows; payment_monthly is
        // expected without being chosen.
        choose(R.id.edit_product_type_spinner, 1);
        type(R.id.edit_product_price, "150000");
        type(R.id.edit_product_location, "Bastos");
        type(R.id.edit_product_description, "Three rooms near the park");
        type(R.id.edit_product_area, "90");
        type(R.id.edit_product_floors, "4");
        type(R.id.edit_product_floor, "2");
        type(R.id.edit_product_rooms, "3");
        type(R.id.edit_product_bedrooms, "2");
        type(R.id.edit_product_bathrooms, "1");
        type(R.id.edit_product_showers, "1");

        activity.findViewById(R.id.edit_features).performClick();
        AlertDialog features = (AlertDialog) ShadowDialog.getLatestDialog();
        // Positions 0 and 2 check Terrace / Balcony and Elevator.
        features.getListView().performItemClick(null, 0, 0);
        features.getListView().performItemClick(null, 2, 2);
        features.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The button lists the chosen labels, each followed by ", ".
        assertEquals("Terrace / Balcony, Elevator, ", ((Button) activity.findViewById(R.id.edit_features)).getText().toString());
        // Boxes toggled in a cancelled dialog are not published.
        activity.findViewById(R.id.edit_features).performClick();
        features = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 toggles parking, which stays false in the stored product because this dialog
        // is cancelled.
        features.getListView().performItemClick(null, 1, 1);
        features.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Terrace / Balcony, Elevator, ", ((Button) activity.findViewById(R.id.edit_features)).getText().toString());

        addPhotos();
        // All three picked pictures appear in the edit gallery.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.edit_images_recyclerView)).getAdapter().getItemCount());

        assertEquals(activity.getString(R.string.edit_successful_message), publish());
        // A successful publish closes the screen.
        assertTrue(activity.isFinishing());
        List<ProductEntry> products = products();
        assertEquals(1, products.size());
        ProductEntry product = products.get(0);
        assertEquals("Apartment", product.getType());
        assertEquals(150000, product.getPrice());
        assertEquals("payment_monthly", product.getPayment_mode());
        assertEquals("Bastos", product.getPlace());
        assertEquals("Three rooms near the park", product.getDescription());
        assertEquals(90, product.getArea());
        assertEquals(4, product.getFloors());
        assertEquals(2, product.getFloor());
        assertEquals(2, product.getBedrooms());
        assertTrue(product.isTerraceBalcony() && product.isElevator() && !product.isParkingSpace());
        assertTrue(product.isAvailable());
        assertEquals("+237600000004", product.getPhoneNumber());
        // Three distinct image names, one per picture, and each must have a download URL in
        // storage.
        assertEquals(3, new HashSet<>(product.getImagesNames()).size());
        for (String name : product.getImagesNames()) {
            assertTrue(FirebaseStorage.getInstance().getReference().child("products_images").child(name)
                    .getDownloadUrl().isSuccessful());
        }

        // A search for the same type and place, with 100000 and 200000 on either side of the price
        // of 150000, must list the new product.
        Intent search = new Intent().putExtra("request_key", new RequestProduct("Apartment", 100000, 200000, "Bastos", 0, 0, false));
        ResultsProductsActivity results = Robolectric.buildActivity(ResultsProductsActivity.class, search).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) results.findViewById(R.id.results_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void eachFailingCheckShowsItsMessageUntilAWeedingHallIsPublished() throws Exception {
        // With nothing filled in, the price is the first check to fail.
        assertEquals(activity.getString(R.string.edit_price_message_error), publish());
        type(R.id.edit_product_price, "300000");
        type(R.id.edit_product_location, "Nowhere");
        // A price alone is not enough: "Nowhere" fails the place check, and "Akwa" then passes it.
        assertEquals(activity.getString(R.string.edit_place_message_error), publish());
        type(R.id.edit_product_location, "Akwa");

        // Type 1 shows the floor fields and hides seats, so the floors check fails next.
        choose(R.id.edit_product_type_spinner, 1);
        assertEquals(View.GONE, visibility(R.id.edit_seats_layout));
        assertEquals(View.VISIBLE, visibility(R.id.edit_floor_layout));
        assertEquals(activity.getString(R.string.edit_floors_message_error), publish());

        // Type 2 hides the floor fields and requires rooms instead.
        choose(R.id.edit_product_type_spinner, 2);
        assertEquals(View.GONE, visibility(R.id.edit_floor_layout));
        assertEquals(activity.getString(R.string.edit_rooms_message_error), publish());

        // Type 6, the Weeding hall, shows seats and hides rooms and the furnished box; seats,
        // description and images are then checked in that order.
        choose(R.id.edit_product_type_spinner, 6);
        assertEquals(View.VISIBLE, visibility(R.id.edit_seats_layout));
        assertEquals(View.GONE, visibility(R.id.edit_rooms_layout));
        assertEquals(View.GONE, visibility(R.id.isFurnishedCheckBox));
        assertEquals(activity.getString(R.string.edit_seats_message_error), publish());
        type(R.id.edit_product_seats, "250");
        assertEquals(activity.getString(R.string.edit_description_message_error), publish());
        type(R.id.edit_product_description, "A hall for weddings");
        assertEquals(activity.getString(R.string.edit_images_message_error), publish());
        // A picked picture that is gone before it is compressed is left out.
        activity.findViewById(R.id.add_photo_fab).performClick();
        // A path in the cache directory where no file was ever written.
        ArrayList<String> missing = new ArrayList<>(List.of(new File(activity.getCacheDir(), "deleted.jpg").getPath()));
        // The picked paths come back under "KEY_DATA_RESULT", as the picker's result carries them.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("KEY_DATA_RESULT", missing));
        assertEquals(activity.getString(R.string.edit_images_message_error), publish());

        // None of the failed presses closed the screen or stored anything.
        assertFalse(activity.isFinishing());
        assertTrue(products().isEmpty());

        // The form keeps its values, so adding photos is all that is left.
        addPhotos();
        assertEquals(activity.getString(R.string.edit_successful_message), publish());
        ProductEntry hall = products().get(0);
        assertEquals("Weeding hall", hall.getType());
        assertEquals(250, hall.getSeats());
        // The price typed at the start survived every type change.
        assertEquals(300000, hall.getPrice());
    }
}
