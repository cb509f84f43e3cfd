/*
 * Tests the search form on MainActivity and the ResultsProductsActivity it opens, against products
 * written to the database beforehand. Before each test the products are cleared, a user is set and
 * MainActivity is created. search sets the spinners and the place field, taps the button and
 * returns the started intent; its request_key parcel is either checked or passed to results.
 * results builds the results screen and idles the main looper so the database answer is bound to
 * the list. texts then reads one view from each row.
 */
package com.zennezo.developer.renteasy;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.zennezo.developer.renteasy.activity.DetailProductActivity;
import com.zennezo.developer.renteasy.activity.MainActivity;
import com.zennezo.developer.renteasy.activity.ResultsProductsActivity;
import com.zennezo.developer.renteasy.model.ProductEntry;
import com.zennezo.developer.renteasy.model.RequestProduct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private MainActivity main;

    @Before
    public void setUp() {
        Products.emptyDatabase();
        // The user is set before MainActivity is created, so the activity starts signed in.
        FirebaseAuth.getInstance().setCurrentUser(new FirebaseUser("+237600000003"));
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().setCurrentUser(null);
    }

    private void choose(int spinner, int position) {
        ((Spinner) main.findViewById(spinner)).setSelection(position);
        // Idling delivers any selection callback the spinner posted, so the choice takes hold
        // before the next step.
        shadowOf(getMainLooper()).idle();
    }

    /** Fills the search form, taps the button and returns the request it started the results with. */
    private Intent search(int type, int min, int max, String place) {
        choose(R.id.search_type_spinner, type);
        choose(R.id.search_price_min_spinner, min);
        choose(R.id.search_price_max_spinner, max);
        ((AutoCompleteTextView) main.findViewById(R.id.search_place_edit)).setText(place);
        main.findViewById(R.id.search_show_answers_button).performClick();
        // Returns null when the form starts nothing, as it does with an unknown place.
        return shadowOf(main).getNextStartedActivity();
    }

    private static ResultsProductsActivity results(Intent intent) {
        ResultsProductsActivity activity = Robolectric.buildActivity(ResultsProductsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Reads only the rows attached as children of the RecyclerView, in their screen order, and
        // requires the view with that id to be a TextView.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void searchListsTheMatchingProducts() throws Exception {
        // A name of its own: Glide keeps loads by name for the whole run, and an earlier test's load of
        // an image whose answer was dropped with that test's main looper would never end.
        File file = File.createTempFile("cover", ".jpg");
        // Writes a real 400x300 JPEG so that the row's image load has something to decode.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", file);
        String cover = file.getName();
        // Stores the file under products_images with the same name the products list as their
        // image.
        FirebaseStorage.getInstance().getReference().child("products_images").child(cover).putFile(Uri.fromFile(file));
        // Only three of these match Apartment, Bastos and 50000 to 200000: the 150000 one is
        // unavailable, the 300000 one is over the maximum and the last one is in Essos.
        Products.publish("Apartment", 100000, "payment_monthly", "Bastos", true, 3, 0, cover);
        Products.publish("Apartment", 50000, "payment_daily", "Bastos", true, 2, 0, cover);
        Products.publish("Apartment", 200000, "payment_meter", "Bastos", true, 4, 0, cover);
        Products.publish("Apartment", 150000, "payment_monthly", "Bastos", false, 3, 0, cover);
        Products.publish("Apartment", 300000, "payment_monthly", "Bastos", true, 3, 0, cover);
        Products.publish("Apartment", 100000, "payment_monthly", "Essos", true, 3, 0, cover);
        // A later change lists the matches anew, not a second time.
        Products.publish("Studio", 100000, "payment_monthly", "Bastos", true, 0, 0, cover);

        // Type position 1 is Apartment, and price positions 2 and 3 give 50000 and 200000, as the
        // asserts below require.
        Intent intent = search(1, 2, 3, "Bastos");
        RequestProduct request = intent.getParcelableExtra("request_key");
        assertEquals("Apartment", request.getmType());
        assertEquals(50000, request.getmPriceMin());
        assertEquals(200000, request.getmPriceMax());

        ResultsProductsActivity activity = results(intent);
        assertEquals("Apartment", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.results_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // Rows come in rising price, not publish order, since 100000 was written before 50000;
        // each price carries its payment mode's unit of day, month or meter.
        assertEquals(List.of("50000 Fcfa / day", "100000 Fcfa / month", "200000 Fcfa / meter"), texts(list, R.id.product_price_textView));
        assertEquals(List.of("2 bedrooms", "3 bedrooms", "4 bedrooms"), texts(list, R.id.products_details_bedrooms_textView));
        assertEquals(List.of("Apartment", "Apartment", "Apartment"), texts(list, R.id.product_type_textView));
        assertEquals(List.of("Bastos", "Bastos", "Bastos"), texts(list, R.id.product_place_textView));
        assertEquals(View.GONE, activity.findViewById(R.id.results_empty_layout).getVisibility());
        ImageView image = list.getChildAt(0).findViewById(R.id.product_foreground_image);
        // Glide loads off the main thread, so this waits up to 100 rounds of 50 ms, five seconds
        // in all, idling the looper each round to let the finished image be set.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());

        // Row 1 is the 100000 product, so the detail intent must carry that price.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(100000, ((ProductEntry) detail.getParcelableExtra("product_key")).getPrice());

        // This Studio does not match the Apartment search, so a count other than 3 would mean the
        // new answer was added to the old rows.
        Products.publish("Studio", 100000, "payment_monthly", "Bastos", true, 0, 0, cover);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void priceSpinnersGiveTheirAmounts() {
        choose(R.id.search_price_min_spinner, 3);
        choose(R.id.search_price_max_spinner, 2);
        // search sets type position 0 here, which must give Studio, and the empty place is passed
        // on as an empty string.
        RequestProduct request = search(0, 0, 0, "").getParcelableExtra("request_key");
        assertEquals("Studio", request.getmType());
        assertEquals(10000, request.getmPriceMin());
        assertEquals(2000000, request.getmPriceMax());
        assertEquals("", request.getmPlace());
    }

    @Test
    public void aPlaceNotOnTheListOpensNothing() {
        // A place not on the list starts nothing and shows the search_place_message_error toast
        // instead.
        assertNull(search(1, 0, 0, "Nowhere"));
        assertEquals(main.getString(R.string.search_place_message_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyPlaceKeepsEveryPlaceAndAWeedingHallShowsItsSeats() {
        Products.publish("Weeding hall", 500000, "payment_daily", "Bastos", true, 0, 300, "hall.jpg");
        Products.publish("Weeding hall", 400000, "payment_daily", "Essos", true, 0, 150, "hall.jpg");

        // With an empty place both halls match, at 400000 and 500000, and the rows must list Essos
        // first.
        ResultsProductsActivity activity = results(search(6, 0, 0, ""));
        RecyclerView list = activity.findViewById(R.id.results_recycler_view);
        assertEquals(List.of("Essos", "Bastos"), texts(list, R.id.product_place_textView));
        // The seats text is read from the row's weedingHall layout id, which texts casts to a
        // TextView, while the apartment details stay hidden.
        assertEquals(List.of("150 seats", "300 seats"), texts(list, R.id.products_details_weedingHall_layout));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.products_details_apartment_layout).getVisibility());
    }

    @Test
    public void nothingMatchedShowsTheEmptyLayout() {
        Products.publish("Office", 100000, "payment_monthly", "Bastos", true, 0, 0, "office.jpg");
        ActivityController<ResultsProductsActivity> controller =
                Robolectric.buildActivity(ResultsProductsActivity.class, search(4, 0, 0, "Bastos")).setup();
        shadowOf(getMainLooper()).idle();
        ResultsProductsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.results_recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.results_empty_layout).getVisibility());

        // Once the screen is gone it no longer hears the database.
        controller.destroy();
        Products.publish("Store", 100000, "payment_monthly", "Bastos", true, 0, 0, "store.jpg");
        // Idle so that any answer the Store publish would bring is delivered before the count is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void noNetworkOffersToRetry() {
        // The search itself runs with the network up, and the connection is cut only before the
        // results screen is built, so that screen must offer the retry action.
        Intent intent = search(1, 0, 0, "");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ResultsProductsActivity activity = results(intent);
        TextView action = activity.findViewById(R.id.snackbar_action);
        assertEquals(activity.getString(R.string.search_retry), action.getText().toString());
        assertEquals(activity.getString(R.string.network_unavailable),
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
    }
}
