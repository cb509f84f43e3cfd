/*
 * Robolectric tests for DetailProductActivity. Each opens the activity with a ProductEntry under
 * "product_key", built by Products.entry, and checks what it shows and which intents it starts.
 * The first test uploads two files to storage so the gallery can resolve their URLs, follows a tap
 * on a gallery item into the slideshow, then presses the share, call and message actions. The
 * second opens several product types and checks their type-specific texts.
 */
package com.zennezo.developer.renteasy;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.zennezo.developer.renteasy.activity.DetailProductActivity;
import com.zennezo.developer.renteasy.model.Image;
import com.zennezo.developer.renteasy.model.ProductEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailProductActivityTest {

    /**
     * The file holds the name's bytes so each upload differs; the returned download URL is what
     * the slideshow's images are later compared with.
     */
    private static String store(String name) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        StorageReference reference = FirebaseStorage.getInstance().getReference().child("products_images").child(name);
        reference.putFile(Uri.fromFile(file));
        return reference.getDownloadUrl().getResult().toString();
    }

    private static DetailProductActivity open(ProductEntry product) {
        Intent intent = new Intent().putExtra("product_key", product);
        DetailProductActivity activity = Robolectric.buildActivity(DetailProductActivity.class, intent).setup().get();
        // Runs main-looper work posted within the next second, so loading started during setup has
        // shown its results before the assertions run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static String text(DetailProductActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The view's centre in its parent's coordinates, the frame findChildViewUnder works in.
        int[] xy = {view.getLeft() + view.getWidth() / 2, view.getTop() + view.getHeight() / 2};
        RecyclerView parent = (RecyclerView) view.getParent();
        // A down and an up 50 ms apart at one point make a tap, not a long press or a scroll,
        // which the list's touch listener turns into a click.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, xy[0], xy[1], 0));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void showsTheProductItsGalleryAndTheActions() throws Exception {
        String first = store("detail-1.jpg");
        String second = store("detail-2.jpg");
        // Three image names, but missing.jpg was never stored.
        DetailProductActivity activity = open(Products.entry("Apartment", 120000, "payment_monthly", "Bastos", true, 3, 0,
                "detail-1.jpg", "detail-2.jpg", "missing.jpg"));

        // The price is shown with the suffix for payment_monthly.
        assertEquals("120000 Fcfa/month", text(activity, R.id.detail_product_price_textView));
        assertEquals("Bastos", text(activity, R.id.detail_product_place_textView));
        assertEquals("Apartment", text(activity, R.id.detail_product_type_textView));
        assertEquals("3 bedrooms", text(activity, R.id.detail_product_bedrooms_textView));
        assertEquals("2 showers", text(activity, R.id.detail_product_showers_textView));
        assertEquals("Bright, near the market", text(activity, R.id.detail_product_description_content));
        assertEquals("85", text(activity, R.id.feature_area_answer));
        assertEquals("-", text(activity, R.id.feature_floors_answer));
        assertEquals("2", text(activity, R.id.feature_floorLevel_answer));
        assertEquals("Yes", text(activity, R.id.feature_terraceBalcony_answer));
        assertEquals("No", text(activity, R.id.feature_parking_answer));
        assertEquals("Yes", text(activity, R.id.feature_security_answer));

        RecyclerView gallery = activity.findViewById(R.id.detail_product_recycler_view);
        // Only the two stored images reach the gallery; the name with no file is left out.
        assertEquals(2, gallery.getAdapter().getItemCount());
        // Scrolls and idles so position 1 is laid out; otherwise findViewByPosition would return
        // null.
        gallery.scrollToPosition(1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(gallery.getLayoutManager().findViewByPosition(1));
        // Lets the slideshow fragment's transaction commit before the fragment is looked up by its
        // tag.
        shadowOf(getMainLooper()).idle();
        DialogFragment slideshow = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("slideshow");
        ViewPager pager = slideshow.getView().findViewById(R.id.slideshow_view_pager);
        // The slideshow opens on the tapped image, index 1, and its counter reads the second of
        // two.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 of 2", ((TextView) slideshow.getView().findViewById(R.id.slideshow_count)).getText().toString());
        List<String> urls = new ArrayList<>();
        for (Image image : (List<Image>) slideshow.getArguments().getSerializable("images")) {
            urls.add(image.getUrl());
        }
        // The images carry the stored download URLs in the product's order.
        assertEquals(List.of(first, second), urls);

        shadowOf(activity).clickMenuItem(R.id.detail_share);
        // The share action wraps its send intent in a chooser; the inner intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.details_share_body_text), share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.detail_call_btn).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The call button only dials: it opens the dialer with the number rather than placing the
        // call.
        assertEquals("tel:+237600000009", call.getDataString());

        activity.findViewById(R.id.detail_writeMessage_btn).performClick();
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        // The message button opens an SMS to the same number, with a default text under sms_body.
        assertEquals("smsto:+237600000009", message.getDataString());
        assertEquals(activity.getString(R.string.details_default_message), message.getStringExtra("sms_body"));
    }

    @Test
    public void eachTypeShowsItsOwnDetails() {
        // Each payment mode picks its own suffix: payment_daily gives /day and payment_meter gives
        // /meter.
        DetailProductActivity hall = open(Products.entry("Weeding hall", 500000, "payment_daily", "Essos", true, 0, 300));
        assertEquals("500000 Fcfa/day", text(hall, R.id.detail_product_price_textView));
        assertEquals("Weeding hall", text(hall, R.id.detail_product_type_textView));
        assertEquals("300 seats", text(hall, R.id.detail_product_weedingHall_textView));
        assertEquals("300plcs", text(hall, R.id.feature_seats_answer));
        // A Weeding hall shows its seat count and hides the apartment text.
        assertEquals(View.GONE, hall.findViewById(R.id.detail_product_apartment_textView).getVisibility());

        DetailProductActivity office = open(Products.entry("Office", 90000, "payment_meter", "Akwa", true, 0, 0));
        assertEquals("90000 Fcfa/meter", text(office, R.id.detail_product_price_textView));
        assertEquals("Office", text(office, R.id.detail_product_type_textView));
        // An office hides the content text.
        assertEquals(View.GONE, office.findViewById(R.id.detail_product_content_textView).getVisibility());

        DetailProductActivity store = open(Products.entry("Store", 90000, "payment_meter", "Akwa", true, 0, 0));
        assertEquals("Store", text(store, R.id.detail_product_type_textView));
    }
}
